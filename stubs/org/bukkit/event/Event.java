// Bukkit stand-in: the server sets and reads the fields.
package org.bukkit.event;

import org.bukkit.entity.Player;

public class Event {
	public Player player;
	public boolean cancelled;
	public String message;

	public Player getPlayer() {
		return player;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}

	public void setJoinMessage(String message) {
		this.message = message;
	}

	public void setQuitMessage(String message) {
		this.message = message;
	}
}
