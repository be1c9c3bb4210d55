// Stand-in for Minecraft.
package net.minecraft.client;

public enum PrioritizeChunkUpdates { NONE, PLAYER_AFFECTED }
