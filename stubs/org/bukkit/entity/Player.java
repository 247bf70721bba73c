// Bukkit stand-in: a player, who prints what is done to them.
package org.bukkit.entity;

import org.bukkit.*;

public record Player(String name, String permission) implements org.bukkit.command.CommandSender {
	public String getName() {
		return name;
	}

	/**
	 * Only the one permission string given when the player is created passes, unlike Bukkit's
	 * permission checks.
	 */
	public boolean hasPermission(String p) {
		return p.equals(permission);
	}

	public Location getLocation() {
		return new Location();
	}

	public void sendMessage(String message) {
		System.out.println(name + " sees " + message);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println(name + " hears " + sound);
	}

	public boolean performCommand(String command) {
		System.out.println(name + " runs /" + command);
		return true;
	}

	public void hidePlayer(Player p) {
		System.out.println(name + " no longer sees " + p.name);
	}

	public void showPlayer(Player p) {
		System.out.println(name + " sees " + p.name + " again");
	}
}
