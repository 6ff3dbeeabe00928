package me.quamemex.gearstats.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.ChatColor;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class LoreUtil {
	
	// Matches lore lines of the form "key: value"
	private static Pattern p = Pattern.compile("^(.*): (.*)$");
	
	public static void setLore(ItemStack item, String... lore){
		ItemMeta meta = item.getItemMeta();
		meta.setLore(Arrays.asList(lore));
		item.setItemMeta(meta);
	}
	
	public static void setLore(ItemStack item, List<String> lore){
		ItemMeta meta = item.getItemMeta();
		meta.setLore(lore);
		item.setItemMeta(meta);
	}
	
	/**
	 * The line is added last. An item with no lore gets a one-line list.
	 */
	public static void appendLore(ItemStack item, String add){
		ItemMeta meta = item.getItemMeta();

		List<String> lore = meta.getLore(); 
		if (lore != null){
			lore.add(add);
		}
		else{
			lore = Arrays.asList(add);
		}
		
		meta.setLore(lore);
		item.setItemMeta(meta);
	}
	
	/**
	 * Group 1 is greedy and splits at the last ": ", so "a: b: c" reads as key "a: b" with value
	 * "c". The first line whose key matches exactly, case included, wins.
	 */
	public static String getValueFromLore(ItemStack item, String key){
		List<String> loreList = item.getItemMeta().getLore();
		if (loreList != null){
			for (String lore : loreList){
				// Colors are stripped first because formatColors puts color codes before both key
				// and value.
				Matcher m = p.matcher(ChatColor.stripColor(lore));
				if (m.find()){
					if (m.group(1).equals(key)){
						return m.group(2);
					}
				}
			}
		}
		return null;
	}
	
	public static void setValueinLore(ItemStack item, String key, String value){
		List<String> loreList = item.getItemMeta().getLore();
		if (loreList != null){
			// A matched line is replaced with a freshly colored one in the same position.
			List<String> newLore = new ArrayList<String>();
			for (String lore : loreList){
				Matcher m = p.matcher(ChatColor.stripColor(lore));
				if (m.find()){
					if (m.group(1).equals(key)){
						System.out.println(formatColors(key,value));
						newLore.add(formatColors(key,value));
					}
					else{
						System.out.println("Adding lore: " + lore);
						newLore.add(lore);
					}
						
				}
			}
			setLore(item, newLore);
		}
	}
	
	public static String formatColors(String key, String value){
		// Reset, aqua key, ": ", then red value. Stripped, this reads "key: value", which pattern
		// p parses back.
		return ChatColor.RESET + "" + ChatColor.AQUA + key + ": " + ChatColor.RED + value;
	}

}
