// Stand-in for the Minecraft server: a block at a position in a world.
package org.bukkit.block;

import org.bukkit.World;

public record Block(World world, int x, int y, int z) {
	public World getWorld() {
		return world;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}
}
