// Stand-in for the Bukkit server API: a player and the item in hand; an empty hand holds AIR.
package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Player extends LivingEntity {
	private final ItemStack itemInHand;

	public Player(String name, double health, ItemStack itemInHand) {
		super(name, health);
		this.itemInHand = itemInHand == null ? new ItemStack(Material.AIR) : itemInHand;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}
}
