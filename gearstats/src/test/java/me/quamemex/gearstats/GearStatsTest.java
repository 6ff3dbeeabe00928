/*
 * Runs the compiled plug-in end to end. Before each test, the shared stub PluginManager drops its
 * listeners, then loads and enables target/classes, so handlers from an earlier test never see
 * these events. Tests build items with item, give them to a player with holding, and send events
 * through fire. They then compare the item's lore as plain text. The config file is deleted after
 * each test, so every test starts from the default config.
 */
package me.quamemex.gearstats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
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
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Loads the compiled plug-in as the server does, fires events at it and reads the lore it writes.
 */
public class GearStatsTest
{
	/**
	 * The stub PluginManager puts the data folder beside target/classes, named after the plug-in,
	 * so this path holds only while that name is GearStats.
	 */
	private static final File CONFIG = new File("target/GearStats/config.yml");

	@Before
	public void enable() throws Exception
	{
		PluginManager manager = Bukkit.getPluginManager();
		// Without this, each enable would register the listeners again, and one event would count
		// two or more times on the same item.
		manager.clearPlugins();
		manager.enablePlugin(manager.loadPlugin(new File("target/classes")));
	}

	@After
	public void removeConfig()
	{
		// The stub saveDefaultConfig keeps a file that already exists, so a config written by
		// enableWith would otherwise carry over into later tests.
		CONFIG.delete();
	}

	@Test
	public void enablingSavesConfigWhoseLabelsReplaceTheBuiltInOnes() throws Exception
	{
		// The @Before enable has already run, so the default config must have been copied out by
		// now; enableWith then overwrites it and enables again.
		assertTrue(CONFIG.isFile());
		enableWith("stats:\n  crafted_by: Made by\n");
		ItemStack sword = item(Material.IRON_SWORD);
		fire(new CraftItemEvent(sword, holding(sword)));
		// Only crafted_by is set, so the date line keeps its built-in label.
		assertEquals(Arrays.asList("Made by: Steve", "Crafted on: " + today()), lore(sword));
	}

	@Test
	public void craftingGearAddsCrafterThenDateAfterItsLore()
	{
		ItemStack sword = item(Material.DIAMOND_SWORD, "Sharp");
		ItemStack stick = item(Material.STICK);
		fire(new CraftItemEvent(sword, holding(sword)));
		fire(new CraftItemEvent(stick, holding(stick)));
		// New lines go after the existing lore, crafter first and then date; a stick is not gear,
		// so its lore stays null rather than becoming an empty list.
		assertEquals(Arrays.asList("Sharp", "Crafted by: Steve", "Crafted on: " + today()), lore(sword));
		assertNull(lore(stick));
	}

	@Test
	public void lethalHitsOnMobsCountOnSwordAndBow()
	{
		ItemStack sword = item(Material.IRON_SWORD);
		ItemStack bow = item(Material.BOW);
		// Damage 20 against the zombie's health of 20 counts as lethal, so equal is enough; the
		// second kill raises the same line to 2 instead of adding a line.
		fire(new EntityDamageByEntityEvent(holding(sword), zombie(), 20));
		fire(new EntityDamageByEntityEvent(holding(sword), zombie(), 20));
		// A bow's kill counts only through an arrow whose shooter holds that bow.
		fire(new EntityDamageByEntityEvent(new Arrow(holding(bow)), zombie(), 25));
		assertEquals(Arrays.asList("Mobs killed: 2"), lore(sword));
		assertEquals(Arrays.asList("Mobs killed: 1"), lore(bow));
	}

	@Test
	public void lethalHitsOnPlayersCountOnSwordAndBow()
	{
		ItemStack sword = item(Material.IRON_SWORD);
		ItemStack bow = item(Material.BOW);
		fire(new EntityDamageByEntityEvent(holding(sword), alex(), 20));
		fire(new EntityDamageByEntityEvent(new Arrow(holding(bow)), alex(), 25));
		assertEquals(Arrays.asList("Players killed: 1"), lore(sword));
		assertEquals(Arrays.asList("Players killed: 1"), lore(bow));
	}

	@Test
	public void droppedGearIsTaggedWithTheLatestEntityItWasLootedFrom()
	{
		ItemStack sword = item(Material.IRON_SWORD);
		ItemStack stick = item(Material.STICK);
		// Only the sword among the drops is gear, so the stick gets no line.
		fire(new EntityDeathEvent(zombie(), Arrays.asList(sword, stick)));
		assertEquals(Arrays.asList("Looted from: Zombie"), lore(sword));
		// A second death replaces the name in the existing line rather than adding another line.
		fire(new EntityDeathEvent(new LivingEntity("Skeleton", 20), Arrays.asList(sword)));
		assertEquals(Arrays.asList("Looted from: Skeleton"), lore(sword));
		assertNull(lore(stick));
	}

	@Test
	public void breakingBlocksCountsOnAxePickaxeSpadeAndShears()
	{
		for(Material tool : new Material[] {Material.STONE_AXE, Material.IRON_PICKAXE, Material.GOLD_SPADE, Material.SHEARS})
		{
			ItemStack item = item(tool);
			fire(new BlockBreakEvent(holding(item)));
			// The material name is the failure message, so a failing run says which tool broke;
			// each pass uses a fresh item, so every count is 1.
			assertEquals(tool.name(), Arrays.asList("Blocks mined: 1"), lore(item));
		}
	}

	@Test
	public void aHoeOnDirtCountsBlocksFarmed()
	{
		ItemStack hoe = item(Material.WOOD_HOE);
		fire(new PlayerInteractEvent(holding(hoe), new Block(Material.DIRT)));
		assertEquals(Arrays.asList("Blocks farmed: 1"), lore(hoe));
	}

	@Test
	public void flintAndSteelCountsBlocksIgnited()
	{
		ItemStack flint = item(Material.FLINT_AND_STEEL);
		fire(new BlockIgniteEvent(BlockIgniteEvent.IgniteCause.FLINT_AND_STEEL, holding(flint)));
		assertEquals(Arrays.asList("Blocks ignited: 1"), lore(flint));
	}

	@Test
	public void aRodCountsFishCaughtAndEntitiesHooked()
	{
		ItemStack rod = item(Material.FISHING_ROD);
		fire(new PlayerFishEvent(holding(rod), PlayerFishEvent.State.CAUGHT_FISH));
		fire(new PlayerFishEvent(holding(rod), PlayerFishEvent.State.CAUGHT_ENTITY));
		// Lines appear in the order their stats were first recorded.
		assertEquals(Arrays.asList("Fish caught: 1", "Entities hooked: 1"), lore(rod));
	}

	@Test
	public void shearingAnEntityCountsEntitiesSheared()
	{
		ItemStack shears = item(Material.SHEARS);
		fire(new PlayerShearEntityEvent(holding(shears)));
		assertEquals(Arrays.asList("Entities sheared: 1"), lore(shears));
	}

	@Test
	public void onlyLethalHitsByAPlayerWithTheRightItemCount()
	{
		ItemStack sword = item(Material.IRON_SWORD);
		ItemStack bow = item(Material.BOW);
		// 19 damage against 20 health is not lethal, for a mob or a player.
		fire(new EntityDamageByEntityEvent(holding(sword), zombie(), 19));
		fire(new EntityDamageByEntityEvent(holding(sword), alex(), 19));
		// A bow swung in hand counts nothing, and neither does an arrow shot by a player holding a
		// sword or by a non-player.
		fire(new EntityDamageByEntityEvent(holding(bow), zombie(), 20));
		fire(new EntityDamageByEntityEvent(holding(bow), alex(), 20));
		fire(new EntityDamageByEntityEvent(new Arrow(holding(sword)), zombie(), 20));
		fire(new EntityDamageByEntityEvent(new Arrow(holding(sword)), alex(), 20));
		fire(new EntityDamageByEntityEvent(new Arrow(new LivingEntity("Skeleton", 20)), zombie(), 20));
		fire(new EntityDamageByEntityEvent(new Arrow(new LivingEntity("Skeleton", 20)), alex(), 20));
		for(LivingEntity target : new LivingEntity[] {zombie(), alex()})
		{
			// Raw damage 20 but final damage 5: lethality is judged on what is left after
			// reductions, so this counts nothing, nor does the cancelled hit below.
			fire(new EntityDamageByEntityEvent(holding(sword), target, 20, 5));
			EntityDamageByEntityEvent cancelled = new EntityDamageByEntityEvent(holding(sword), target, 20);
			cancelled.setCancelled(true);
			fire(cancelled);
		}
		assertNull(lore(sword));
		assertNull(lore(bow));
	}

	@Test
	public void otherBlocksFiresAndFishingStatesCountNothing()
	{
		ItemStack hoe = item(Material.IRON_HOE);
		ItemStack flint = item(Material.FLINT_AND_STEEL);
		ItemStack rod = item(Material.FISHING_ROD);
		fire(new PlayerInteractEvent(holding(hoe), new Block(Material.STONE)));
		// A click on air (no block) and a fire with no player must count nothing and must not
		// throw, since the stub callEvent rethrows handler exceptions and fails the test.
		fire(new PlayerInteractEvent(holding(hoe), null));
		fire(new BlockIgniteEvent(BlockIgniteEvent.IgniteCause.LAVA, holding(flint)));
		fire(new BlockIgniteEvent(BlockIgniteEvent.IgniteCause.FLINT_AND_STEEL, null));
		// FISHING is the cast itself, before anything is caught.
		fire(new PlayerFishEvent(holding(rod), PlayerFishEvent.State.FISHING));
		assertNull(lore(hoe));
		assertNull(lore(flint));
		assertNull(lore(rod));
	}

	@Test
	public void updatingAStatKeepsOtherLinesAndReadsTheLabelAtTheLastColon() throws Exception
	{
		// The quotes keep YAML from reading the colon-space inside the label as a nested mapping.
		enableWith("stats:\n  mobs_killed: \"Kills: mobs\"\n");
		ItemStack sword = item(Material.IRON_SWORD, "Sharp", "Kills: mobs: 4", "Crafted by: Alex");
		fire(new EntityDamageByEntityEvent(holding(sword), zombie(), 20));
		// The label is taken as everything before the last colon, so "Kills: mobs" matches, 4
		// becomes 5 in place, and the lines before and after are unchanged.
		assertEquals(Arrays.asList("Sharp", "Kills: mobs: 5", "Crafted by: Alex"), lore(sword));
	}

	private void enableWith(String config) throws Exception
	{
		// Written before enabling so the plug-in reads it; the stub saveDefaultConfig then leaves
		// it alone because the file exists.
		Files.write(CONFIG.toPath(), config.getBytes(StandardCharsets.UTF_8));
		enable();
	}

	private static void fire(Event event)
	{
		// The stub calls handlers directly, so the lore can be read as soon as this returns.
		Bukkit.getPluginManager().callEvent(event);
	}

	private static ItemStack item(Material type, String... lore)
	{
		ItemStack item = new ItemStack(type);
		// Without lore the meta is not touched, so lore() reports null, which the tests rely on
		// for items that gain no stats.
		if(lore.length > 0)
		{
			ItemMeta meta = item.getItemMeta();
			meta.setLore(Arrays.asList(lore));
			// getItemMeta hands out a copy, so the edited meta must be stored back or the item
			// keeps no lore.
			item.setItemMeta(meta);
		}
		return item;
	}

	/** The item's lore with colour codes stripped, or null when it has none. */
	private static List<String> lore(ItemStack item)
	{
		List<String> lore = item.getItemMeta().getLore();
		if(lore == null)
		{
			return null;
		}
		List<String> plain = new ArrayList<String>();
		for(String line : lore)
		{
			plain.add(ChatColor.stripColor(line));
		}
		return plain;
	}

	private static Player holding(ItemStack item)
	{
		// Every holder is a player named Steve with 20 health, the name the crafter line expects.
		return new Player("Steve", 20, item);
	}

	private static LivingEntity zombie()
	{
		return new LivingEntity("Zombie", 20);
	}

	private static Player alex()
	{
		// Alex holds nothing; the stub Player turns the null hand into AIR.
		return new Player("Alex", 20, null);
	}

	private static String today()
	{
		// Must match the plug-in's own date pattern; dd always gives two digits, and MMM uses the
		// default locale's month names.
		return new SimpleDateFormat("MMM dd, yyyy").format(new Date());
	}
}
