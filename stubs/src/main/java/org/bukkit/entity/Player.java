// Stand-in for the Minecraft server: an online player and the state the commands change.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
	private final String name;
	private final boolean op;
	private final Block targetBlock;
	private String displayName;
	private String playerListName;
	private int fireTicks;
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20;
	private int foodLevel = 20;
	private final Inventory inventory;
	private final Inventory enderChest;
	private Inventory openInventory;
	private final Set<String> hidden = new LinkedHashSet<>();
	private final Map<Location, Material> blockChanges = new LinkedHashMap<>();
	private final List<String> messages = new ArrayList<>();

	/** The target block is what the game's line of sight would give; the server sets it. */
	public Player(String name, boolean op, Block targetBlock) {
		this.name = name;
		this.op = op;
		this.targetBlock = targetBlock;
		displayName = name;
		playerListName = name;
		inventory = new Inventory(name + "'s inventory");
		enderChest = new Inventory(name + "'s ender chest");
	}

	public String getName() {
		return name;
	}

	/**
	 * Any permission node is granted exactly when the player is op; Bukkit resolves each node
	 * separately.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[to " + name + "] " + message);
	}

	public List<String> getMessages() {
		return messages;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getPlayerListName() {
		return playerListName;
	}

	public void setPlayerListName(String playerListName) {
		this.playerListName = playerListName;
	}

	public int getFireTicks() {
		return fireTicks;
	}

	public void setFireTicks(int fireTicks) {
		this.fireTicks = fireTicks;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		this.health = health;
	}

	/**
	 * Fixed at 20 here; Bukkit reads it from the player's max health attribute.
	 */
	public double getMaxHealth() {
		return 20;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Inventory getEnderChest() {
		return enderChest;
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	/** This player no longer sees the other. */
	public void hidePlayer(Player player) {
		hidden.add(player.getName());
	}

	public void showPlayer(Player player) {
		hidden.remove(player.getName());
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player.getName());
	}

	/**
	 * Both arguments are ignored and the block set at construction is returned; Bukkit traces the
	 * player's line of sight.
	 */
	public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
		return targetBlock;
	}

	/** A fake block that only this player's client shows; the world is unchanged. */
	public void sendBlockChange(Location location, Material material, byte data) {
		// The data byte is dropped.
		blockChanges.put(location, material);
	}

	public Map<Location, Material> getBlockChanges() {
		return blockChanges;
	}

	@Override
	public String toString() {
		return name + (op ? " (op)" : "") + ": display=" + displayName + ", list=" + playerListName
				+ ", fire=" + fireTicks + ", mode=" + gameMode + ", health=" + health + ", food=" + foodLevel
				+ ", open=" + openInventory + ", hidden=" + hidden + ", blocks=" + blockChanges;
	}
}
