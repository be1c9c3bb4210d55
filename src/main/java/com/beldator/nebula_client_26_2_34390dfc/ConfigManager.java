/*
 * Persists one shared NebulaConfig as a properties file in the loader's config directory. load
 * fills the static config from disk, and writes the defaults first when the file is absent. save
 * writes the current flags back. Other classes change ConfigManager.config directly and call save
 * afterwards.
 */
package com.beldator.nebula_client_26_2_34390dfc;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

public final class ConfigManager {
	private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("nebula-client-26.2.properties");
	/**
	 * load can replace this object, so read it through this field each time instead of keeping a
	 * reference, which could go stale.
	 */
	public static NebulaConfig config = new NebulaConfig();

	private ConfigManager() {
	}

	public static void load() {
		// With no file yet, the defaults are written so that the file exists on the next start.
		if (!Files.exists(FILE)) {
			save();
			return;
		}
		Properties p = new Properties();
		try (InputStream in = Files.newInputStream(FILE)) {
			p.load(in);
			// A missing key falls back to the NebulaConfig default. parseBoolean gives true only
			// for "true" in any case, so a value such as "yes" becomes false.
			config.extraBoost = Boolean.parseBoolean(p.getProperty("extraBoost", "false"));
			config.showOverlay = Boolean.parseBoolean(p.getProperty("showOverlay", "true"));
			config.entityCulling = Boolean.parseBoolean(p.getProperty("entityCulling", "true"));
			config.blockCulling = Boolean.parseBoolean(p.getProperty("blockCulling", "true"));
			config.reducedParticles = Boolean.parseBoolean(p.getProperty("reducedParticles", "true"));
			config.stutterFix = Boolean.parseBoolean(p.getProperty("stutterFix", "true"));
		} catch (IOException | NumberFormatException ignored) {
			// On a read error every flag reverts to its default, and any values already parsed are
			// discarded.
			config = new NebulaConfig();
		}
	}

	public static void save() {
		Properties p = new Properties();
		p.setProperty("extraBoost", Boolean.toString(config.extraBoost));
		p.setProperty("showOverlay", Boolean.toString(config.showOverlay));
		p.setProperty("entityCulling", Boolean.toString(config.entityCulling));
		p.setProperty("blockCulling", Boolean.toString(config.blockCulling));
		p.setProperty("reducedParticles", Boolean.toString(config.reducedParticles));
		p.setProperty("stutterFix", Boolean.toString(config.stutterFix));
		try {
			// createDirectories does nothing when the directory already exists. Any IOException is
			// dropped, so callers get no signal of whether the write happened.
			Files.createDirectories(FILE.getParent());
			try (OutputStream out = Files.newOutputStream(FILE)) {
				p.store(out, "Nebula Client 26.2 settings");
			}
		} catch (IOException ignored) {
		}
	}
}
