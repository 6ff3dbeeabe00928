/*
 * Plugin entry point: on enable it stores itself in a static field, applies configured stat
 * labels, then creates the listeners that count tool use.
 */
package me.quamemex.gearstats;

import me.quamemex.gearstats.event.BlockEvent;
import me.quamemex.gearstats.event.CraftEvent;
import me.quamemex.gearstats.event.DeathEvent;
import me.quamemex.gearstats.event.FishEvent;
import me.quamemex.gearstats.event.ShearEvent;
import me.quamemex.gearstats.item.ItemStat;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class GearStats extends JavaPlugin
{
	/**
	 * Set in onEnable, so getPlugin returns null before the plugin is enabled.
	 */
	private static Plugin pl;

	public void onEnable()
	{
		pl = this;
		// Runs before registerEvents so every stat label is final before any listener writes lore.
		config();
		registerEvents();
	}

	public void registerEvents()
	{
		new BlockEvent(this);
		new CraftEvent(this);
		new DeathEvent(this);
		new FishEvent(this);
		new ShearEvent(this);
	}

	public void config()
	{
		saveDefaultConfig();
		FileConfiguration fc = getConfig();
		for(ItemStat stat : ItemStat.values())
		{
			// For BLOCKS_MINED this reads "stats.blocks_mined"; a missing entry returns null and
			// keeps the built-in label.
			String statLang = fc.getString("stats." + stat.getPath());
			if(statLang != null)
			{
				stat.updateKey(statLang);
			}
		}
	}

	public static Plugin getPlugin()
	{
		return pl;
	}
}
