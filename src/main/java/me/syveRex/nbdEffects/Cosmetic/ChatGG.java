package me.syveRex.nbdEffects.Cosmetic;

import me.syveRex.nbdEffects.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.Plugin;

/**
 * Replaces set chat words with configured colored text, one permission node per word group.
 */
public class ChatGG implements Listener {
	
	private Plugin plugin = Main.getPlugin(Main.class);

	/**
	 * Runs on the async chat thread, so it only reads config and edits the event's message.
	 */
	@EventHandler
	public void onChat(AsyncPlayerChatEvent event)	{
		
		Player player = event.getPlayer();
		
		//gg
		if(player.hasPermission("nbdeffect.chat.gg")) {
			// Each case form is checked separately; replace is case-sensitive, so "gg" does not
			// match "GG". Example: "gg GG" is rewritten in two passes.
			if(event.getMessage().toString().contains("gg")) {
				String message = event.getMessage().replace("gg", ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GGmsg")));
				event.setMessage(message);
			}if(event.getMessage().toString().contains("Gg")) {
				String message = event.getMessage().replace("Gg", ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GGmsg")));
				event.setMessage(message);
			}if(event.getMessage().toString().contains("gG")) {
				String message = event.getMessage().replace("gG", ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GGmsg")));
				event.setMessage(message);
			}if(event.getMessage().toString().contains("GG")) {
				String message = event.getMessage().replace("GG", ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GGmsg")));
				event.setMessage(message);
			}
		}
		//gf
		if(player.hasPermission("nbdeffect.chat.gf")) {
			if(event.getMessage().toString().contains("gf")) {
				String message = event.getMessage().replace("gf", ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GFmsg")));
				event.setMessage(message);
			}if(event.getMessage().toString().contains("Gf")) {
				String message = event.getMessage().replace("Gf", ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GFmsg")));
				event.setMessage(message);
			}if(event.getMessage().toString().contains("gF")) {
				String message = event.getMessage().replace("gF", ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GFmsg")));
				event.setMessage(message);
			}if(event.getMessage().toString().contains("GF")) {
				String message = event.getMessage().replace("GF", ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GFmsg")));
				event.setMessage(message);
			}
		}
		//lol
		if(player.hasPermission("nbdeffect.chat.lol")) {
			// Substring matching also hits words that merely contain the letters, such as
			// "lollipop".
			if(event.getMessage().toString().contains("lol")) {
				String message = event.getMessage().replace("lol", ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("LOLmsg")));
				event.setMessage(message);
			}if(event.getMessage().toString().contains("Lol")) {
				String message = event.getMessage().replace("Lol", ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("LOLmsg")));
				event.setMessage(message);
			}if(event.getMessage().toString().contains("lOl")) {
				String message = event.getMessage().replace("lOl", ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("LOLmsg")));
				event.setMessage(message);
			}if(event.getMessage().toString().contains("loL")) {
				String message = event.getMessage().replace("loL", ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("LOLmsg")));
				event.setMessage(message);
			}if(event.getMessage().toString().contains("LOl")) {
				String message = event.getMessage().replace("LOl", ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("LOLmsg")));
				event.setMessage(message);
			}if(event.getMessage().toString().contains("lOL")) {
				String message = event.getMessage().replace("lOL", ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("LOLmsg")));
				event.setMessage(message);
			}if(event.getMessage().toString().contains("LoL")) {
				String message = event.getMessage().replace("LoL", ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("LOLmsg")));
				event.setMessage(message);
			}if(event.getMessage().toString().contains("LOL")) {
				String message = event.getMessage().replace("LOL", ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("LOLmsg")));
				event.setMessage(message);
			}
		}
		//glhf
		if(player.hasPermission("nbdeffect.chat.glhf")) {
			// The spaced forms run before the joined ones; a mixed-case form like "Gl hf" is not
			// matched.
			if(event.getMessage().toString().contains("gl hf")) {
				String message = event.getMessage().replace("gl hf", ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GLHFmsg")));
				event.setMessage(message);
			}if(event.getMessage().toString().contains("glhf")) {
				String message = event.getMessage().replace("glhf", ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GLHFmsg")));
				event.setMessage(message);
			}if(event.getMessage().toString().contains("GL HF")) {
				String message = event.getMessage().replace("GL HF", ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GLHFmsg")));
				event.setMessage(message);
			}if(event.getMessage().toString().contains("GLHF")) {
				String message = event.getMessage().replace("GLHF", ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GLHFmsg")));
				event.setMessage(message);
			}
		}
	}
}
