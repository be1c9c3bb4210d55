// Stand-in for Minecraft: vanilla renders every entity.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.world.entity.Entity;

public class EntityRenderDispatcher {
	public <E extends Entity> boolean shouldRender(E entity, Frustum culler, double cameraX, double cameraY, double cameraZ) {
		return true;
	}
}
