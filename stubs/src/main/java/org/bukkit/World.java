// Stand-in for the Bukkit API: a world, which prints what players would see.
package org.bukkit;

import java.io.PrintStream;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;

public class World {
    private final PrintStream out;

    public World(PrintStream out) {
        this.out = out;
    }

    public void print(String line) {
        out.println(line);
    }

    public Entity spawnEntity(Location location, EntityType type) {
        // Only FIREWORK gets its own class here; Bukkit returns each type's own entity.
        return type == EntityType.FIREWORK ? new Firework(location) : new Entity(type, location);
    }

    public void spawnParticle(Particle particle, Location location, int count) {
        print(count + " " + particle + " particles at " + location);
    }

    public void strikeLightningEffect(Location location) {
        print("lightning at " + location);
    }
}
