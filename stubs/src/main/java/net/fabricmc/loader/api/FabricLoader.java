// Stand-in for Fabric Loader, reading each fabric.mod.json.
package net.fabricmc.loader.api;

import java.io.*;
import java.net.*;
import java.util.*;

import com.google.gson.*;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();
	public final List<JsonObject> mods = new ArrayList<>();

	private FabricLoader() {
		try {
			for (URL file : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
				mods.add(new JsonParser().parse(new InputStreamReader(file.openStream())).getAsJsonObject());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	public <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<T> entrypoints = new ArrayList<>();
		for (JsonObject mod : mods) {
			// This stub needs an entrypoints object and plain class names; Fabric Loader allows
			// the field to be absent and takes object or Class::member entries.
			JsonObject all = mod.getAsJsonObject("entrypoints");
			for (JsonElement name : all.has(key) ? all.getAsJsonArray(key) : new JsonArray()) {
				try {
					entrypoints.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return entrypoints;
	}
}
