/*
 * On each player join, this listener plays a configured sound to that player and spawns three
 * fireworks at their location. Each action has its own config flag, which the deatheffect command
 * can switch, and its own permission. The sound name, volume and pitch are read from config on
 * every join, so reloaded values apply to the next join. Each firework carries one large-ball
 * effect with a blended color, a fade color, and power 0.
 */
package me.syveRex.nbdEffects.Cosmetic;

import me.syveRex.nbdEffects.Main;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.plugin.Plugin;

public class JoinFirework implements Listener {
	
	private Plugin plugin = Main.getPlugin(Main.class);
	
	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		
		if(plugin.getConfig().getBoolean("JoinSoundEnabled") && player.hasPermission("nbdeffect.joinsound")) {
			// Sound.valueOf needs the exact enum constant name, so a wrong-case or unknown
			// JoinSound throws IllegalArgumentException. Volume and pitch are read with getInt, so
			// only whole numbers such as 1 or 2 are passed.
			player.playSound(player.getLocation(), Sound.valueOf(plugin.getConfig().getString("JoinSound")), plugin.getConfig().getInt("JoinVolume"), plugin.getConfig().getInt("JoinPitch"));
		}
		
		if(plugin.getConfig().getBoolean("JoinFireworkEnabled") && player.hasPermission("nbdeffect.firework")) {
			Firework fw = (Firework) player.getWorld().spawnEntity(player.getLocation(), EntityType.FIREWORK);
			FireworkMeta fwm = fw.getFireworkMeta();
			
			// The inner mix of white and purple is computed first and then mixed with aqua, giving
			// a single burst color. The fuchsia fade color appears as the burst dies out.
			FireworkEffect effect = FireworkEffect.builder().withColor(Color.AQUA.mixColors(Color.WHITE.mixColors(Color.PURPLE))).withFade(Color.FUCHSIA).with(FireworkEffect.Type.BALL_LARGE).build();
			fwm.addEffect(effect);
			// Power 0 is the shortest flight, so the burst goes off just above the player.
			fwm.setPower(0);
			// Edits to the meta take effect on the spawned firework only once it is set back.
			fw.setFireworkMeta(fwm);		
			
			// The second and third fireworks repeat these steps at the same spot, with different
			// colors and fades.
			Firework fw1 = (Firework) player.getWorld().spawnEntity(player.getLocation(), EntityType.FIREWORK);

			FireworkMeta fwm1 = fw1.getFireworkMeta();

			FireworkEffect effect1 = FireworkEffect.builder().withColor(Color.NAVY.mixColors(Color.WHITE.mixColors(Color.TEAL))).withFade(Color.PURPLE).with(FireworkEffect.Type.BALL_LARGE).build();
			fwm1.addEffect(effect1);
			fwm1.setPower(0);
			fw1.setFireworkMeta(fwm1);		
			
			Firework fw2 = (Firework) player.getWorld().spawnEntity(player.getLocation(), EntityType.FIREWORK);
			FireworkMeta fwm2 = fw2.getFireworkMeta();
			
			FireworkEffect effect2 = FireworkEffect.builder().withColor(Color.BLUE.mixColors(Color.AQUA.mixColors(Color.PURPLE))).withFade(Color.YELLOW).with(FireworkEffect.Type.BALL_LARGE).build();
			fwm2.addEffect(effect2);
			fwm2.setPower(0);
			fw2.setFireworkMeta(fwm2);
		}
	}
}
