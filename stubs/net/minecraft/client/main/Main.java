// Stand-in for Minecraft's start: it starts the mods, then plays each input line as a player's action.
package net.minecraft.client.main;

import java.io.*;
import java.util.*;

import com.google.gson.*;
import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.world.entity.Entity;

public final class Main {
	private static final CommandDispatcher<Object> COMMANDS = new CommandDispatcher<>();
	private static final List<Entity> ENTITIES = new ArrayList<>();

	/**
	 * Reads one action per line from standard input, where Minecraft's Main parses launch
	 * arguments and opens the game window.
	 */
	public static void main(String[] args) throws Exception {
		start();
		new BufferedReader(new InputStreamReader(System.in)).lines().forEach(line -> act(line.trim()));
	}

	public static void start() throws ReflectiveOperationException {
		new Minecraft();
		for (JsonObject mod : FabricLoader.getInstance().mods) {
			for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
				((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
			}
		}
		ClientCommandRegistrationCallback.EVENT.listeners.forEach(listener -> listener.register(COMMANDS, null));
	}

	public static void act(String line) {
		Minecraft client = Minecraft.getInstance();
		Screen screen = client.gui.screen();
		String[] words = line.split(" +");
		String rest = line.substring(words[0].length()).trim();
		switch (words[0]) {
			case "down" -> {
				if (client.getWindow().heldKeys.add(key(rest)) && key(rest) == 290) client.gui.hud.hidden = !client.gui.hud.hidden;
			}
			case "up" -> client.getWindow().heldKeys.remove(key(rest));
			case "tick" -> {
				// A tick only fires the end-tick listeners; no world, input or game logic runs.
				for (int i = rest.isEmpty() ? 1 : Integer.parseInt(rest); i > 0; i--) ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
			}
			case "chat" -> {
				try {
					// Chat without a leading slash is dropped, not sent.
					if (rest.startsWith("/")) COMMANDS.execute(rest.substring(1), null);
				} catch (IllegalArgumentException e) {
					System.out.println(e.getMessage());
				}
			}
			case "click" -> {
				// A click presses the first button under the point; the screen itself gets no
				// mouse event.
				if (screen != null) screen.buttons.stream().filter(button -> button.isMouseOver(Integer.parseInt(words[1]), Integer.parseInt(words[2]))).findFirst().ifPresent(Button::onPress);
			}
			case "spawn" -> {
				Entity entity = entityAt(words);
				if (rest.endsWith(" riding")) {
					Entity vehicle = entityAt(words);
					entity.startRiding(vehicle);
					ENTITIES.add(vehicle);
				}
				ENTITIES.add(entity);
			}
			case "frame" -> {
				// Camera at the player; the frame time is the entity pass's.
				long start = System.nanoTime();
				long rendered = ENTITIES.stream().filter(entity -> client.entityRenderDispatcher.shouldRender(entity, new Frustum(), 0, 0, 0)).count();
				client.frameTimeNs = System.nanoTime() - start;
				System.out.println("entities: " + rendered + " of " + ENTITIES.size());
				client.gui.hud.extractRenderState(new GuiGraphicsExtractor(), new DeltaTracker());
				if (screen != null) {
					System.out.println("screen: " + screen.title.text());
					screen.buttons.forEach(System.out::println);
				}
			}
		}
	}

	private static Entity entityAt(String[] words) {
		return new Entity(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
	}

	private static int key(String name) {
		return name.length() == 1 ? Character.toUpperCase(name.charAt(0)) : Integer.parseInt(name);
	}
}
