/*
 * Tells a player who hits another player with an arrow how much health the target has left, using
 * the BowMessage template from the config. Hits from non-player shooters, self-hits and lethal
 * hits send nothing.
 */
package me.syveRex.nbdEffects.Kills;

import java.text.DecimalFormat;

import me.syveRex.nbdEffects.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.Plugin;

public class BowHealth implements Listener {
    private Plugin plugin = Main.getPlugin(Main.class);

    @EventHandler
    public void onHit(EntityDamageByEntityEvent event) {
        if (plugin.getConfig().getBoolean("BowMessageEnabled")) {
            if (event.getDamager() instanceof Arrow) {
                if (event.getEntity() instanceof Player) {
                    Arrow arrow = (Arrow) event.getDamager();
                    // Arrows from mobs or dispensers have no player shooter
                    if (!(arrow.getShooter() instanceof Player)) return;
                    Player damager = (Player) arrow.getShooter();
                    Player hurt = (Player) event.getEntity();
                    if (damager == hurt) return;
                    DecimalFormat df = new DecimalFormat("#.##");
                    // The hit has not been applied yet when this runs, so the remaining health is
                    // current health minus this hit's final damage; 20 minus 6.5 gives 13.5.
                    double health = hurt.getHealth() - event.getFinalDamage();
                    if (health <= 0) return;
                    // The #.## pattern keeps at most two decimals and drops trailing zeros, so
                    // 13.456 shows as 13.46 and 14.0 shows as 14.
                    String msgHealth = df.format(health);
                    damager.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("BowMessage")
                            .replace("%damager%", damager.getName())
                            .replace("%hurt%", hurt.getName())
                            .replace("%hurtHealth%", msgHealth)));
                }
            }
        }
    }
}
