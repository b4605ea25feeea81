/*
 * Serves as the Bukkit plugin entry point: the server calls onEnable and onDisable, which log the
 * plugin's name and version, and onCommand for each command it receives. onCommand compares the
 * typed label, ignoring case, against fourteen names and passes the sender and arguments to the
 * matching static handler in commands, returning that handler's result.
 */
package com.jalnevex.test;

import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class test extends JavaPlugin{
	 	/**
	 	 * Both fields are set once when the plugin object is built and are reused by the enable
	 	 * and disable messages.
	 	 */
	 	Logger logger = this.getLogger();
	 	PluginDescriptionFile pdFile = this.getDescription();
	 	
	public void onEnable(){
		logger.info(pdFile.getName() + " " + pdFile.getVersion() + " Has Been Enabled!");
		logger.info("Adds 14 Commands!!!");
	}
	@Override
	public void onDisable(){
		logger.info(pdFile.getName() + " " + pdFile.getVersion() + " Has Been Disabled!");
	}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		if (label.equalsIgnoreCase("chngnm")){
			return commands.chngnm(sender, args);
		}
		if (label.equalsIgnoreCase("retnm")){
			return commands.retnm(sender, args);
		}
		if (label.equalsIgnoreCase("ignite")){
			return commands.ignite(sender, args);
		}
		if (label.equalsIgnoreCase("vta")){
			return commands.VanishToAll(sender, args);
		}
		if (label.equalsIgnoreCase("vtp")){
			return commands.VanishToPlayer(sender, args);
		}
		if (label.equalsIgnoreCase("uta")){
			return commands.UnvanishToAll(sender, args);
		}
		if (label.equalsIgnoreCase("utp")){
			return commands.UnvanishToPlayer(sender, args);
		}
		if (label.equalsIgnoreCase("gm")){
			return commands.GameModeSet(sender, args);
		}
		if (label.equalsIgnoreCase("ep")){
			return commands.EnderPouch(sender, args);
		}
		if (label.equalsIgnoreCase("isee")){
			return commands.Isee(sender, args);
		}
		if (label.equalsIgnoreCase("iseer")){
			return commands.ISeeEnder(sender, args);
		}
		if (label.equalsIgnoreCase("chngblk")){
			return commands.ChangeBlock(sender, args);
		}
		if (label.equalsIgnoreCase("h")){
			return commands.HealPlayer(sender, args);
		}
		if (label.equalsIgnoreCase("f")){
			return commands.FeedPlayer(sender, args);
		}
		// An unmatched label returns false, which makes Bukkit show the command's usage text.
		return false;
	}
}
