// Stand-in for the Bukkit API: one entity is about to damage another.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent {
    private final Entity damager;
    private final Entity entity;
    private final double damage;
    private final double finalDamage;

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

    /** The damage left after armor. */
    public double getFinalDamage() {
        return finalDamage;
    }
}
