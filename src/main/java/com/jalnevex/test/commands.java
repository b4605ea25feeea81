/*
 * Implements each chat command of the plugin as a static handler that takes the sender and its
 * arguments and returns whether the command succeeded. Every handler runs the same checks in
 * order: the sender must be a Player, must hold the permission named after the command, and must
 * give an exact number of arguments. The first check that fails sends a message and returns false.
 * Past the checks, a handler acts on the sender or on an online player looked up by name, changing
 * names, fire, visibility, game mode, inventories, a client-side block view, health or food. No
 * state is kept between calls.
 */
package com.jalnevex.test;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Has no fields, so the handlers share nothing but the server state they change through the Bukkit
 * API.
 */
public class commands {
	/**
	 * Sets both the chat display name and the tab-list name to the single argument, so /chngnm Bob
	 * shows Bob in chat and in the list while the login name stays the same; a name with spaces
	 * arrives as several arguments and fails the count check.
	 */
	public static boolean chngnm(CommandSender sender, String[] args){
		if (!(sender instanceof Player)) {
			sender.sendMessage("Must be TYPE: player");
			// Returning false also lets Bukkit print the command's usage text after the message
			// above.
			return false;
		}
		Player player = (Player) sender;
		if (!player.hasPermission("chngnm")){
			player.sendMessage(ChatColor.DARK_RED + "You don't have permission to do this command!");
			return false;
		}
		if (args.length != 1) {
			player.sendMessage(ChatColor.DARK_RED + "Usage /chngnm <name>");
		    return false;
		}
		player.setDisplayName(args[0]);
		player.setPlayerListName(args[0]);
		player.sendMessage(ChatColor.GOLD + "You changed your name to: " + args[0]);	
		return true;
	}
	/**
	 * Undoes chngnm by copying the login name from getName back into both the display name and the
	 * list name.
	 */
	public static boolean retnm(CommandSender sender, String[] args){
		if (!(sender instanceof Player)) {
			sender.sendMessage("Must be TYPE: player");
			return false;
		}
		Player player = (Player) sender;
		if (!player.hasPermission("retnm")){
			player.sendMessage(ChatColor.DARK_RED + "You don't have permission to do this command!");
			return false;
		}
		if (args.length != 0) {
			player.sendMessage(ChatColor.DARK_RED + "Usage /retnm");
		    return false;
		}
		player.setDisplayName(player.getName());
		player.setPlayerListName(player.getName());
		player.sendMessage(ChatColor.GOLD + "You changed your name to: " + player.getName());	
		return true;
	}
	/**
	 * Sets a named online player on fire for a number of ticks, so /ignite Alex 100 burns Alex for
	 * 100 ticks, five seconds at the usual 20 ticks per second.
	 */
	public static boolean ignite(CommandSender sender, String[] args){
		if (!(sender instanceof Player)) {
			sender.sendMessage("Must be TYPE: player");
			return false;
		}
		Player player = (Player) sender;
		if (!player.hasPermission("ignite")){
			player.sendMessage(ChatColor.DARK_RED + "You don't have permission to do this command!");
			return false;
		}
		if (args.length != 2) {
			player.sendMessage(ChatColor.DARK_RED + "Usage /ignite <player> <time>");
		    return false;
		}
		// getPlayer gives null when no online player matches, but that is checked only after the
		// time is parsed, so a bad number is reported before an unknown name.
		Player target = Bukkit.getPlayer(args[0]);
		int time;
		try {
			// A non-integer such as 5s throws here and is answered with the usage line.
			time = Integer.parseInt(args[1]);
		} catch (NumberFormatException e) {
			player.sendMessage(ChatColor.DARK_RED + "Usage /ignite <player> <time>");
		    return false;
		}
		if (target != null){
		target.setFireTicks(time);
		player.sendMessage(ChatColor.GOLD + "Set " + target.getName() + " on fire for " + args[1] + " ticks");
		return true;
		}else{
			player.sendMessage(ChatColor.DARK_RED + "That player cannot be found!");
			return false;
		}
	}
	/**
	 * Hides the sender from each player online at this moment; visibility is kept per viewer, so
	 * anyone who joins later is not reached by this loop.
	 */
	public static boolean VanishToAll(CommandSender sender, String[] args){
		if (!(sender instanceof Player)) {
			sender.sendMessage("Must be TYPE: player");
			return false;
		}
		Player player = (Player) sender;
		if (!player.hasPermission("vta")){
			player.sendMessage(ChatColor.DARK_RED + "You don't have permission to do this command!");
			return false;
		}
		if (args.length != 0) {
			player.sendMessage(ChatColor.DARK_RED + "Usage /vta");
		    return false;
		}
		// The loop also visits the sender as a viewer.
		for(Player players : Bukkit.getOnlinePlayers()) {
			players.hidePlayer(player);
		}
		player.sendMessage(ChatColor.GOLD + "Vanished to all");
		return true;
	}
	/**
	 * Reverses VanishToAll by asking every currently online player to show the sender again.
	 */
	public static boolean UnvanishToAll(CommandSender sender, String[] args){
		if (!(sender instanceof Player)) {
			sender.sendMessage("Must be TYPE: player");
			return false;
		}
		Player player = (Player) sender;
		if (!player.hasPermission("uta")){
			player.sendMessage(ChatColor.DARK_RED + "You don't have permission to do this command!");
			return false;
		}
		if (args.length != 0) {
			player.sendMessage(ChatColor.DARK_RED + "Usage /uta");
		    return false;
		}
		for(Player players : Bukkit.getOnlinePlayers()) {
			players.showPlayer(player);
		}
		player.sendMessage(ChatColor.GOLD + "Unvanished to all");
		return true;
	}
	/**
	 * Shows the sender again to one named player, leaving any other hide in place.
	 */
	public static boolean UnvanishToPlayer(CommandSender sender, String[] args){
		if (!(sender instanceof Player)) {
			sender.sendMessage("Must be TYPE: player");
			return false;
		}
		Player player = (Player) sender;
		if (!player.hasPermission("utp")){
			player.sendMessage(ChatColor.DARK_RED + "You don't have permission to do this command!");
			return false;
		}
		if (args.length != 1) {
			player.sendMessage(ChatColor.DARK_RED + "Usage /utp <player>");
		    return false;
		}
		Player target = Bukkit.getPlayer(args[0]);
		if (target != null){
			target.showPlayer(player);
			player.sendMessage(ChatColor.GOLD + "Unvanished to:"+ target.getName());
			return true;
		}else{
			player.sendMessage(ChatColor.DARK_RED + "That player cannot be found!");
			return false;
		}
	}
	/**
	 * Hides the sender from one named player; other viewers keep seeing the sender.
	 */
	public static boolean VanishToPlayer(CommandSender sender, String[] args){
		if (!(sender instanceof Player)) {
			sender.sendMessage("Must be TYPE: player");
			return false;
		}
		Player player = (Player) sender;
		if (!player.hasPermission("vtp")){
			player.sendMessage(ChatColor.DARK_RED + "You don't have permission to do this command!");
			return false;
		}
		if (args.length != 1) {
			player.sendMessage(ChatColor.DARK_RED + "Usage /vtp <player>");
		    return false;
		}
		Player target = Bukkit.getPlayer(args[0]);
		if (target != null){
			target.hidePlayer(player);
			player.sendMessage(ChatColor.GOLD + "Vanished to:" + target.getName());
			return true;
		}else{
			player.sendMessage(ChatColor.DARK_RED + "That player cannot be found!");
			return false;
		}
	}
	/**
	 * Maps a numeric argument to a GameMode: 0 survival, 1 creative, 2 adventure, 3 spectator.
	 */
	public static boolean GameModeSet(CommandSender sender, String[] args){
		if (!(sender instanceof Player)) {
			sender.sendMessage("Must be TYPE: player");
			return false;
		}
		Player player = (Player) sender;
		if (!player.hasPermission("gm")){
			player.sendMessage(ChatColor.DARK_RED + "You don't have permission to do this command!");
			return false;
		}
		if (args.length != 1) {
			player.sendMessage(ChatColor.DARK_RED + "Usage /gm <3(S),2(A),1(C),0(S)>");
		    return false;
		}
		int gmode;
		try {
			gmode = Integer.parseInt(args[0]);
		} catch (NumberFormatException e) {
			player.sendMessage(ChatColor.DARK_RED + "Usage /gm <3(S),2(A),1(C),0(S)>");
		    return false;
		}
		// Each value is tested on its own; an integer outside 0 to 3, such as 7, matches none,
		// leaves the mode as it was and still returns true, and no confirmation message is sent in
		// any case.
		if (gmode == 0){
			player.setGameMode(GameMode.SURVIVAL);
		}
		if (gmode == 1){
			player.setGameMode(GameMode.CREATIVE);
		}
		if (gmode == 2){
			player.setGameMode(GameMode.ADVENTURE);
		}
		if (gmode == 3){
			player.setGameMode(GameMode.SPECTATOR);
		}
		return true;
	}
	/**
	 * Opens the sender's own ender chest inventory wherever the sender stands, with no chest block
	 * needed.
	 */
	public static boolean EnderPouch(CommandSender sender, String[] args){
		if (!(sender instanceof Player)) {
			sender.sendMessage("Must be TYPE: player");
			return false;
		}
		Player player = (Player) sender;
		if (!player.hasPermission("ep")){
			player.sendMessage(ChatColor.DARK_RED + "You don't have permission to do this command!");
			return false;
		}
		if (args.length != 0) {
			player.sendMessage(ChatColor.DARK_RED + "Usage /ep");
		    return false;
		}
		player.openInventory(player.getEnderChest());
		return true;
	}
	/**
	 * Opens the named online player's main inventory in the sender's inventory view.
	 */
	public static boolean Isee(CommandSender sender, String[] args){
		if (!(sender instanceof Player)) {
			sender.sendMessage("Must be TYPE: player");
			return false;
		}
		Player player = (Player) sender;
		if (!player.hasPermission("isee")){
			player.sendMessage(ChatColor.DARK_RED + "You don't have permission to do this command!");
			return false;
		}
		if (args.length != 1) {
			player.sendMessage(ChatColor.DARK_RED + "Usage /isee <player>");
		    return false;
		}
		Player target = Bukkit.getPlayer(args[0]);
		if (target != null){
			player.openInventory(target.getInventory());
			player.sendMessage(ChatColor.GOLD + "looking at:" + target.getName() +"'s inventory");
			return true;
		}else{
			player.sendMessage(ChatColor.DARK_RED + "That player cannot be found!");
			return false;
		}
	}
	/**
	 * Uses the same lookup as Isee but opens the target's ender chest; its permission and label
	 * are iseer.
	 */
	public static boolean ISeeEnder(CommandSender sender, String[] args){
		if (!(sender instanceof Player)) {
			sender.sendMessage("Must be TYPE: player");
			return false;
		}
		Player player = (Player) sender;
		if (!player.hasPermission("iseer")){
			player.sendMessage(ChatColor.DARK_RED + "You don't have permission to do this command!");
			return false;
		}
		if (args.length != 1) {
			player.sendMessage(ChatColor.DARK_RED + "Usage /iseer <player>");
		    return false;
		}
		Player target = Bukkit.getPlayer(args[0]);
		if (target != null){
			player.openInventory(target.getEnderChest());
			player.sendMessage(ChatColor.GOLD + "looking at:" + target.getName() +"'s enderchest");
			return true;
		}else{
			player.sendMessage(ChatColor.DARK_RED + "That player cannot be found!");
			return false;
		}
	}
	/**
	 * Takes the block in the sender's line of sight, up to 100 blocks away, and changes how it
	 * looks to players into the named material.
	 */
	public static boolean ChangeBlock(CommandSender sender, String[] args){
		if (!(sender instanceof Player)) {
			sender.sendMessage("Must be TYPE: player");
			return false;
		}
		Player player = (Player) sender;
		if (!player.hasPermission("chngblk")){
			player.sendMessage(ChatColor.DARK_RED + "You don't have permission to do this command!");
			return false;
		}
		if (args.length != 1) {
			player.sendMessage(ChatColor.DARK_RED + "Usage /chngblk <blockid>");
		    return false;
		}
		Block block = player.getTargetBlock (null, 100);
		int x = player.getTargetBlock (null, 100).getX ();
		int y = player.getTargetBlock (null, 100).getY ();
		int z = player.getTargetBlock (null, 100).getZ ();
		// The argument is upper-cased to match the enum names, so stone resolves to STONE; an
		// unknown name gives null and the usage message.
		Material m = Material.getMaterial(args[0].toUpperCase());
		if (m == null) {
			player.sendMessage(ChatColor.DARK_RED + "Usage /chngblk <blockid>");
		    return false;
		}
		// Client-side only change, sent to every online player
		for (Player players : Bukkit.getOnlinePlayers()){
			// Data byte 0 picks the material's default variant; the real block stays as it was, so
			// any later update the server sends for that position shows it again.
			players.sendBlockChange(new Location(block.getWorld(), x, y, z), m, (byte) 0);
		}
		return true;
	}
	/**
	 * Restores the sender's health to its current maximum, so a player at 6 out of 20 goes back to
	 * 20.
	 */
	public static boolean HealPlayer(CommandSender sender, String[] args){
		if (!(sender instanceof Player)) {
			sender.sendMessage("Must be TYPE: player");
			return false;
		}
		Player player = (Player) sender;
		if (!player.hasPermission("h")){
			player.sendMessage(ChatColor.DARK_RED + "You don't have permission to do this command!");
			return false;
		}
		if (args.length != 0) {
			player.sendMessage(ChatColor.DARK_RED + "Usage /h");
		    return false;
		}
		player.setHealth(player.getMaxHealth());
		return true;
	}
	/**
	 * Sets the food level to 20, a full hunger bar; saturation is left as it is.
	 */
	public static boolean FeedPlayer(CommandSender sender, String[] args){
		if (!(sender instanceof Player)) {
			sender.sendMessage("Must be TYPE: player");
			return false;
		}
		Player player = (Player) sender;
		if (!player.hasPermission("f")){
			player.sendMessage(ChatColor.DARK_RED + "You don't have permission to do this command!");
			return false;
		}
		if (args.length != 0) {
			player.sendMessage(ChatColor.DARK_RED + "Usage /f");
		    return false;
		}
		player.setFoodLevel(20);
		return true;
	}
}
