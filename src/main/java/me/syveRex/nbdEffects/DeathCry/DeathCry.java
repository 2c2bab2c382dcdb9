/*
 * Plays a configured death sound when a player holding the deathcry permission dies. It plays once
 * for the dead player and once for each other online player in the same world within the
 * configured radius. All settings are read from the plugin config on every death.
 */
package me.syveRex.nbdEffects.DeathCry;

import me.syveRex.nbdEffects.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.Plugin;

public class DeathCry implements Listener {
    private Plugin plugin = Main.getPlugin(Main.class);

    @EventHandler
    public void onDeath(PlayerDeathEvent event) {
        if (event.getEntityType().equals(EntityType.PLAYER)) {
            if (!plugin.getConfig().getBoolean("DeathCryEnabled")) return;
            Player dead = event.getEntity();
            if (!dead.hasPermission("nbdeffect.deathcry")) return;
            final int blockDistance = plugin.getConfig().getInt("DeathCryRadius");
            Location deadLoc = dead.getLocation();
            // An unknown sound name makes Sound.valueOf throw, which ends the handler before
            // anyone hears the cry.
            dead.playSound(dead.getLocation(), Sound.valueOf(plugin.getConfig().getString("DeathCrySound")), plugin.getConfig().getInt("DeathCryVolume"), plugin.getConfig().getInt("DeathCryPitch"));
            // Play the cry to every other online player in the same world within the configured radius
            for (Player pl : Bukkit.getOnlinePlayers()) {
                // The world check comes first because distance across worlds throws; with a radius
                // of 20, a player at 20.0 blocks hears the cry and one at 20.1 does not.
                if (pl != dead && pl.getWorld().equals(deadLoc.getWorld()) && pl.getLocation().distance(deadLoc) <= blockDistance) {
                    pl.playSound(pl.getLocation(), Sound.valueOf(plugin.getConfig().getString("DeathCrySound")), plugin.getConfig().getInt("DeathCryVolume"), plugin.getConfig().getInt("DeathCryPitch"));
                }
            }
        }
    }
}
