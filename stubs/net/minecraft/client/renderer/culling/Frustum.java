// Stand-in for Minecraft: the view frustum, which holds everything.
package net.minecraft.client.renderer.culling;

public class Frustum {
}
