// Stand-in for the Minecraft server: a command that plugin.yml declares, with its usage text.
package org.bukkit.command;

public class Command {
	private final String usage;

	public Command(String usage) {
		this.usage = usage;
	}

	public String getUsage() {
		return usage;
	}
}
