/*
 * Bukkit plugin that applies config-driven join, quit and chat effects, lets only players in build
 * mode break or place blocks, and offers a /fix command with a cooldown. onEnable registers the
 * plugin as its own listener. The two name lists are shared state: onCommand adds and removes
 * names, and the block handlers and /fix read them.
 */
package net.quarelin.play;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin implements Listener {
	
	
	/**
	 * Names of players allowed to break and place blocks, toggled by /build. It is held only in
	 * memory, so it is empty after each enable.
	 */
	public ArrayList<String> build = new ArrayList<>();
	/**
	 * Names of players waiting out the /fix cooldown. A delayed task removes each name.
	 */
	public ArrayList<String> cooldown = new ArrayList<>();
	
	public void onEnable() {
		// Registering this instance as a listener is what makes the @EventHandler methods receive
		// events.
		Bukkit.getPluginManager().registerEvents(this, this);
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
	}
	
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		
		Player p = e.getPlayer();
		
		// Setting the join message to null suppresses the broadcast join line.
		if(getConfig().getBoolean("Join.Disable-Player-has-joined-the-game-message")) {
			e.setJoinMessage(null);
		}
		
		p.sendMessage(getConfig().getString("Join.Join-message").replace("&", "§"));
		
		if(getConfig().getBoolean("Join.Perform-hub-command")) {
			p.performCommand("hub");
		}
		
		if(getConfig().getBoolean("Join.Perform-spawn-command")) {
			p.performCommand("spawn");
		}
		
		// The sound plays 10 ticks (half a second) after joining. The config is read when the task
		// runs, not at join time.
		new BukkitRunnable() {
			
			@Override
			public void run() {
				
				if(getConfig().getBoolean("Join.Play-sound")) {
					p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1, 1);
				}
				
			}
		}.runTaskLater(this, 10);
	}
	
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		
		Player p = e.getPlayer();
		
		if(getConfig().getBoolean("Chat.Play-sound")) {
			for(Player p2 : Bukkit.getOnlinePlayers()) {
				// Each online player, including the sender, hears the sound at the chatting
				// player's location.
				p2.playSound(p.getLocation(), Sound.ENTITY_ITEM_PICKUP, 1, 1);
			}
		}
		
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		
		if(getConfig().getBoolean("Quit.Disable-player-has-left-the-game-message")) {
			e.setQuitMessage(null);
		}
		
	}
	
	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		
		Player p = e.getPlayer();
		
		// Any player whose name is not in build has the break cancelled.
		if(!build.contains(p.getName())) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		
		Player p = e.getPlayer();
		
		if(!build.contains(p.getName())) {
			e.setCancelled(true);
		}
	}
	
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if(sender instanceof Player) {
			
			Player p = (Player) sender;
			
			if(command.getName().equalsIgnoreCase("build")) {
				// Without soc.build, control falls through to the final return false.
				if(p.hasPermission("soc.build")) {
					if(build.contains(p.getName())) {
						build.remove(p.getName());
						
						p.sendMessage("§cBuilding have been disabled");
						
						return true;
					}
					else {
						build.add(p.getName());
						
						p.sendMessage("§aBuilding have been enabled");
						
						return true;
					}

				}
			}
			
			if(command.getName().equalsIgnoreCase("fix")) {
				if(cooldown.contains(p.getName())) {
					// The message shows the full configured cooldown, not the time remaining.
					p.sendMessage("§cPlease wait " + getConfig().getInt("Commands.Fix.Cooldown") + " seconds.");
					
					return true;
				}
				else {

					// The name is added before scheduling, so another /fix inside the cooldown
					// takes the branch above.
					cooldown.add(p.getName());
					
					// Hide the player from everyone and show them again a tick later to refresh how they are seen
					for(Player p2 : Bukkit.getOnlinePlayers()) {
						p2.hidePlayer(p);
					}
					
					new BukkitRunnable() {
						
						@Override
						public void run() {
							
							for(Player p2 : Bukkit.getOnlinePlayers()) {
								p2.showPlayer(p);
							}
							
						}
					}.runTaskLater(this, 1);
					
					// The delay is seconds times 20 ticks, so a Cooldown of 5 gives 100 ticks.
					new BukkitRunnable() {
						
						@Override
						public void run() {
							
							cooldown.remove(p.getName());
							
						}
					}.runTaskLater(this, getConfig().getInt("Commands.Fix.Cooldown")*20);
					
					p.sendMessage("§6There you go!");
					
					return true;
				}

			}
			
		}
		
		// Returning false makes Bukkit show the command's usage.
		return false;
	}
	
}
