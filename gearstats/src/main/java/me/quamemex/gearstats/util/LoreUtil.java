/*
 * Stores item stats as lore lines of the form "Label: value" with colour codes. Reads strip the
 * colours and match each line against the key; writes copy the lore with the matching line
 * replaced, or append a new line.
 */
package me.quamemex.gearstats.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.ChatColor;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class LoreUtil
{
	/**
	 * Group 1 is greedy, so "A: b: c" splits into key "A: b" and value "c".
	 */
	private static Pattern p = Pattern.compile("^(.*): (.*)$");

	public static void setLore(ItemStack item, String... lore)
	{
		// The meta change only reaches the item once setItemMeta writes it back.
		ItemMeta meta = item.getItemMeta();
		meta.setLore(Arrays.asList(lore));
		item.setItemMeta(meta);
	}

	public static void setLore(ItemStack item, List<String> lore)
	{
		ItemMeta meta = item.getItemMeta();
		meta.setLore(lore);
		item.setItemMeta(meta);
	}

	public static void appendLore(ItemStack item, String add)
	{
		ItemMeta meta = item.getItemMeta();
		List<String> lore = meta.getLore();
		if(lore != null)
		{
			lore.add(add);
		}
		else
		{
			lore = Arrays.asList(add);
		}
		meta.setLore(lore);
		item.setItemMeta(meta);
	}

	public static String getValueFromLore(ItemStack item, String key)
	{
		List<String> loreList = item.getItemMeta().getLore();
		if(loreList != null)
		{
			for(String lore : loreList)
			{
				// formatColors puts colour codes before the key, so they must be stripped or group
				// 1 would never equal the key.
				Matcher m = p.matcher(ChatColor.stripColor(lore));
				if(m.find())
				{
					// The first matching line wins; later lines with the same key are ignored.
					if(m.group(1).equals(key))
					{
						return m.group(2);
					}
				}
			}
		}
		return null;
	}

	public static void setValueinLore(ItemStack item, String key, String value)
	{
		List<String> loreList = item.getItemMeta().getLore();
		if(loreList != null)
		{
			// Builds a new list so the other lines keep their original text and order.
			List<String> newLore = new ArrayList<String>();
			for(String lore : loreList)
			{
				Matcher m = p.matcher(ChatColor.stripColor(lore));
				if(m.find() && m.group(1).equals(key))
				{
					newLore.add(formatColors(key, value));
				}
				else
				{
					newLore.add(lore);
				}
			}
			LoreUtil.setLore(item, newLore);
		}
		else
		{
			appendLore(item, formatColors(key, value));
		}
	}

	public static String formatColors(String key, String value)
	{
		return new StringBuilder().append(ChatColor.RESET).append(ChatColor.AQUA).append(key).append(": ").append(ChatColor.RED).append(value).toString();
	}

	/**
	 * If the stat is missing, a new line with value 1 is appended. Otherwise, for example, "Blocks
	 * mined: 4" yields "4" and is rewritten as "Blocks mined: 5".
	 */
	public static void loreIncrementStat(ItemStack item, String key)
	{
		String value = getValueFromLore(item, key);
		if(value != null)
		{
			setValueinLore(item, key, String.valueOf(Integer.valueOf(value) + 1));
		}
		else
		{
			appendLore(item, formatColors(key, "1"));
		}
	}
}
