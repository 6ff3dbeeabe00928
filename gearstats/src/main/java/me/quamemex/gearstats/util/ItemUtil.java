/*
 * Classifies item stacks by whether their material appears in an ItemType's material list. The
 * first two methods scan every type, and isItemType checks one.
 */
package me.quamemex.gearstats.util;

import me.quamemex.gearstats.item.ItemType;

import org.bukkit.inventory.ItemStack;

public class ItemUtil {
	
	public static boolean canAddLore(ItemStack item){
		for (ItemType type : ItemType.values()){
			if (type.getMaterialList().contains(item.getType())){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns the first matching type in declaration order, or null when none matches. A material
	 * listed under two types resolves to the earlier one.
	 */
	public static ItemType getItemType(ItemStack item){
		for (ItemType type : ItemType.values()){
			if (type.getMaterialList().contains(item.getType())){
				return type;
			}
		}
		return null;
	}
	
	public static boolean isItemType(ItemStack item, ItemType type){
		return type.getMaterialList().contains(item.getType());
	}

}
