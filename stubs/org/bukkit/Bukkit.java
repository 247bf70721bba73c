// Bukkit stand-in: the API that Main calls, and a server.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	public static Map<Runnable, Long> tasks = new LinkedHashMap<>();
	public static long tick;
	static PluginManager manager = new PluginManager();
	static Map<String, Player> players = new LinkedHashMap<>();

	public static PluginManager getPluginManager() {
		return manager;
	}

	public static Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	static FileConfiguration load(String name) {
		return new FileConfiguration(new Yaml().load(Bukkit.class.getResourceAsStream("/" + name)));
	}

	/**
	 * Unlike Bukkit, this runs a server from stdin: "tick N" runs due tasks, "name /cmd" calls
	 * onCommand, and "name EventClass [permission]" fires handlers named by that event's simple
	 * class name, the permission used only when the player is first seen.
	 */
	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = (JavaPlugin) Class.forName(load("plugin.yml").getString("main")).getConstructor().newInstance();
		plugin.config = load("config.yml");
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().split(" ", 3);
			if (words[0].equals("tick")) {
				tick += Long.parseLong(words[1]);
				for (Runnable task : new ArrayList<>(tasks.keySet()))
					if (tasks.get(task) <= tick) {
						tasks.remove(task);
						task.run();
					}
				continue;
			}
			Player player = players.computeIfAbsent(words[0], name -> new Player(name, words.length > 2 ? words[2] : ""));
			Command command = () -> words[1].substring(1);
			if (words[1].startsWith("/") && !plugin.onCommand(player, command, command.getName(), new String[0]))
				player.sendMessage(words[1]);
			for (Listener listener : manager.listeners)
				for (Method method : listener.getClass().getMethods())
					if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].getSimpleName().equals(words[1])) {
						Event event = (Event) method.getParameterTypes()[0].getConstructor().newInstance();
						event.player = player;
						event.message = words[0] + " " + words[1];
						method.invoke(listener, event);
						System.out.println(event.cancelled ? "cancelled" : event.message);
					}
			if (words[1].equals("PlayerQuitEvent"))
				players.remove(words[0]);
		}
	}
}
