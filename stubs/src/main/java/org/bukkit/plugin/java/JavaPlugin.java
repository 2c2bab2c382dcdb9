// Stand-in for the Bukkit API: the base of a plugin's main class, set up by the server that loads it.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
    private static final Map<Class<?>, JavaPlugin> loaded = new HashMap<>();

    private final Map<String, Command> commands = new HashMap<>();
    private Server server;
    private File configFile;
    private URLClassLoader loader;
    private FileConfiguration config;

    /**
     * Gives null until init has run for that class; Bukkit's getPlugin throws instead of returning
     * null.
     */
    public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
        return type.cast(loaded.get(type));
    }

    /** Called by the server before onEnable, with what it read from plugin.yml. */
    public void init(Server server, File dataFolder, URLClassLoader loader, Collection<String> commandNames) {
        this.server = server;
        this.configFile = new File(dataFolder, "config.yml");
        this.loader = loader;
        for (String name : commandNames) commands.put(name, new Command(name));
        loaded.put(getClass(), this);
    }

    public void onEnable() {}

    public void onDisable() {}

    public Server getServer() {
        return server;
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    @Override
    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    @Override
    public void reloadConfig() {
        Map<String, Object> defaults = new LinkedHashMap<>();
        try (InputStream in = getResource("config.yml")) {
            if (in != null) defaults.putAll(new Yaml().<Map<String, Object>>load(in));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        config = new FileConfiguration(defaults);
        config.load(configFile);
    }

    @Override
    public void saveConfig() {
        getConfig().save(configFile);
    }

    /** Copies the jar's config.yml, only where no file exists yet. */
    public void saveDefaultConfig() {
        if (configFile.exists()) return;
        try (InputStream in = getResource("config.yml")) {
            configFile.getParentFile().mkdirs();
            Files.copy(in, configFile.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A file from the plugin's own jar, or null. */
    public InputStream getResource(String name) throws IOException {
        URL url = loader.findResource(name);
        return url == null ? null : url.openStream();
    }
}
