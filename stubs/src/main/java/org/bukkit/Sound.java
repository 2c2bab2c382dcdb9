// Stand-in for the Bukkit API: the sounds that config.yml names.
package org.bukkit;

public enum Sound { ENTITY_GHAST_SCREAM, ENTITY_PLAYER_LEVELUP }
