// Stand-in for the Minecraft server: the online players that the server puts here.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.entity.Player;

public final class Bukkit {
	private static List<Player> online = new ArrayList<>();

	public static void setOnlinePlayers(List<Player> players) {
		online = players;
	}

	public static Collection<Player> getOnlinePlayers() {
		return online;
	}

	/**
	 * Exact names only, unlike Bukkit, which also matches name prefixes.
	 */
	public static Player getPlayer(String name) {
		for (Player player : online) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}
}
