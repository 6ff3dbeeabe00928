// Stand-in for the Bukkit server API: an entity with health, such as a mob.
package org.bukkit.entity;

public class LivingEntity extends Entity {
	private final double health;

	public LivingEntity(String name, double health) {
		super(name);
		this.health = health;
	}

	public double getHealth() {
		return health;
	}
}
