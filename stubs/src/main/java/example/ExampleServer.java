// Stand-in for the Bukkit server: loads and enables the plug-in jar named on the command line,
// then, for a player Steve, fires one event for each of its handlers and prints the item's lore.
package example;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerShearEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;

/**
 * Each fire call dispatches its event synchronously to the listeners, then reads lore back from
 * the same ItemStack; since getItemMeta hands out a copy, only changes stored with setItemMeta
 * show up. Colour codes are stripped before printing, and an item without lore prints only its
 * type.
 */
public class ExampleServer {
	public static void main(String[] args) throws Exception {
		PluginManager manager = Bukkit.getPluginManager();
		manager.enablePlugin(manager.loadPlugin(new File(args[0])));

		ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
		fire("Steve crafts a diamond sword", new CraftItemEvent(sword, steve(sword)), sword);
		fire("Steve kills a zombie with it", new EntityDamageByEntityEvent(steve(sword), new LivingEntity("Zombie", 20), 25), sword);
		ItemStack bow = new ItemStack(Material.BOW);
		fire("Steve shoots Alex with a bow", new EntityDamageByEntityEvent(new Arrow(steve(bow)), new Player("Alex", 20, null), 25), bow);
		ItemStack loot = new ItemStack(Material.IRON_SWORD);
		fire("A zombie dies dropping an iron sword", new EntityDeathEvent(new LivingEntity("Zombie", 20), Arrays.asList(loot)), loot);
		ItemStack pickaxe = new ItemStack(Material.IRON_PICKAXE);
		fire("Steve breaks a block with a pickaxe", new BlockBreakEvent(steve(pickaxe)), pickaxe);
		ItemStack hoe = new ItemStack(Material.IRON_HOE);
		fire("Steve hoes dirt", new PlayerInteractEvent(steve(hoe), new Block(Material.DIRT)), hoe);
		ItemStack flint = new ItemStack(Material.FLINT_AND_STEEL);
		fire("Steve sets fire with flint and steel", new BlockIgniteEvent(BlockIgniteEvent.IgniteCause.FLINT_AND_STEEL, steve(flint)), flint);
		ItemStack rod = new ItemStack(Material.FISHING_ROD);
		fire("Steve catches a fish", new PlayerFishEvent(steve(rod), PlayerFishEvent.State.CAUGHT_FISH), rod);
		fire("Steve hooks an entity", new PlayerFishEvent(steve(rod), PlayerFishEvent.State.CAUGHT_ENTITY), rod);
		ItemStack shears = new ItemStack(Material.SHEARS);
		fire("Steve shears a sheep", new PlayerShearEntityEvent(steve(shears)), shears);
	}

	private static Player steve(ItemStack itemInHand) {
		return new Player("Steve", 20, itemInHand);
	}

	private static void fire(String what, Event event, ItemStack item) {
		Bukkit.getPluginManager().callEvent(event);
		System.out.println(what + ": " + item.getType());
		List<String> lore = item.getItemMeta().getLore();
		if (lore != null)
			for (String line : lore)
				System.out.println("  " + ChatColor.stripColor(line));
	}
}
