/*
 * Rewrites chat messages for players who hold per-phrase permissions. Four phrase groups (gg, gf,
 * lol, glhf) each have their own permission and a config key. That key's text, with '&' codes
 * translated, replaces each listed spelling of the phrase. The replacement is a plain,
 * case-sensitive substring replace, so the phrase is also replaced inside longer words: "eggs"
 * becomes "e" + GGmsg + "s". Each check reads the current message, so later checks see the text
 * that earlier replacements put in.
 */
package me.syveRex.nbdEffects.Cosmetic;

import me.syveRex.nbdEffects.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.Plugin;

public class ChatGG implements Listener {
	
	/**
	 * Looked up when Main builds this listener in onEnable, so the registry already holds the
	 * running plugin instance.
	 */
	private Plugin plugin = Main.getPlugin(Main.class);

	@EventHandler
	public void onChat(AsyncPlayerChatEvent event)	{
		
		Player player = event.getPlayer();
		
		//gg
		if(player.hasPermission("nbdeffect.chat.gg")) {
			// Each spelling needs its own check because replace is case-sensitive. For example,
			// "gg hi GG" becomes GGmsg + " hi " + GGmsg after the first and fourth checks. If the
			// configured GGmsg text itself contains a spelling that is checked later, that
			// spelling is replaced again.
			if(event.getMessage().contains("gg")) {
				String message = event.getMessage().replace("gg", ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GGmsg")));
				event.setMessage(message);
			}if(event.getMessage().contains("Gg")) {
				String message = event.getMessage().replace("Gg", ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GGmsg")));
				event.setMessage(message);
			}if(event.getMessage().contains("gG")) {
				String message = event.getMessage().replace("gG", ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GGmsg")));
				event.setMessage(message);
			}if(event.getMessage().contains("GG")) {
				String message = event.getMessage().replace("GG", ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GGmsg")));
				event.setMessage(message);
			}
		}
		//gf
		if(player.hasPermission("nbdeffect.chat.gf")) {
			// The four checks cover every upper/lower combination of the two letters, so any
			// casing of gf is replaced.
			if(event.getMessage().contains("gf")) {
				String message = event.getMessage().replace("gf", ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GFmsg")));
				event.setMessage(message);
			}if(event.getMessage().contains("Gf")) {
				String message = event.getMessage().replace("Gf", ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GFmsg")));
				event.setMessage(message);
			}if(event.getMessage().contains("gF")) {
				String message = event.getMessage().replace("gF", ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GFmsg")));
				event.setMessage(message);
			}if(event.getMessage().contains("GF")) {
				String message = event.getMessage().replace("GF", ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GFmsg")));
				event.setMessage(message);
			}
		}
		//lol
		if(player.hasPermission("nbdeffect.chat.lol")) {
			// All eight casings of the three letters are checked in turn, so "LoL" and "lOl" are
			// replaced just like "lol".
			if(event.getMessage().contains("lol")) {
				String message = event.getMessage().replace("lol", ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("LOLmsg")));
				event.setMessage(message);
			}if(event.getMessage().contains("Lol")) {
				String message = event.getMessage().replace("Lol", ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("LOLmsg")));
				event.setMessage(message);
			}if(event.getMessage().contains("lOl")) {
				String message = event.getMessage().replace("lOl", ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("LOLmsg")));
				event.setMessage(message);
			}if(event.getMessage().contains("loL")) {
				String message = event.getMessage().replace("loL", ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("LOLmsg")));
				event.setMessage(message);
			}if(event.getMessage().contains("LOl")) {
				String message = event.getMessage().replace("LOl", ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("LOLmsg")));
				event.setMessage(message);
			}if(event.getMessage().contains("lOL")) {
				String message = event.getMessage().replace("lOL", ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("LOLmsg")));
				event.setMessage(message);
			}if(event.getMessage().contains("LoL")) {
				String message = event.getMessage().replace("LoL", ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("LOLmsg")));
				event.setMessage(message);
			}if(event.getMessage().contains("LOL")) {
				String message = event.getMessage().replace("LOL", ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("LOLmsg")));
				event.setMessage(message);
			}
		}
		//glhf
		if(player.hasPermission("nbdeffect.chat.glhf")) {
			// "gl hf" is checked before "glhf". Only the all-lower and all-upper spellings are
			// listed, so a mixed form like "Gl hf" is left unchanged.
			if(event.getMessage().contains("gl hf")) {
				String message = event.getMessage().replace("gl hf", ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GLHFmsg")));
				event.setMessage(message);
			}if(event.getMessage().contains("glhf")) {
				String message = event.getMessage().replace("glhf", ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GLHFmsg")));
				event.setMessage(message);
			}if(event.getMessage().contains("GL HF")) {
				String message = event.getMessage().replace("GL HF", ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GLHFmsg")));
				event.setMessage(message);
			}if(event.getMessage().contains("GLHF")) {
				String message = event.getMessage().replace("GLHF", ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GLHFmsg")));
				event.setMessage(message);
			}
		}
	}
}
