// Stand-in for the Bukkit server API: a block is set on fire, by a player or otherwise.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class BlockIgniteEvent extends Event {
	public enum IgniteCause {
		FLINT_AND_STEEL, LAVA
	}

	private final IgniteCause cause;
	private final Player player;

	public BlockIgniteEvent(IgniteCause cause, Player player) {
		this.cause = cause;
		this.player = player;
	}

	public IgniteCause getCause() {
		return cause;
	}

	public Player getPlayer() {
		return player;
	}
}
