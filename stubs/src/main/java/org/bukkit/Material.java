// Stand-in for the Minecraft server: a few block materials.
package org.bukkit;

public enum Material {
	AIR, STONE, DIRT, GRASS, GLASS, GOLD_BLOCK, DIAMOND_BLOCK;

	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) {
				return material;
			}
		}
		return null;
	}
}
