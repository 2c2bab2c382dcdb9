// Stand-in for the Bukkit API: the kinds of entity that the plugin and the server use.
package org.bukkit.entity;

public enum EntityType { ARROW, FIREWORK, PLAYER }
