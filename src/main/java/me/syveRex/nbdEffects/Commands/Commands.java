/*
 * Handles the deatheffect command for players. The two-argument form turns a named feature flag in
 * the plugin config on or off and saves it. The one-argument reload form rereads the config file.
 * Every change needs the nbdeffect.admin permission, and each reply is a config message with '&'
 * color codes translated. Senders who are not players get no reply. Every path returns true, so
 * Bukkit never shows the command's usage text.
 */
package me.syveRex.nbdEffects.Commands;

import me.syveRex.nbdEffects.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Commands implements CommandExecutor {
	
	/**
	 * Starts as the instance found through Bukkit's plugin registry, and the constructor then
	 * replaces it with the Main instance passed in.
	 */
	private Plugin plugin = Main.getPlugin(Main.class);
	
	public Commands(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player){
			Player player = (Player) sender;
			
			// Only the deatheffect name is handled; any other command routed to this executor
			// returns true without a reply.
			if(command.getName().equalsIgnoreCase("deatheffect")) {
				
				//enable / disable features
				if(args.length == 2) {
					if(args[0].equalsIgnoreCase("lightning")) {
						// Sending on or off requires admin permission. Any other second word, such
						// as "toggle", also falls to the else branch and gets the no-permission
						// message.
						if(args[1].equalsIgnoreCase("off") && player.hasPermission("nbdeffect.admin")) {
							plugin.getConfig().set("LightningEnabled", false);
							// saveConfig writes the flag to disk so it survives a restart.
							// JoinFirework reads its flags from getConfig on each join, so a
							// change applies to the next join.
							plugin.saveConfig();
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("FeatureDisabled")));
						}else if(args[1].equalsIgnoreCase("on") && player.hasPermission("nbdeffect.admin")) {
							plugin.getConfig().set("LightningEnabled", true);
							plugin.saveConfig();
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("FeatureEnabled")));
						}else {
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("NoPermMSG")));
							return true;
						}
					}
					// These are separate ifs rather than else-ifs, but args[0] can match at most
					// one name, so only one block runs. A first word that matches no name gets no
					// reply.
					if(args[0].equalsIgnoreCase("deathcry")) {
						if(args[1].equalsIgnoreCase("off") && player.hasPermission("nbdeffect.admin")) {
							plugin.getConfig().set("DeathCryEnabled", false);
							plugin.saveConfig();
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("FeatureDisabled")));
						}else if(args[1].equalsIgnoreCase("on") && player.hasPermission("nbdeffect.admin")) {
							plugin.getConfig().set("DeathCryEnabled", true);
							plugin.saveConfig();
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("FeatureEnabled")));
						}else {
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("NoPermMSG")));
							return true;
						}
					}
					if(args[0].equalsIgnoreCase("joinfirework")) {
						if(args[1].equalsIgnoreCase("off") && player.hasPermission("nbdeffect.admin")) {
							plugin.getConfig().set("JoinFireworkEnabled", false);
							plugin.saveConfig();
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("FeatureDisabled")));
						}else if(args[1].equalsIgnoreCase("on") && player.hasPermission("nbdeffect.admin")) {
							plugin.getConfig().set("JoinFireworkEnabled", true);
							plugin.saveConfig();
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("FeatureEnabled")));
						}else {
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("NoPermMSG")));
							return true;
						}
					}
					if(args[0].equalsIgnoreCase("joinsound")) {
						if(args[1].equalsIgnoreCase("off") && player.hasPermission("nbdeffect.admin")) {
							plugin.getConfig().set("JoinSoundEnabled", false);
							plugin.saveConfig();
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("FeatureDisabled")));
						}else if(args[1].equalsIgnoreCase("on") && player.hasPermission("nbdeffect.admin")) {
							plugin.getConfig().set("JoinSoundEnabled", true);
							plugin.saveConfig();
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("FeatureEnabled")));
						}else {
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("NoPermMSG")));
							return true;
						}
					}
				}
				
				//reload message
				if(args.length == 1) {
					if(args[0].equalsIgnoreCase("reload")) {
						if(player.hasPermission("nbdeffect.admin")) {
							// reloadConfig rereads the file, dropping in-memory values that were
							// never saved. The toggles above save first, so they are kept.
							plugin.reloadConfig();
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("ReloadMSG")));
						}else {
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("NoPermMSG")));
							return true;
						}
					}
				}							
			}
			return true;
		}
		return true;
	}
}
