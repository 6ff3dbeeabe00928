/*
 * Records kill counts on the killer's weapon or bow, and which entity dropped each gear item.
 * onDamage treats an uncancelled hit as a kill when its final damage reaches the victim's current
 * health. A living non-player victim raises MOBS_KILLED and a player victim raises PLAYERS_KILLED.
 * Melee kills need a player holding a WEAPON, and arrow kills need a player shooter holding a BOW.
 * A missing stat line is appended with a count of 1, and an existing one is parsed and
 * incremented. onEntityDeath tags matching dropped items with the dead entity's name.
 */
package me.quamemex.gearstats.event;

import me.quamemex.gearstats.item.ItemStat;
import me.quamemex.gearstats.item.ItemType;
import me.quamemex.gearstats.util.ItemUtil;
import me.quamemex.gearstats.util.LoreUtil;

import org.bukkit.Bukkit;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class DeathEvent implements Listener{
	
	public DeathEvent(Plugin pl){
		Bukkit.getPluginManager().registerEvents(this, pl);
	}
	
	@EventHandler
	public void onDamage(EntityDamageByEntityEvent event){
		// Non-living victims match neither branch, so they are ignored.
		if (!(event.getEntity() instanceof Player) && (event.getEntity() instanceof LivingEntity)){
			LivingEntity entity = (LivingEntity) event.getEntity();
			// Only count hits that will kill the entity
			if (event.isCancelled() || !(entity.getHealth() <= event.getFinalDamage()))
				return;
			
			if (event.getDamager() instanceof Player){
				Player player = (Player) event.getDamager();
				ItemStack item = player.getItemInHand();
				if (!ItemUtil.isItemType(item, ItemType.WEAPON))
					return;
				
				// The stat's text is its lookup key, so the appended line and later lookups must
				// use the same ItemStat string.
				String value = LoreUtil.getValueFromLore(item, ItemStat.MOBS_KILLED.toString());
				if (value != null){
					// The stored value is parsed as an integer, so "4" becomes "5"; text that is
					// not a number makes Integer.valueOf throw.
					LoreUtil.setValueinLore(item, ItemStat.MOBS_KILLED.toString(), String.valueOf(Integer.valueOf(value)+1));
				}
				else{
					LoreUtil.appendLore(item, LoreUtil.formatColors(ItemStat.MOBS_KILLED.toString(), "1"));
				}
			}
			else if (event.getDamager() instanceof Arrow){
				Arrow arrow = (Arrow) event.getDamager();
				if (!(arrow.getShooter() instanceof Player))
					return;
				
				Player player = (Player) arrow.getShooter();
				// The bow is read from the shooter's hand at hit time, not at firing, so switching
				// items mid-flight changes or skips the credit.
				ItemStack item = player.getItemInHand();
				
				if (!ItemUtil.isItemType(item, ItemType.BOW))
					return;
				
				String value = LoreUtil.getValueFromLore(item, ItemStat.MOBS_KILLED.toString());
				if (value != null){
					LoreUtil.setValueinLore(item, ItemStat.MOBS_KILLED.toString(), String.valueOf(Integer.valueOf(value)+1));
				}
				else{
					LoreUtil.appendLore(item, LoreUtil.formatColors(ItemStat.MOBS_KILLED.toString(), "1"));
				}
				
			}
		}
		else if (event.getEntity() instanceof Player){
			Player player = (Player) event.getEntity();
			// Same kill test as for mobs, using the player's health.
			if (event.isCancelled() || !(player.getHealth() <= event.getFinalDamage()))
				return;
			
			if (event.getDamager() instanceof Player){
				Player damager = (Player) event.getDamager();
				ItemStack item = damager.getItemInHand();
				if (!ItemUtil.isItemType(item, ItemType.WEAPON))
					return;
				
				String value = LoreUtil.getValueFromLore(item, ItemStat.PLAYERS_KILLED.toString());
				if (value != null){
					LoreUtil.setValueinLore(item, ItemStat.PLAYERS_KILLED.toString(), String.valueOf(Integer.valueOf(value)+1));
				}
				else{
					LoreUtil.appendLore(item, LoreUtil.formatColors(ItemStat.PLAYERS_KILLED.toString(), "1"));
				}
				
			}
			else if (event.getDamager() instanceof Arrow){
				Arrow arrow = (Arrow) event.getDamager();
				if (!(arrow.getShooter() instanceof Player))
					return;
				
				Player damager = (Player) arrow.getShooter();
				ItemStack item = damager.getItemInHand();
				
				if (!ItemUtil.isItemType(item, ItemType.BOW))
					return;
				
				String value = LoreUtil.getValueFromLore(item, ItemStat.PLAYERS_KILLED.toString());
				if (value != null){
					LoreUtil.setValueinLore(item, ItemStat.PLAYERS_KILLED.toString(), String.valueOf(Integer.valueOf(value)+1));
				}
				else{
					LoreUtil.appendLore(item, LoreUtil.formatColors(ItemStat.PLAYERS_KILLED.toString(), "1"));
				}
				
			}
		}
	}
	
	@EventHandler
	public void onEntityDeath(EntityDeathEvent event){
		// Runs for every dying entity, players included, and only touches drops whose material is
		// in some ItemType.
		for (ItemStack item : event.getDrops()){
			if (ItemUtil.canAddLore(item)){
				String value = LoreUtil.getValueFromLore(item,ItemStat.DROPPED_BY.toString());
				if (value != null){
					// An existing DROPPED_BY line is overwritten, so an item keeps only its most
					// recent dropper's name.
					LoreUtil.setValueinLore(item, ItemStat.DROPPED_BY.toString(), event.getEntity().getName());
				}
				else{
					LoreUtil.appendLore(item, LoreUtil.formatColors(ItemStat.DROPPED_BY.toString(), event.getEntity().getName()));
				}
			}
		}
	}
}
