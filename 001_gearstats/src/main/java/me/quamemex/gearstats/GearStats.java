package me.quamemex.gearstats;

import me.quamemex.gearstats.event.CraftEvent;
import me.quamemex.gearstats.event.DeathEvent;
import me.quamemex.gearstats.item.ItemStat;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class GearStats extends JavaPlugin{
	
	private static Plugin pl;
	
	public void onEnable(){
		// Set before the listeners are registered, so getPlugin() already returns this instance
		// when any of their handlers run.
		pl = this;
		// Config is read before the listeners exist, so configured lore keys are in place before
		// the first event writes lore.
		config();
		registerEvents();
	}
	
	public void registerEvents(){
		new CraftEvent(this);
		new DeathEvent(this);
	}
	
	public void config(){
		saveDefaultConfig();
		FileConfiguration fc = getConfig();
		
		for (ItemStat stat : ItemStat.values()){
			// A missing entry leaves the built-in key; for example, no stats.crafted_by keeps
			// "Crafted by".
			String statLang = fc.getString("stats." + stat.getPath());
			
			if (statLang != null){
				stat.updateKey(statLang);
			}
		}
		
	}
	
	public static Plugin getPlugin(){
		return pl;
	}

}
