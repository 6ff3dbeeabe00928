/*
 * Counts fishing results on a held fishing rod: a caught fish and a hooked entity each add one to
 * their own lore counter. Other fishing states, such as casting or reeling in nothing, change
 * nothing.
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
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class FishEvent implements Listener
{
	public FishEvent(Plugin pl)
	{
		Bukkit.getPluginManager().registerEvents(this, pl);
	}

	@EventHandler
	public void onFish(PlayerFishEvent event)
	{
		Player player = event.getPlayer();
		// Read once before the state check because both branches inspect the same item.
		ItemStack item = player.getItemInHand();
		if(event.getState() == PlayerFishEvent.State.CAUGHT_FISH)
		{
			// The rod check sits inside each branch, so a non-rod item is ignored in both cases.
			if(ItemUtil.isItemType(item, ItemType.FISHING_ROD))
			{
				LoreUtil.loreIncrementStat(item, ItemStat.FISH_CAUGHT.toString());
			}
		}
		else if(event.getState() == PlayerFishEvent.State.CAUGHT_ENTITY)
		{
			if(ItemUtil.isItemType(item, ItemType.FISHING_ROD))
			{
				LoreUtil.loreIncrementStat(item, ItemStat.ENTITIES_HOOKED.toString());
			}
		}
	}
}
