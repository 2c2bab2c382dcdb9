/*
 * Broadcasts a server-wide chat message whenever a player is killed by another player. The
 * DeathBroadcast template is filled with both names and their running kill and death totals, and
 * deaths without a player killer produce no broadcast.
 */
package me.syveRex.nbdEffects.Kills;

import me.syveRex.nbdEffects.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Statistic;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.Plugin;

public class DeathMessages implements Listener {
    private Plugin plugin = Main.getPlugin(Main.class);

    @EventHandler
    public void onDeath(PlayerDeathEvent event) {
        if (plugin.getConfig().getBoolean("DeathBroadcastEnabled")) {
            // When getKiller returns null, this instanceof test fails.
            if (event.getEntity().getKiller() instanceof Player) {
                Player killer = event.getEntity().getKiller();
                Player dead = event.getEntity();
                // One is added to each stored statistic so the totals include this death; a killer
                // with 4 recorded kills is shown as 5.
                int newKills = killer.getStatistic(Statistic.PLAYER_KILLS) + 1;
                int newDeaths = dead.getStatistic(Statistic.DEATHS) + 1;
                Bukkit.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("DeathBroadcast")
                        .replace("%totalKills%", String.valueOf(newKills))
                        .replace("%killer%", killer.getName())
                        .replace("%dead%", dead.getName())
                        .replace("%totalDeaths%", String.valueOf(newDeaths))));
            }
        }
    }
}
