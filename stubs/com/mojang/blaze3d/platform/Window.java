// Stand-in for Minecraft's window: the keys held down.
package com.mojang.blaze3d.platform;

import java.util.*;

public class Window {
	public final Set<Integer> heldKeys = new HashSet<>();
}
