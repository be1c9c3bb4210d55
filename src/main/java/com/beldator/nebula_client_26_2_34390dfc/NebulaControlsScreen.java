/*
 * Settings screen with one toggle button per config flag and a Done button. A click flips its flag
 * on ConfigManager.config, saves at once and relabels the button from the new value. Closing shows
 * the screen this one was opened from.
 */
package com.beldator.nebula_client_26_2_34390dfc;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class NebulaControlsScreen extends Screen {
	/**
	 * Screen shown again on close. It is null when opened by the key during gameplay.
	 */
	private final Screen parent;

	public NebulaControlsScreen(Screen parent) {
		super(Component.literal("Nebula Client 26.2"));
		this.parent = parent;
	}

	@Override protected void init() {
		// Buttons are 200 wide, centred on x and stacked 26 px apart from y=78; Done sits 36 px
		// below the last one. Example: with width 400, x is 200, so buttons span 100 to 300.
		int x = this.width / 2;
		this.addRenderableWidget(Button.builder(boostLabel(), button -> {
			ConfigManager.config.extraBoost = !ConfigManager.config.extraBoost;
			ConfigManager.save();
			// The label is rebuilt after the flag changes, so it shows the value that was just
			// saved.
			button.setMessage(boostLabel());
		}).bounds(x - 100, 78, 200, 20).build());
		this.addRenderableWidget(Button.builder(overlayLabel(), button -> {
			ConfigManager.config.showOverlay = !ConfigManager.config.showOverlay;
			ConfigManager.save();
			button.setMessage(overlayLabel());
		}).bounds(x - 100, 104, 200, 20).build());
		this.addRenderableWidget(Button.builder(entityCullingLabel(), button -> {
			ConfigManager.config.entityCulling = !ConfigManager.config.entityCulling;
			ConfigManager.save();
			button.setMessage(entityCullingLabel());
		}).bounds(x - 100, 130, 200, 20).build());
		this.addRenderableWidget(Button.builder(blockCullingLabel(), button -> {
			ConfigManager.config.blockCulling = !ConfigManager.config.blockCulling;
			ConfigManager.save();
			button.setMessage(blockCullingLabel());
		}).bounds(x - 100, 156, 200, 20).build());
		this.addRenderableWidget(Button.builder(particleLabel(), button -> {
			ConfigManager.config.reducedParticles = !ConfigManager.config.reducedParticles;
			ConfigManager.save();
			button.setMessage(particleLabel());
		}).bounds(x - 100, 182, 200, 20).build());
		this.addRenderableWidget(Button.builder(stutterFixLabel(), button -> {
			ConfigManager.config.stutterFix = !ConfigManager.config.stutterFix;
			ConfigManager.save();
			button.setMessage(stutterFixLabel());
		}).bounds(x - 100, 208, 200, 20).build());
		// Done goes through onClose, so every exit returns to the parent.
		this.addRenderableWidget(Button.builder(Component.literal("Done"), button -> onClose()).bounds(x - 100, 244, 200, 20).build());
	}

	@Override public void onClose() {
		Minecraft.getInstance().setScreenAndShow(this.parent);
	}

	/**
	 * Each label helper reads the live config on every call, so rebuilding the screen shows
	 * current values.
	 */
	private static Component boostLabel() {
		return Component.literal("Extra FPS Boost: " + (ConfigManager.config.extraBoost ? "ON" : "OFF"));
	}

	private static Component overlayLabel() {
		return Component.literal("Performance display: " + (ConfigManager.config.showOverlay ? "ON" : "OFF"));
	}

	private static Component entityCullingLabel() {
		return Component.literal("Entity Culling: " + (ConfigManager.config.entityCulling ? "ON" : "OFF"));
	}

	private static Component blockCullingLabel() {
		return Component.literal("Block Culling: " + (ConfigManager.config.blockCulling ? "ON" : "OFF"));
	}

	private static Component particleLabel() {
		return Component.literal("Reduced Particles: " + (ConfigManager.config.reducedParticles ? "ON" : "OFF"));
	}

	private static Component stutterFixLabel() {
		return Component.literal("Chunk Stutter Fix: " + (ConfigManager.config.stutterFix ? "ON" : "OFF"));
	}
}
