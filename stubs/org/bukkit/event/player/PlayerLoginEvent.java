// Stand-in for Bukkit's PlayerLoginEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent {
	public enum Result { ALLOWED, KICK_OTHER, KICK_FULL }

	private final Player player;
	private Result result = Result.ALLOWED;
	private String kickMessage = "";

	public PlayerLoginEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public String getKickMessage() {
		return kickMessage;
	}

	public void setKickMessage(String kickMessage) {
		this.kickMessage = kickMessage;
	}

	/**
	 * Unlike Bukkit, which also clears the kick message here, this stub keeps it.
	 */
	public void allow() {
		result = Result.ALLOWED;
	}
}
