/*
 * Exercises the plugin through ConsoleServer, which before each test loads the compiled classes
 * and their plugin.yml from target/classes, enables the plugin and puts three players online:
 * Alice and Carol as ops, and Bob without op. Each test types slash command lines as one sender,
 * then checks the players' fields and the messages they received. JUnit builds a new test instance
 * per method, so each test gets fresh Player objects; only the immutable world and command list
 * are static.
 */
package com.jalnevex.test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import server.ConsoleServer;

/** Loads the plugin as the console server does and types commands as players. */
class pluginTest {
	static final World world = new World("world");
	/**
	 * One line for each of the fourteen labels the enable log counts; the console and non-op tests
	 * run all of them.
	 */
	static final List<String> lines = List.of("/chngnm Zed", "/retnm", "/ignite Bob 40", "/vta", "/vtp Bob", "/uta",
			"/utp Bob", "/gm 1", "/ep", "/isee Bob", "/iseer Bob", "/chngblk stone", "/h", "/f");
	/**
	 * Target blocks sit at x = 1, 2 and 3; Alice's (1, 64, 0) is where /chngblk's fake block is
	 * expected.
	 */
	final Player alice = new Player("Alice", true, new Block(world, 1, 64, 0));
	final Player bob = new Player("Bob", false, new Block(world, 2, 64, 0));
	final Player carol = new Player("Carol", true, new Block(world, 3, 64, 0));
	final List<Player> players = List.of(alice, bob, carol);
	ConsoleServer server;

	@BeforeEach
	void start() throws Exception {
		// Runs again in enableAndDisableAreLogged, after a handler is attached there.
		server = new ConsoleServer(Paths.get("target/classes").toUri().toURL(), players);
	}

	@Test
	void enableAndDisableAreLogged() throws Exception {
		List<String> log = new ArrayList<>();
		// The plugin's logger is named after plugin.yml's name, here "test", and Logger.getLogger
		// returns that same logger, so this handler sees its records.
		Logger.getLogger("test").addHandler(new Handler() {
			public void publish(LogRecord record) {
				log.add(record.getMessage());
			}
			public void flush() {
			}
			public void close() {
			}
		});
		// The server from @BeforeEach was enabled before the handler existed, so a second start is
		// needed to capture the enable lines.
		start();
		server.plugin.onDisable();
		assertEquals(List.of("test 1.0 Has Been Enabled!", "Adds 14 Commands!!!", "test 1.0 Has Been Disabled!"), log);
	}

	@Test
	void chngnmThenRetnm() {
		server.dispatch(alice, "/chngnm Zed");
		assertEquals("Zed", alice.getDisplayName());
		assertEquals("Zed", alice.getPlayerListName());
		server.dispatch(alice, "/retnm");
		assertEquals("Alice", alice.getDisplayName());
		assertEquals("Alice", alice.getPlayerListName());
	}

	@Test
	void igniteSetsTargetsFireTicks() {
		server.dispatch(alice, "/ignite Bob 40");
		assertEquals(40, bob.getFireTicks());
		assertEquals("\u00a76Set Bob on fire for 40 ticks", alice.getMessages().get(0));
	}

	@Test
	void vanishAndUnvanishToAll() {
		server.dispatch(alice, "/vta");
		// players includes Alice, so after /vta she cannot see herself either.
		players.forEach(player -> assertFalse(player.canSee(alice)));
		server.dispatch(alice, "/uta");
		players.forEach(player -> assertTrue(player.canSee(alice)));
	}

	@Test
	void vanishAndUnvanishToOne() {
		server.dispatch(alice, "/vtp Bob");
		assertFalse(bob.canSee(alice));
		assertTrue(carol.canSee(alice));
		// /vtp hides Alice only from Bob, so she still sees herself.
		assertTrue(alice.canSee(alice));
		server.dispatch(alice, "/utp Bob");
		assertTrue(bob.canSee(alice));
	}

	@Test
	void gameModeByNumber() {
		GameMode[] modes = {GameMode.SURVIVAL, GameMode.CREATIVE, GameMode.ADVENTURE, GameMode.SPECTATOR};
		// Counting down makes every step a change: /gm 3 gives SPECTATOR first, while /gm 0 would
		// match the default SURVIVAL and prove nothing.
		for (int i = 3; i >= 0; i--) {
			server.dispatch(alice, "/gm " + i);
			assertEquals(modes[i], alice.getGameMode());
		}
	}

	@Test
	void inventoriesOpenLive() {
		server.dispatch(alice, "/ep");
		// assertSame checks that the very inventory object is open, not a copy.
		assertSame(alice.getEnderChest(), alice.getOpenInventory());
		server.dispatch(alice, "/isee Bob");
		assertSame(bob.getInventory(), alice.getOpenInventory());
		server.dispatch(alice, "/iseer Bob");
		assertSame(bob.getEnderChest(), alice.getOpenInventory());
	}

	@Test
	void changeBlockIsSentToEveryone() {
		server.dispatch(alice, "/chngblk stone");
		players.forEach(player -> assertEquals(Map.of(new Location(world, 1, 64, 0), Material.STONE), player.getBlockChanges()));
		// The snapshot is taken after the stone change, so this only shows that the refused line
		// adds nothing.
		refusesEach(alice, List.of("/chngblk nosuch"), "\u00a74Usage /chngblk <blockid>");
	}

	@Test
	void healAndFeed() {
		// Values below 20 make the final asserts show that /h and /f restored them.
		alice.setHealth(3);
		alice.setFoodLevel(2);
		server.dispatch(alice, "/h");
		server.dispatch(alice, "/f");
		assertEquals(20, alice.getHealth());
		assertEquals(20, alice.getFoodLevel());
	}

	@Test
	void consoleIsNoPlayer() {
		for (String line : lines) {
			List<String> messages = new ArrayList<>();
			// A lambda sender that is not a Player, standing for the console.
			server.dispatch(messages::add, line);
			assertEquals("Must be TYPE: player", messages.get(0), line);
		}
	}

	/** Each line gets the message first, and no player's state changes. */
	void refusesEach(Player sender, List<String> lines, String message) {
		// toString covers each changeable field except messages, so clearing messages below does
		// not affect the comparison.
		String before = players.toString();
		for (String line : lines) {
			server.dispatch(sender, line);
			assertEquals(message, sender.getMessages().get(0), line);
			// Clearing keeps the next line's reply at index 0.
			sender.getMessages().clear();
		}
		assertEquals(before, players.toString());
	}

	@Test
	void nonOpIsRefusedAndNothingChanges() {
		refusesEach(bob, lines, "\u00a74You don't have permission to do this command!");
	}

	@Test
	void wrongArgumentCountSendsUsage() {
		server.dispatch(alice, "/chngnm Zed Yan");
		assertEquals("Alice", alice.getDisplayName());
		// The plugin sends its own red usage line and returns false, so dispatch then adds
		// plugin.yml's plain usage text as well.
		assertEquals(List.of("\u00a74Usage /chngnm <name>", "/chngnm <name>"), alice.getMessages());
	}

	@Test
	void targetNotOnline() {
		// No online player is named Dave, so Bukkit.getPlayer returns null for each of these.
		refusesEach(alice, List.of("/ignite Dave 40", "/vtp Dave", "/utp Dave", "/isee Dave", "/iseer Dave"),
				"\u00a74That player cannot be found!");
	}

	@Test
	void undeclaredLabelIsUnknown() {
		server.dispatch(alice, "/heal");
		// heal has no entry under plugin.yml's commands, so dispatch answers before the plugin is
		// called.
		assertEquals(List.of("Unknown command. Type \"/help\" for help."), alice.getMessages());
	}
}
