// Stand-in for the Bukkit API: what a plugin offers the classes that hold it.
package org.bukkit.plugin;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
    FileConfiguration getConfig();

    void saveConfig();

    void reloadConfig();
}
