/*
 * Counts block actions on the held tool: breaking with an axe, pickaxe, spade or shears, clicking
 * dirt with a hoe, and lighting with flint and steel. Each match adds one to a lore counter
 * through LoreUtil, keyed by the stat's current label.
 */
package me.quamemex.gearstats.event;

import me.quamemex.gearstats.item.ItemStat;
import me.quamemex.gearstats.item.ItemType;
import me.quamemex.gearstats.util.ItemUtil;
import me.quamemex.gearstats.util.LoreUtil;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class BlockEvent implements Listener
{
	/**
	 * Registering here means callers only need to construct the listener.
	 */
	public BlockEvent(Plugin pl)
	{
		Bukkit.getPluginManager().registerEvents(this, pl);
	}

	/*
	 * Increments the blocks mined count of the axe, pickaxe, shovel or shears in the player's hand
	 */
	@EventHandler
	public void onBlockBreak(BlockBreakEvent event)
	{
		Player player = event.getPlayer();
		ItemStack item = player.getItemInHand();
		if(ItemUtil.isItemType(item, ItemType.AXE) || ItemUtil.isItemType(item, ItemType.PICKAXE) || ItemUtil.isItemType(item, ItemType.SPADE) || ItemUtil.isItemType(item, ItemType.SHEARS))
		{
			// The lore key is the label from toString, so lines written under an earlier label are
			// not matched and a new counter starts.
			LoreUtil.loreIncrementStat(item, ItemStat.BLOCKS_MINED.toString());
		}
	}

	@EventHandler
	public void onFarm(PlayerInteractEvent event)
	{
		Player player = event.getPlayer();
		ItemStack item = player.getItemInHand();
		// getClickedBlock is null when nothing is clicked, so it is checked before getType; the
		// action is not checked, so any click on dirt with a hoe counts.
		if(ItemUtil.isItemType(item, ItemType.HOE) && event.getClickedBlock() != null && event.getClickedBlock().getType() == Material.DIRT)
		{
			LoreUtil.loreIncrementStat(item, ItemStat.BLOCKS_FARMED.toString());
		}
	}

	@EventHandler
	public void onIgnite(BlockIgniteEvent event)
	{
		// getPlayer is null for ignitions not caused by a player, and that is checked before the
		// player is used.
		if(event.getCause() == BlockIgniteEvent.IgniteCause.FLINT_AND_STEEL && event.getPlayer() != null)
		{
			Player player = event.getPlayer();
			ItemStack item = player.getItemInHand();
			if(ItemUtil.isItemType(item, ItemType.FLINT_AND_STEEL))
			{
				LoreUtil.loreIncrementStat(item, ItemStat.BLOCKS_IGNITED.toString());
			}
		}
	}
}
