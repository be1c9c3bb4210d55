/*
 * Adds a small panel after the HUD render state is extracted, showing FPS, frame time and both
 * culling flags. It draws only while showOverlay is on and the HUD is not hidden.
 */
package com.beldator.nebula_client_26_2_34390dfc.mixin;

import com.beldator.nebula_client_26_2_34390dfc.ConfigManager;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.Hud;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Hud.class)
abstract class NebulaPerformanceHudMixin {
	@Inject(method = "extractRenderState", at = @At("TAIL"))
	private void nebula$renderPerformanceDisplay(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker, CallbackInfo callback) {
		Minecraft client = Minecraft.getInstance();
		if (!ConfigManager.config.showOverlay || client.gui.hud.isHidden()) return;
		int fps = client.getFps();
		// Nanoseconds to milliseconds. For example, 16,666,667 ns shows as "16.7 ms".
		double frameMs = client.getFrameTimeNs() / 1_000_000.0;
		// The box spans (5,5) to (142,42) behind text lines at y 9, 21 and 31. The colours are
		// ARGB ints.
		graphics.fill(5, 5, 142, 42, 0xA0000000);
		graphics.text(client.font, "Nebula Performance", 9, 9, 0xFF8FD3FF);
		graphics.text(client.font, "FPS: " + fps + "  Frame: " + "%.1f ms".formatted(frameMs), 9, 21, 0xFFFFFFFF);
		graphics.text(client.font, "Entity: " + state(ConfigManager.config.entityCulling) + "  Block: " + state(ConfigManager.config.blockCulling), 9, 31, 0xFFB8FFB8);
	}

	private static String state(boolean value) {
		return value ? "ON" : "OFF";
	}
}
