// Stand-in for Minecraft's key polling.
package com.mojang.blaze3d.platform;

public final class InputConstants {
	public static boolean isKeyDown(Window window, int key) { return window.heldKeys.contains(key); }
}
