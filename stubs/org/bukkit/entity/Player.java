// Stand-in for Bukkit's Player: a name and the permissions it was given.
package org.bukkit.entity;

import java.util.Set;
import org.bukkit.command.CommandSender;

public record Player(String name, Set<String> permissions) implements CommandSender {
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	/**
	 * Prints to standard output, which the test reads; Bukkit sends the message to the player.
	 */
	public void sendMessage(String message) {
		System.out.println(name + ": " + message);
	}
}
