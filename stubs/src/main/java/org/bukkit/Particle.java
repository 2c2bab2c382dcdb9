// Stand-in for the Bukkit API: the particles that the plugin spawns.
package org.bukkit;

public enum Particle { VILLAGER_ANGRY }
