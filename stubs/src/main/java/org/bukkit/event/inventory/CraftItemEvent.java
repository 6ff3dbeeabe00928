// Stand-in for the Bukkit server API: a player takes the result of a crafting recipe.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class CraftItemEvent extends Event {
	private final ItemStack currentItem;
	private final Player whoClicked;

	public CraftItemEvent(ItemStack currentItem, Player whoClicked) {
		this.currentItem = currentItem;
		this.whoClicked = whoClicked;
	}

	public ItemStack getCurrentItem() {
		return currentItem;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}
}
