/*
 * Holds the six persisted toggles. The field defaults here are what load falls back to for each
 * missing key.
 */
package com.beldator.nebula_client_26_2_34390dfc;

public final class NebulaConfig {
	public boolean extraBoost = false;
	public boolean showOverlay = true;
	public boolean entityCulling = true;
	public boolean blockCulling = true;
	public boolean reducedParticles = true;
	public boolean stutterFix = true;
}
