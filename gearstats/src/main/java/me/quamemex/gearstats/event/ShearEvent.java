/*
 * Adds one to the entities-sheared lore counter on the player's held item each time they shear an
 * entity while holding shears.
 */
package me.quamemex.gearstats.event;

import me.quamemex.gearstats.item.ItemStat;
import me.quamemex.gearstats.item.ItemType;
import me.quamemex.gearstats.util.ItemUtil;
import me.quamemex.gearstats.util.LoreUtil;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerShearEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class ShearEvent implements Listener
{
	/**
	 * Registering in the constructor means GearStats only has to create the listener.
	 */
	public ShearEvent(Plugin pl)
	{
		Bukkit.getPluginManager().registerEvents(this, pl);
	}

	@EventHandler
	public void onShear(PlayerShearEntityEvent event)
	{
		Player player = event.getPlayer();
		ItemStack item = player.getItemInHand();
		if(ItemUtil.isItemType(item, ItemType.SHEARS))
		{
			LoreUtil.loreIncrementStat(item, ItemStat.ENTITIES_SHEARED.toString());
		}
	}
}
