// Stand-in for Minecraft's client. The player stands at 0 0 0.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.Entity;

public class Minecraft {
	private static Minecraft instance;
	public final Options options = new Options();
	public final Gui gui = new Gui();
	public final Font font = new Font();
	public final Entity player = new Entity(0, 0, 0);
	public final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
	private final Window window = new Window();
	public boolean smartCull = true;
	public long frameTimeNs;

	public Minecraft() { instance = this; }
	public static Minecraft getInstance() { return instance; }
	public Window getWindow() { return window; }
	/**
	 * Here the frame rate is derived from the last frame time alone; Minecraft counts frames over
	 * each second.
	 */
	public int getFps() { return (int) (1_000_000_000L / Math.max(1, frameTimeNs)); }
	public long getFrameTimeNs() { return frameTimeNs; }

	public void setScreenAndShow(Screen screen) {
		gui.screen = screen;
		if (screen != null) screen.init(640);
		System.out.println("screen: " + (screen == null ? "none" : screen.title.text()));
	}
}
