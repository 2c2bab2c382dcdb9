// Stand-in for the Bukkit API: what a plugin asks of the server that runs it.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {
    PluginManager getPluginManager();

    void broadcastMessage(String message);

    Collection<? extends Player> getOnlinePlayers();
}
