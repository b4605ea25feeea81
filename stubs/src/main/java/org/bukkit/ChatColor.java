// Stand-in for the Minecraft server: the chat colours the plugin uses, printed as colour codes.
package org.bukkit;

public enum ChatColor {
	DARK_RED('4'), GOLD('6');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
