// Stand-in for the Bukkit server API: an arrow and whoever shot it, null when nobody did.
package org.bukkit.entity;

public class Arrow extends Entity {
	private final LivingEntity shooter;

	public Arrow(LivingEntity shooter) {
		super("Arrow");
		this.shooter = shooter;
	}

	public LivingEntity getShooter() {
		return shooter;
	}
}
