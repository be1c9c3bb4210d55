// Stand-in for Fabric Loader: the fabric.mod.json its launch found, and the working directory as the game's.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.*;

import com.google.gson.JsonObject;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();
	public final List<JsonObject> mods = new ArrayList<>();

	public static FabricLoader getInstance() { return INSTANCE; }
	public Path getConfigDir() { return Path.of("config").toAbsolutePath(); }
}
