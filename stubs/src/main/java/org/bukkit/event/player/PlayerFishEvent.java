// Stand-in for the Bukkit server API: a player's fishing line changes state.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerFishEvent extends PlayerEvent {
	public enum State {
		FISHING, CAUGHT_FISH, CAUGHT_ENTITY
	}

	private final State state;

	public PlayerFishEvent(Player player, State state) {
		super(player);
		this.state = state;
	}

	public State getState() {
		return state;
	}
}
