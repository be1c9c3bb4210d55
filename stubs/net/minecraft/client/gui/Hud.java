// Stand-in for Minecraft: the HUD, which F1 hides.
package net.minecraft.client.gui;

import net.minecraft.client.DeltaTracker;

public class Hud {
	public boolean hidden;

	public boolean isHidden() { return hidden; }
	public void extractRenderState(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {}
}
