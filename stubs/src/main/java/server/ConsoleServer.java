// Stand-in for the Minecraft server: loads a plugin jar, puts players online and dispatches the
// command lines read from standard input, as "<sender> /<label> [args...]" where the sender is an
// online player's name or "console".
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class ConsoleServer {
	public static final CommandSender CONSOLE = message -> System.out.println("[to console] " + message);

	public final JavaPlugin plugin;

	/** Loads the plugin at the location (a jar or a folder of classes) and enables it. */
	public ConsoleServer(URL location, List<Player> players) throws Exception {
		Bukkit.setOnlinePlayers(players);
		ClassLoader loader = new URLClassLoader(new URL[] {location}, ConsoleServer.class.getClassLoader());
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	/** Runs a command line as typed, "/label args...", for the sender. */
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.substring(1).split(" ");
		Map<String, Object> declared = plugin.getDescription().getCommands().get(words[0].toLowerCase());
		if (declared == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		Command command = new Command(String.valueOf(declared.get("usage")));
		try {
			// No plugin.yml permission or alias is checked here, unlike Bukkit, which tests the
			// command's permission before onCommand.
			if (!plugin.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
				// Sent as written; Bukkit replaces <command> with the label.
				sender.sendMessage(command.getUsage());
			}
		} catch (RuntimeException e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
		}
	}

	/** Arguments: the plugin jar, then the online players, an op's name ending in ":op". */
	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
		List<Player> players = new ArrayList<>();
		for (int i = 1; i < args.length; i++) {
			String name = args[i].replace(":op", "");
			players.add(new Player(name, args[i].endsWith(":op"), new Block(new World("world"), i, 64, 0)));
		}
		ConsoleServer server = new ConsoleServer(new File(args[0]).toURI().toURL(), players);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String name = line.substring(0, line.indexOf(' '));
			server.dispatch(name.equals("console") ? CONSOLE : Bukkit.getPlayer(name), line.substring(name.length() + 1));
			players.forEach(System.out::println);
		}
		server.plugin.onDisable();
	}
}
