// Stand-in for Bukkit's JavaPlugin, and for the server that runs the plugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.Logger;
import net.md_5.bungee.config.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.server.ServerListPingEvent;

public abstract class JavaPlugin {
	private final File file = new File("plugins/ServerMOTD/config.yml");
	private final ConfigurationProvider yaml = ConfigurationProvider.getProvider(YamlConfiguration.class);
	private final List<Player> online = new ArrayList<>();
	private Configuration config;

	public abstract void onEnable();

	public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);

	public Logger getLogger() {
		return Logger.getLogger("ServerMOTD");
	}

	/**
	 * Returns the plugin itself rather than a Bukkit Server.
	 */
	public JavaPlugin getServer() {
		return this;
	}

	public JavaPlugin getPluginManager() {
		return this;
	}

	/**
	 * Does nothing here, so the listener is never registered, unlike Bukkit's plugin manager.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
	}

	public List<Player> getOnlinePlayers() {
		return online;
	}

	public void saveDefaultConfig() {
		if (!file.exists()) {
			try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
				file.getParentFile().mkdirs();
				Files.copy(in, file.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public Configuration getConfig() {
		try {
			if (config == null) {
				config = yaml.load(file);
			}
			return config;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveConfig() {
		try {
			yaml.save(config, file);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Only drops the cache so the next getConfig rereads the file, while Bukkit rereads it at
	 * once.
	 */
	public void reloadConfig() {
		config = null;
	}

	public static void main(String[] args) {
		var plugin = new com.zalrarex.servermotd.Main();
		plugin.onEnable();
		var admin = new Player("admin", Set.of("servermotd.admin"));
		plugin.getOnlinePlayers().add(admin);
		plugin.onCommand(admin, new Command("sm"), "sm", args);
		var ping = new ServerListPingEvent();
		plugin.onServerPing(ping);
		System.out.println("ping: " + ping.getMaxPlayers() + " max, " + ping.getMotd());
		var login = new PlayerLoginEvent(new Player("guest", Set.of()));
		plugin.onJoinEventKick(login);
		System.out.println("guest: " + login.getResult() + " " + login.getKickMessage());
	}
}
