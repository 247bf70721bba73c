// Bukkit stand-in: the server sets the config before enabling the plugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	public FileConfiguration config;

	/**
	 * Returns the config.yml loaded from the jar at start, not the saved file as Bukkit does.
	 */
	public FileConfiguration getConfig() {
		return config;
	}

	public void saveDefaultConfig() {
		Path file = Path.of("plugins", getClass().getSimpleName(), "config.yml");
		try {
			Files.createDirectories(file.getParent());
			if (!Files.exists(file))
				Files.copy(getClass().getResourceAsStream("/config.yml"), file);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public abstract void onEnable();

	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
