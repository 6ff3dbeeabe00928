/*
 * Groups the gear materials into kinds. Each constant keeps the fixed list of materials given to
 * its constructor, and getMaterialList hands that list out, so code can test whether an item's
 * material belongs to a kind.
 */
package me.quamemex.gearstats.item;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;

/**
 * The kinds of gear that get stats, each with the materials that belong to it.
 */
public enum ItemType
{
	WEAPON(Material.WOOD_SWORD, Material.STONE_SWORD, Material.IRON_SWORD, Material.GOLD_SWORD, Material.DIAMOND_SWORD),
	BOW(Material.BOW),
	AXE(Material.WOOD_AXE, Material.STONE_AXE, Material.IRON_AXE, Material.GOLD_AXE, Material.DIAMOND_AXE),
	PICKAXE(Material.WOOD_PICKAXE, Material.STONE_PICKAXE, Material.IRON_PICKAXE, Material.GOLD_PICKAXE, Material.DIAMOND_PICKAXE),
	SPADE(Material.WOOD_SPADE, Material.STONE_SPADE, Material.IRON_SPADE, Material.GOLD_SPADE, Material.DIAMOND_SPADE),
	HOE(Material.WOOD_HOE, Material.STONE_HOE, Material.IRON_HOE, Material.GOLD_HOE, Material.DIAMOND_HOE),
	SHEARS(Material.SHEARS),
	FLINT_AND_STEEL(Material.FLINT_AND_STEEL),
	FISHING_ROD(Material.FISHING_ROD);

	private List<Material> materialList;

	ItemType(Material... materials)
	{
		// Arrays.asList gives a fixed-size list over the varargs array, so callers can't add or
		// remove materials through getMaterialList.
		this.materialList = Arrays.asList(materials);
	}

	public List<Material> getMaterialList()
	{
		return this.materialList;
	}
}
