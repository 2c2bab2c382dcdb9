// Stand-in for the Bukkit API: the statistics kept per player.
package org.bukkit;

public enum Statistic { DEATHS, PLAYER_KILLS }
