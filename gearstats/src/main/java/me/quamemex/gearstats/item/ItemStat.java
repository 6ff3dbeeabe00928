/*
 * Lists each tracked stat with a config path and a display label. toString returns the label, and
 * LoreUtil also uses it as the lore key.
 */
package me.quamemex.gearstats.item;

public enum ItemStat
{
	CRAFTED_BY("crafted_by", "Crafted by"),
	CRAFTED_ON("crafted_on", "Crafted on"),
	MOBS_KILLED("mobs_killed", "Mobs killed"),
	PLAYERS_KILLED("players_killed", "Players killed"),
	DROPPED_BY("looted_from", "Looted from"),
	BLOCKS_MINED("blocks_mined", "Blocks mined"),
	BLOCKS_FARMED("blocks_farmed", "Blocks farmed"),
	BLOCKS_IGNITED("blocks_ignited", "Blocks ignited"),
	FISH_CAUGHT("fish_caught", "Fish caught"),
	ENTITIES_HOOKED("entities_hooked", "Entities hooked"),
	ENTITIES_SHEARED("entities_sheared", "Entities sheared");

	private String path;
	/**
	 * Mutable and held by the enum constant, so updateKey changes the label for the whole server.
	 */
	private String key;

	ItemStat(String path, String key)
	{
		this.path = path;
		this.key = key;
	}

	public String getPath()
	{
		return this.path;
	}

	@Override
	public String toString()
	{
		return this.key;
	}

	public void updateKey(String newKey)
	{
		this.key = newKey;
	}
}
