/*
 * Client entry point that loads settings once, registers the "nc settings" client command and runs
 * a pass at the end of each client tick. Each tick it edge-detects two keys, one opening the
 * controls screen and one toggling extraBoost, by comparing against the previous-tick flags. It
 * then applies boost, option tweaks and hold-to-zoom to the game options, in that order. The key
 * actions fire only while no screen is open, so keys typed in menus or chat do not trigger them.
 */
package com.beldator.nebula_client_26_2_34390dfc;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.CloudStatus;
import net.minecraft.client.Minecraft;
import net.minecraft.client.PrioritizeChunkUpdates;
import net.minecraft.server.level.ParticleStatus;

public final class NebulaClientMod implements ClientModInitializer {
	public static final String MOD_ID = "nebula_client_26_2_34390dfc";
	// GLFW key codes: O, B and C
	private static final int OPEN_CONTROLS_KEY = 79;
	private static final int TOGGLE_BOOST_KEY = 66;
	private static final int ZOOM_KEY = 67;
	/**
	 * Field of view set while the zoom key is held.
	 */
	private static final int ZOOM_FOV = 30;
	/**
	 * Previous-tick key states: an action fires only on the tick a key goes from up to down, so
	 * holding a key toggles once.
	 */
	private static boolean controlsWasDown;
	private static boolean boostWasDown;
	private static boolean zoomWasActive;
	/**
	 * Becomes true after the boost values are written once and stays true until extraBoost is off.
	 * The options are therefore not rewritten every tick, and changes the user makes while boost
	 * is on are kept.
	 */
	private static boolean boostWasActive;
	/**
	 * FOV saved when zoom starts, and null while not zoomed.
	 */
	private static Integer previousFov;

	@Override
	public void onInitializeClient() {
		ConfigManager.load();
		ClientTickEvents.END_CLIENT_TICK.register(this::onClientTick);
		ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
			dispatcher.register(ClientCommands.literal("nc")
				.then(ClientCommands.literal("settings").executes(context -> {
					Minecraft client = Minecraft.getInstance();
					// The current screen is passed as the parent, so Done returns to it.
					client.setScreenAndShow(new NebulaControlsScreen(client.gui.screen()));
					return 1;
				}))));
	}

	private void onClientTick(Minecraft client) {
		boolean controlsDown = InputConstants.isKeyDown(client.getWindow(), OPEN_CONTROLS_KEY);
		if (controlsDown && !controlsWasDown && client.gui.screen() == null) {
			client.setScreenAndShow(new NebulaControlsScreen(client.gui.screen()));
		}
		controlsWasDown = controlsDown;
		boolean boostDown = InputConstants.isKeyDown(client.getWindow(), TOGGLE_BOOST_KEY);
		if (boostDown && !boostWasDown && client.gui.screen() == null) {
			ConfigManager.config.extraBoost = !ConfigManager.config.extraBoost;
			// Saved immediately so the toggle survives a restart.
			ConfigManager.save();
		}
		boostWasDown = boostDown;
		applyBoost(client);
		applyOptimizations(client);
		applyZoom(client);
	}

	private static void applyBoost(Minecraft client) {
		if (!ConfigManager.config.extraBoost) {
			boostWasActive = false;
			return;
		}
		if (boostWasActive) return;
		// Written once per activation. Turning extraBoost off leaves these values in place.
		client.options.renderDistance().set(8);
		client.options.simulationDistance().set(5);
		client.options.entityDistanceScaling().set(0.6);
		client.options.framerateLimit().set(120);
		client.options.save();
		boostWasActive = true;
	}

	private static void applyZoom(Minecraft client) {
		boolean zoomActive = client.gui.screen() == null && InputConstants.isKeyDown(client.getWindow(), ZOOM_KEY);
		if (zoomActive && !zoomWasActive) {
			previousFov = client.options.fov().get();
			client.options.fov().set(ZOOM_FOV);
		} else if (!zoomActive && zoomWasActive && previousFov != null) {
			client.options.fov().set(previousFov);
			previousFov = null;
		}
		zoomWasActive = zoomActive;
	}

	private static void applyOptimizations(Minecraft client) {
		// Written every tick, so toggling block culling takes effect on the next tick.
		client.smartCull = ConfigManager.config.blockCulling;
		// While a flag is on, its options are reapplied every tick and override edits made in the
		// game settings. When it is off, nothing is reset.
		if (ConfigManager.config.reducedParticles) {
			client.options.particles().set(ParticleStatus.DECREASED);
			client.options.cloudStatus().set(CloudStatus.FAST);
			client.options.entityShadows().set(false);
		}
		if (ConfigManager.config.stutterFix) {
			client.options.prioritizeChunkUpdates().set(PrioritizeChunkUpdates.PLAYER_AFFECTED);
			client.options.biomeBlendRadius().set(1);
		}
	}
}
