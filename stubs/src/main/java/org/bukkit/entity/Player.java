// Stand-in for the Bukkit API: a player, with permissions, health and statistics.
package org.bukkit.entity;

import java.util.EnumMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.Statistic;
import org.bukkit.command.CommandSender;

public class Player extends Entity implements CommandSender {
    private final String name;
    private final Set<String> permissions;
    private final Map<Statistic, Integer> statistics = new EnumMap<>(Statistic.class);
    private double health = 20;
    private Player killer;

    public Player(String name, Location location, Set<String> permissions) {
        super(EntityType.PLAYER, location);
        this.name = name;
        this.permissions = permissions;
    }

    public String getName() {
        return name;
    }

    /** True when the player holds the node or *. */
    public boolean hasPermission(String node) {
        // Here * grants every node; Bukkit's own check treats * as an ordinary node.
        return permissions.contains(node) || permissions.contains("*");
    }

    @Override
    public void sendMessage(String message) {
        getWorld().print("message to " + name + ": " + message);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        getWorld().print("sound to " + name + ": " + sound + " volume " + volume + " pitch " + pitch);
    }

    public int getStatistic(Statistic statistic) {
        return statistics.getOrDefault(statistic, 0);
    }

    public void setStatistic(Statistic statistic, int value) {
        statistics.put(statistic, value);
    }

    public double getHealth() {
        return health;
    }

    /**
     * Accepts any value, even below zero; Bukkit throws outside 0 to max health.
     */
    public void setHealth(double health) {
        this.health = health;
    }

    public Player getKiller() {
        return killer;
    }

    public void setKiller(Player killer) {
        this.killer = killer;
    }
}
