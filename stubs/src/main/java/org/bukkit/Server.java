// Stand-in for the Bukkit server: runs one plug-in jar, with console lines as chat and commands.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final File plugins;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final CommandSender console = new CommandSender("CONSOLE");

	public Server(File plugins) {
		this.plugins = plugins;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		JavaPlugin plugin = server.enable(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
			server.dispatch(line);
		}
		plugin.onDisable();
	}

	public JavaPlugin enable(ClassLoader loader) throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		for (String name : description.getCommands()) {
			commands.put(name.toLowerCase(), new PluginCommand(name, plugin));
		}
		plugin.init(description, this, new File(plugins, description.getName()));
		plugin.onEnable();
		return plugin;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public void dispatch(String line) throws ReflectiveOperationException {
		Matcher chat = Pattern.compile("(\\w+): (.*)").matcher(line);
		boolean byPlayer = chat.matches();
		CommandSender sender = byPlayer ? players.computeIfAbsent(chat.group(1), Player::new) : console;
		String text = byPlayer ? chat.group(2) : line;
		if (byPlayer && !text.startsWith("/")) {
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent((Player) sender, text);
			// Bukkit normally fires AsyncPlayerChatEvent on a separate chat thread, but this stub
			// fires it on the dispatching thread and waits before broadcasting.
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				for (Player player : players.values()) {
					player.sendMessage("<" + sender.getName() + "> " + text);
				}
			}
			return;
		}
		String[] words = text.replaceFirst("^/", "").split(" ");
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command");
		} else {
			// Bukkit sends the command's usage text when the executor returns false, but this stub
			// drops the result.
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}
}
