/*
 * Runs at the head of the entity render check and hides entities beyond a distance derived from
 * the render distance while entityCulling is on. Setting the return value to false skips the
 * vanilla check. Otherwise the vanilla logic runs unchanged.
 */
package com.beldator.nebula_client_26_2_34390dfc.mixin;

import com.beldator.nebula_client_26_2_34390dfc.ConfigManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EntityRenderDispatcher.class)
abstract class NebulaEntityCullingMixin {
	@Inject(method = "shouldRender", at = @At("HEAD"), cancellable = true)
	private <E extends Entity> void nebula$cullDistantEntities(
		E entity,
		Frustum culler,
		double cameraX,
		double cameraY,
		double cameraZ,
		CallbackInfoReturnable<Boolean> callback
	) {
		if (!ConfigManager.config.entityCulling) return;
		Minecraft client = Minecraft.getInstance();
		// The local player, passengers and vehicles are always left to the vanilla check.
		if (client.player == null || entity == client.player || entity.isPassenger() || entity.isVehicle()) return;
		// Example: render distance 12 gives 144 blocks, or 108 with boost. Render distance 4 hits
		// the 64 floor, or 48 with boost.
		double max = Math.max(64.0, client.options.renderDistance().get() * 12.0);
		if (ConfigManager.config.extraBoost) max *= 0.75;
		// Comparing squared distances avoids a square root.
		if (entity.distanceToSqr(cameraX, cameraY, cameraZ) > max * max) {
			callback.setReturnValue(false);
		}
	}
}
