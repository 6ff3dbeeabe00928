package me.quamemex.gearstats.item;

/**
 * path names the config entry under "stats.", and key is the lore label that toString returns.
 */
public enum ItemStat {
	
	CRAFTED_BY("crafted_by", "Crafted by"),
	DROPPED_BY("looted_from", "Looted from"),
	CRAFTED_ON("crafted_on", "Crafted on"),
	MOBS_KILLED("mobs_killed", "Mobs killed"),
	PLAYERS_KILLED("players_killed", "Players killed");
	
	private String path;
	private String key;
	
	private ItemStat(String path, String key){
		this.path = path;
		this.key = key;
	}
	
	public String getPath(){
		return path;
	}
	
	@Override
	public String toString(){
		return key;
	}
	
	/**
	 * This changes the shared constant, so every later lore read and write uses the new label.
	 */
	public void updateKey(String newKey){
		key = newKey;
	}

}
