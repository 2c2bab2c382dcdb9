// Stand-in for a Minecraft server, not the real one: loads one plugin jar and lets its console drive players.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Statistic;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {
    private static final String USAGE = "usage: join NAME [WORLD] X Y Z [PERMISSION...] | chat NAME TEXT... | cmd NAME COMMAND [ARG...]"
            + " | die NAME [KILLER] | shoot SHOOTER TARGET DAMAGE [ARMOR]";

    private final File folder;
    private final PrintStream out;
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();
    private JavaPlugin plugin;

    /** A server whose folder is the given one, printing to out. */
    public StandInServer(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        // Each new server replaces the static one; Bukkit's own setServer throws once a server has
        // been set.
        Bukkit.setServer(this);
    }

    /** java -jar SERVER_JAR PLUGIN_JAR, in the server's folder; console lines on standard input. */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("."), System.out);
        server.load(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) server.run(line);
        server.plugin.onDisable();
    }

    /** Loads the plugin that the jar's (or folder's) plugin.yml names, and enables it. */
    public void load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        Map<String, Object> commands = (Map<String, Object>) description.getOrDefault("commands", Map.of());
        plugin.init(this, new File(folder, "plugins/" + description.get("name")), loader, commands.keySet());
        plugin.onEnable();
        out.println("enabled " + description.get("name"));
    }

    /** Runs one console line. */
    public void run(String line) {
        String[] words = line.trim().split(" +");
        try {
            switch (words[0]) {
            case "join" -> {
                int x = words[2].matches("-?[0-9.]+") ? 2 : 3;
                World world = worlds.computeIfAbsent(x == 2 ? "world" : words[2], name -> new World(out));
                Location at = new Location(world, Double.parseDouble(words[x]), Double.parseDouble(words[x + 1]), Double.parseDouble(words[x + 2]));
                Player player = new Player(words[1], at, Set.of(Arrays.copyOfRange(words, x + 3, words.length)));
                players.put(words[1], player);
                call(new PlayerJoinEvent(player));
            }
            case "chat" -> {
                AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player(words[1]), line.trim().split(" +", 3)[2]);
                call(event);
                out.println("<" + words[1] + "> " + event.getMessage());
            }
            case "cmd" -> {
                Player sender = player(words[1]);
                Command command = Objects.requireNonNull(plugin.getCommand(words[2]));
                String[] args = Arrays.copyOfRange(words, 3, words.length);
                try {
                    command.getExecutor().onCommand(sender, command, words[2], args);
                } catch (RuntimeException e) {
                    out.println("error in /" + words[2] + ": " + e);
                }
            }
            case "die" -> die(player(words[1]), words.length > 2 ? player(words[2]) : null);
            case "shoot" -> {
                Player shooter = player(words[1]);
                Player target = player(words[2]);
                double damage = Double.parseDouble(words[3]);
                // Each armor point, up to 20, takes 4% off the damage.
                double finalDamage = damage * (1 - Math.min(words.length > 4 ? Double.parseDouble(words[4]) : 0, 20) / 25);
                call(new EntityDamageByEntityEvent(new Arrow(shooter), target, damage, finalDamage));
                target.setHealth(target.getHealth() - finalDamage);
                if (target.getHealth() <= 0) die(target, shooter);
            }
            default -> throw new IllegalArgumentException(words[0]);
            }
        } catch (RuntimeException e) {
            out.println(USAGE);
        }
    }

    private Player player(String name) {
        Player player = players.get(name);
        if (player == null) throw new IllegalArgumentException("no player " + name);
        return player;
    }

    private void die(Player dead, Player killer) {
        dead.setKiller(killer);
        call(new PlayerDeathEvent(dead));
        dead.setStatistic(Statistic.DEATHS, dead.getStatistic(Statistic.DEATHS) + 1);
        if (killer != null) killer.setStatistic(Statistic.PLAYER_KILLS, killer.getStatistic(Statistic.PLAYER_KILLS) + 1);
        dead.setHealth(20);
    }

    /** Hands the event to each @EventHandler method that takes it, in the order of registration. */
    private void call(Object event) {
        for (Map.Entry<Listener, Method> handler : handlers) {
            if (!handler.getValue().getParameterTypes()[0].isInstance(event)) continue;
            try {
                handler.getValue().invoke(handler.getKey(), event);
            } catch (InvocationTargetException | IllegalAccessException e) {
                out.println("error in " + handler.getValue().getName() + ": " + (e.getCause() == null ? e : e.getCause()));
            }
        }
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            // Only public methods are found and the plugin argument is unused; Bukkit also takes
            // non-public handlers and calls them in order of priority.
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) handlers.add(new SimpleEntry<>(listener, method));
        }
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public void broadcastMessage(String message) {
        out.println("broadcast: " + message);
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        // Every player who ever joined stays online, and a rejoin under the same name replaces the
        // earlier player.
        return players.values();
    }
}
