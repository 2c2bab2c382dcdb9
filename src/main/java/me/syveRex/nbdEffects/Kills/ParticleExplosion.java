/*
 * Spawns a burst of angry villager particles around a player's killer, when the feature is enabled
 * and the killer holds the particle permission.
 */
package me.syveRex.nbdEffects.Kills;

import me.syveRex.nbdEffects.Main;

import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.Plugin;

public class ParticleExplosion implements Listener {
    private Plugin plugin = Main.getPlugin(Main.class);

    @EventHandler
    public void onDeath(PlayerDeathEvent event) {
        if (event.getEntityType().equals(EntityType.PLAYER)) {
            if (!plugin.getConfig().getBoolean("ParticleEnabled")) return;
            Player dead = event.getEntity();
            Player killer = dead.getKiller();
            if (killer == null || !killer.hasPermission("nbdeffect.particle")) return;
            World world = dead.getWorld();
            // The particles appear at the killer's location, not the victim's, in the dead
            // player's world, and the count of 50 is fixed rather than read from the config.
            world.spawnParticle(Particle.VILLAGER_ANGRY, killer.getLocation(), 50);
        }
    }
}
