// Stand-in for Minecraft's options; save() writes those in use to options.txt.
package net.minecraft.client;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import net.minecraft.server.level.ParticleStatus;

public class Options {
	private final Map<String, OptionInstance<?>> all = new LinkedHashMap<>();

	public OptionInstance<Integer> renderDistance() { return option("renderDistance", 12); }
	public OptionInstance<Integer> simulationDistance() { return option("simulationDistance", 12); }
	public OptionInstance<Double> entityDistanceScaling() { return option("entityDistanceScaling", 1.0); }
	public OptionInstance<Integer> framerateLimit() { return option("framerateLimit", 260); }
	public OptionInstance<Integer> fov() { return option("fov", 70); }
	public OptionInstance<ParticleStatus> particles() { return option("particles", ParticleStatus.ALL); }
	public OptionInstance<CloudStatus> cloudStatus() { return option("cloudStatus", CloudStatus.FANCY); }
	public OptionInstance<Boolean> entityShadows() { return option("entityShadows", true); }
	public OptionInstance<PrioritizeChunkUpdates> prioritizeChunkUpdates() { return option("prioritizeChunkUpdates", PrioritizeChunkUpdates.NONE); }
	public OptionInstance<Integer> biomeBlendRadius() { return option("biomeBlendRadius", 2); }

	/**
	 * An option appears on first lookup with no allowed range, so any value set is kept;
	 * Minecraft's options check their ranges.
	 */
	private <T> OptionInstance<T> option(String name, T value) {
		return (OptionInstance<T>) all.computeIfAbsent(name, key -> new OptionInstance<>(key, value));
	}

	/**
	 * Writes only the options already looked up, where Minecraft writes every option.
	 */
	public void save() {
		try {
			Files.write(Path.of("options.txt"), all.values().stream().map(Object::toString).toList());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
