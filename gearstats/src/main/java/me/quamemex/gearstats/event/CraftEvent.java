/*
 * Stamps crafted gear with the crafter's name and the craft date. The constructor registers the
 * listener, and onCraft appends both lore lines to the result item when its material belongs to
 * any ItemType.
 */
package me.quamemex.gearstats.event;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import me.quamemex.gearstats.item.ItemStat;
import me.quamemex.gearstats.util.ItemUtil;
import me.quamemex.gearstats.util.LoreUtil;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class CraftEvent implements Listener{
	
	public CraftEvent(Plugin pl){
		Bukkit.getPluginManager().registerEvents(this, pl);
	}
	
	@EventHandler
	public void onCraft(CraftItemEvent event){
		ItemStack item = event.getCurrentItem();
		if (!ItemUtil.canAddLore(item))
			return;
		
		// Formatted with the server's default locale and time zone as abbreviated month, two-digit
		// day and four-digit year.
		String date = new SimpleDateFormat("MMM dd, yyyy").format(Calendar.getInstance().getTime());
		
		LoreUtil.appendLore(item, LoreUtil.formatColors(ItemStat.CRAFTED_BY.toString(), event.getWhoClicked().getName()));
		LoreUtil.appendLore(item, LoreUtil.formatColors(ItemStat.CRAFTED_ON.toString(), date));
	}

}
