/*
 * Strikes a lightning effect where a player died, when the feature is enabled and the death had a
 * player killer.
 */
package me.syveRex.nbdEffects.Kills;

import me.syveRex.nbdEffects.Main;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.Plugin;

public class LightningStrike implements Listener {
    private Plugin plugin = Main.getPlugin(Main.class);

    @EventHandler
    public void onDeath(PlayerDeathEvent event) {
        if (event.getEntityType().equals(EntityType.PLAYER)) {
            if (!plugin.getConfig().getBoolean("LightningEnabled")) return;
            Player dead = event.getEntity();
            Player killer = dead.getKiller();
            // The permission is checked on the killer, not on the dead player, and deaths without
            // a player killer are skipped.
            if (killer == null || !killer.hasPermission("nbdeffect.lightning")) return;
            World world = dead.getWorld();
            Location lightning = dead.getLocation();
            // The strike is only an effect, so it deals no damage and starts no fire.
            world.strikeLightningEffect(lightning);
        }
    }
}
