// Stand-in for Minecraft: the open screen and the HUD.
package net.minecraft.client.gui;

import net.minecraft.client.gui.screens.Screen;

public class Gui {
	public final Hud hud = new Hud();
	public Screen screen;

	public Screen screen() { return screen; }
}
