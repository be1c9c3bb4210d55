// Stand-in for Fabric Loader: the mods its launch found; the game directory is the working one.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.*;

import com.google.gson.JsonObject;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();
	public final List<JsonObject> mods = new ArrayList<>();

	public static FabricLoader getInstance() { return INSTANCE; }
	public Path getConfigDir() { return Path.of("config"); }
}
