/*
 * Bukkit plugin that replaces the server-list MOTD and max-player figure with values from
 * config.yml and, when "Kick-Max" is true, refuses logins once the online count reaches
 * "Server-Max". The /sm command lets servermotd.admin holders change those two keys, each saved at
 * once with saveConfig, or reload the file. The ping and login handlers read getConfig on every
 * event, so edits take effect without a restart.
 */
package com.zalrarex.servermotd;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Registered as its own listener in onEnable, so both event handlers run on the plugin instance.
 */
public class Main extends JavaPlugin implements Listener {
	
	String prefix = ChatColor.RED + "[sMotd] ";
	
	@Override
	public void onEnable() {
		getLogger().info(">> Server MOTD is enabled! - ExampleAuthor");
		getServer().getPluginManager().registerEvents(this, this);
		// saveDefaultConfig copies the bundled config.yml only when no file exists yet, so
		// existing edits are kept.
		this.saveDefaultConfig();
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Returning false here also makes Bukkit print the command's usage text.
		if (!(sender instanceof Player)) {
			sender.sendMessage("You have to be a player!");
			return false;
		} else {
			Player p = (Player)sender;
		if (cmd.getName().equalsIgnoreCase("sm")) {
		if (p.hasPermission("servermotd.admin")) {
			if (args.length < 1) {
				p.sendMessage(" "); 
				p.sendMessage(prefix);
				p.sendMessage(ChatColor.GRAY + "/sm setmax (number) - Set max players.");
				p.sendMessage(ChatColor.GRAY + "/sm setkick true|false - Set Kick to true|false.");
				p.sendMessage(ChatColor.GRAY + "/sm reload - Reloard ServerMOTD config.yml.");
				p.sendMessage(ChatColor.GRAY + "Author: ExampleAuthor");
				p.sendMessage(" ");
				
			} else {
				if (args[0].equalsIgnoreCase("reload")) {
					reloadConfig();
					p.sendMessage(prefix + ChatColor.GRAY + "Config Reloaded!");
				} else if (args.length == 2) {
					if (args[0].equalsIgnoreCase("setmax")) {
						if (args[1] == null) {
							return false;
						}
						int maxplayer;
						try {
							// "50" stores 50 under Server-Max, while "abc" throws
							// NumberFormatException and shows the usage line instead.
							maxplayer = Integer.valueOf(args[1]);
						} catch (NumberFormatException ex) {
							p.sendMessage(prefix + ChatColor.GRAY + "/sm setmax (number)");
							return false;
						}
						getConfig().set("Server-Max", maxplayer);
						saveConfig();
						p.sendMessage(prefix + ChatColor.GRAY + "You set the Max Players to: " + args[1]);
					
					} else if (args[0].equalsIgnoreCase("setkick")) {
						if (args[1].equalsIgnoreCase("true")) {
							getConfig().set("Kick-Max", true);
							saveConfig();
							p.sendMessage(prefix + ChatColor.GRAY + "You set Kick Players on max to: true");
						}
						else if (args[1].equalsIgnoreCase("false")) {
							getConfig().set("Kick-Max", false);
							saveConfig();
							p.sendMessage(prefix + ChatColor.GRAY + "You set Kick Players on max to: false");
						} else {
							p.sendMessage(prefix + ChatColor.GRAY + "/sm true or false!");
							return false;
						}
					}
				} else {
				p.sendMessage(prefix + ChatColor.GRAY + "Wrong arguments! /sm");
				}
			
			}
		} else {
			p.sendMessage(ChatColor.RED + "No permissions to perform this command!");
		}
		}
	  
	}
		return true;
	}
	
	@EventHandler
	public void onServerPing(ServerListPingEvent e) {
		
		e.setMaxPlayers(getConfig().getInt("Server-Max"));
		// Turning & into § lets config text such as "&aWelcome" show in colour.
		e.setMotd(getConfig().getString("Server-Motd").replaceAll("&", "§"));
	}
	
	@EventHandler
	public void onJoinEventKick(PlayerLoginEvent e) {
		boolean kickMax = getConfig().getBoolean("Kick-Max");
		int maxplayer = getConfig().getInt("Server-Max");
		int Online = getServer().getOnlinePlayers().size();
		
		// Either permission returns early, leaving the login result as the server set it.
		if (e.getPlayer().hasPermission("servermotd.bypass") || e.getPlayer().hasPermission("servermotd.staff")) {
	return;
		} else
		if (kickMax) {	
			// The online count does not include the joining player, so with Server-Max 20 and 20
			// online the next login is refused.
			if (maxplayer <= Online) {
			e.setResult(PlayerLoginEvent.Result.KICK_OTHER);		
		    e.setKickMessage(getConfig().getString("Kick-Msg").replaceAll("&", "§"));
		    
			}
		} else if (e.getResult() == PlayerLoginEvent.Result.KICK_FULL) {
			e.allow();
		}
	}
}
