// Stand-in for the Bukkit server API: one entity damages another.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageByEntityEvent extends Event {
	private final Entity damager;
	private final Entity entity;
	private final double damage;
	private final double finalDamage;
	private boolean cancelled;

	public EntityDamageByEntityEvent(Entity damager, Entity entity, double damage) {
		this(damager, entity, damage, damage);
	}

	// finalDamage is what is left of the raw damage after armour and other reductions.
	public EntityDamageByEntityEvent(Entity damager, Entity entity, double damage, double finalDamage) {
		this.damager = damager;
		this.entity = entity;
		this.damage = damage;
		this.finalDamage = finalDamage;
	}

	public Entity getDamager() {
		return damager;
	}

	public Entity getEntity() {
		return entity;
	}

	public double getDamage() {
		return damage;
	}

	public double getFinalDamage() {
		return finalDamage;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
