/*
 * Plugin entry point. onEnable first loads the config, then binds the deatheffect command to a
 * Commands instance and registers seven event listeners with the server. The listeners and the
 * command read their values through this plugin's getConfig. onDisable does nothing.
 */
package me.syveRex.nbdEffects;

import me.syveRex.nbdEffects.Commands.Commands;
import me.syveRex.nbdEffects.Cosmetic.ChatGG;
import me.syveRex.nbdEffects.Cosmetic.JoinFirework;
import me.syveRex.nbdEffects.DeathCry.DeathCry;
import me.syveRex.nbdEffects.Kills.BowHealth;
import me.syveRex.nbdEffects.Kills.DeathMessages;
import me.syveRex.nbdEffects.Kills.LightningStrike;
import me.syveRex.nbdEffects.Kills.ParticleExplosion;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	@Override
	public void onEnable() {
		//configuration file
		loadConfig();
		
		//special case commands
		getCommand("deatheffect").setExecutor(new Commands(this));

		//Events
		this.getServer().getPluginManager().registerEvents(new LightningStrike(), this);
		this.getServer().getPluginManager().registerEvents(new DeathCry(), this);
		this.getServer().getPluginManager().registerEvents(new JoinFirework(), this);
		this.getServer().getPluginManager().registerEvents(new ChatGG(), this);
		this.getServer().getPluginManager().registerEvents(new DeathMessages(), this);
		this.getServer().getPluginManager().registerEvents(new BowHealth(), this);
		this.getServer().getPluginManager().registerEvents(new ParticleExplosion(), this);
	}

	@Override
	public void onDisable() {}

	/**
	 * copyDefaults(true) lets bundled default values fill keys missing from the saved config.
	 * saveDefaultConfig writes the bundled config.yml only when no file exists yet, so a server's
	 * edited file is kept.
	 */
	public void loadConfig() {
		getConfig().options().copyDefaults(true);
	    saveDefaultConfig();
	}
}
