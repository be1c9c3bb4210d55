// Stand-in for Minecraft: an entity's position and riding.
package net.minecraft.world.entity;

public class Entity {
	private final double x, y, z;
	private boolean passenger, vehicle;

	public Entity(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public boolean isPassenger() { return passenger; }
	public boolean isVehicle() { return vehicle; }
	public double distanceToSqr(double x, double y, double z) { return Math.pow(this.x - x, 2) + Math.pow(this.y - y, 2) + Math.pow(this.z - z, 2); }

	/**
	 * Accepts any vehicle and returns nothing; Minecraft's startRiding returns whether riding
	 * began.
	 */
	public void startRiding(Entity vehicle) {
		passenger = true;
		vehicle.vehicle = true;
	}
}
