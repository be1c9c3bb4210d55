// Stand-in for Minecraft: a screen is a title and the buttons init() adds.
package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class Screen {
	public final List<Button> buttons = new ArrayList<>();
	public final Component title;
	protected int width;

	protected Screen(Component title) { this.title = title; }
	protected void init() {}
	protected void addRenderableWidget(Button button) { buttons.add(button); }
	public void onClose() { Minecraft.getInstance().setScreenAndShow(null); }

	/**
	 * Sets only the width here; Minecraft's init also sets the height and the client.
	 */
	public void init(int width) {
		this.width = width;
		buttons.clear();
		init();
	}
}
