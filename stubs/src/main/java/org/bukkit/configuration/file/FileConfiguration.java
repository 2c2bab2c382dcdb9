// Stand-in for the Bukkit API: a plugin's settings, kept in a YAML file, each key falling back to its default.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults;
    private boolean copyDefaults;

    public FileConfiguration(Map<String, Object> defaults) {
        this.defaults = defaults;
    }

    public Options options() {
        return new Options();
    }

    public Object get(String path) {
        // Keys are flat here, so a dotted path is one key; Bukkit reads a.b as b inside section a.
        return values.containsKey(path) ? values.get(path) : defaults.get(path);
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String path) {
        // A value that is not a Boolean gives false here; Bukkit falls back to the default's
        // boolean instead.
        return get(path) instanceof Boolean value && value;
    }

    public int getInt(String path) {
        return get(path) instanceof Number value ? value.intValue() : 0;
    }

    public void set(String path, Object value) {
        values.put(path, value);
    }

    /** Reads the file's values, where it exists. */
    public void load(File file) {
        if (!file.exists()) return;
        try (Reader in = Files.newBufferedReader(file.toPath())) {
            Map<String, Object> read = new Yaml().load(in);
            if (read != null) values.putAll(read);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Writes the values, with the defaults under them when copyDefaults is on. */
    public void save(File file) {
        Map<String, Object> all = new LinkedHashMap<>();
        if (copyDefaults) all.putAll(defaults);
        all.putAll(values);
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        try (Writer out = Files.newBufferedWriter(file.toPath())) {
            new Yaml(options).dump(all, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public class Options {
        public Options copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }
    }
}
