package me.syveRex.nbdEffects;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import server.StandInServer;

/**
 * Each test starts the plugin as the stand-in server's console start does, feeds it console lines
 * and reads back what it printed.
 */
class NbdEffectsTest {
	/**
	 * JUnit gives each test a new empty folder, which becomes the server's folder, so a config.yml
	 * written by one test never reaches another.
	 */
	@TempDir
	File folder;
	/**
	 * Collects what the server, worlds and players print; start leaves earlier text in it, while
	 * run resets it before each batch.
	 */
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private StandInServer server;

	/** Starts the server, with config.yml holding the given lines where there are any. */
	private String start(String... config) throws Exception {
		// With no lines, no file is written beforehand, so the plugin's enabling alone decides
		// what config.yml holds.
		if (config.length > 0) {
			Files.createDirectories(configFile().getParent());
			Files.write(configFile(), java.util.List.of(config));
		}
		// Building the server also makes it the static Bukkit server, so it must come before load
		// enables the plugin.
		server = new StandInServer(folder, new PrintStream(printed, true));
		// The build output folder is loaded as if it were the plugin jar, so these tests need
		// compiled classes and resources, plugin.yml included.
		server.load(new File("target/classes"));
		// The buffer is fresh for this test, so this is exactly what enabling printed.
		return printed.toString();
	}

	/** Runs console lines and gives what they printed, colour codes left out. */
	private String run(String... lines) {
		// Without this reset, text from earlier batches would end up in the result.
		printed.reset();
		for (String line : lines) server.run(line);
		// § plus any one character counts as a colour code, so a message such as "§aConfig
		// reloaded." comes back as "Config reloaded.".
		return printed.toString().replaceAll("§.", "");
	}

	/**
	 * The path is the server's plugins/<name> data folder plus config.yml, with nbdEffects as the
	 * plugin name.
	 */
	private Path configFile() {
		return folder.toPath().resolve("plugins/nbdEffects/config.yml");
	}

	// enabling

	@Test
	void enablingWritesDefaultConfigAndRegistersCommandAndListeners() throws Exception {
		// The only printed line is the server's own line after enabling.
		assertEquals("enabled nbdEffects\n", start());
		// The written file must match the config.yml bundled on the classpath exactly.
		assertEquals(new String(getClass().getResourceAsStream("/config.yml").readAllBytes()), Files.readString(configFile()));
		// The * node grants every node, so this one batch reaches each feature under the default
		// settings.
		String out = run("join A 0 64 0 *", "join B 3 64 0 *", "chat A gg", "cmd A deatheffect reload", "shoot A B 5", "die B A");
		for (String effect : new String[] {"sound to A: ENTITY_PLAYER_LEVELUP", "firework at", "<A> Good Game", "message to A: Config reloaded.",
				"message to A: B has 15 health left.", "lightning at", "VILLAGER_ANGRY", "broadcast:", "ENTITY_GHAST_SCREAM"}) {
			assertTrue(out.contains(effect), effect);
		}
	}

	// /deatheffect <feature> <on|off>

	@Test
	void switchSavesFlagAndFeatureFollows() throws Exception {
		start();
		run("join A 0 64 0 nbdeffect.admin nbdeffect.lightning", "join B 3 64 0 *");
		// Each pair is the command word and the config key that it saves to.
		String[][] features = {{"lightning", "LightningEnabled"}, {"deathcry", "DeathCryEnabled"}, {"joinfirework", "JoinFireworkEnabled"}, {"joinsound", "JoinSoundEnabled"}};
		for (String[] feature : features) {
			assertEquals("message to A: Feature disabled.\n", run("cmd A deatheffect " + feature[0] + " off"));
			// The flag must be written to the file at once, not just held in memory.
			assertTrue(Files.readString(configFile()).contains(feature[1] + ": false"), feature[1]);
		}
		// C holds *, yet with every switch off neither its join nor B's death may play a sound,
		// launch a firework or strike lightning.
		String out = run("join C 0 64 0 *", "die B A");
		assertFalse(out.contains("sound") || out.contains("firework") || out.contains("lightning"), out);
		assertEquals("message to A: Feature enabled.\n", run("cmd A deatheffect lightning on"));
		assertTrue(Files.readString(configFile()).contains("LightningEnabled: true"));
		// Lightning strikes at the victim B's position, not at the killer's.
		assertTrue(run("die B A").contains("lightning at 3.0 64.0 0.0"));
	}

	@Test
	void switchWithoutPermissionOrWithOtherWordSendsNoPermission() throws Exception {
		start();
		run("join A 0 64 0 *", "join B 3 64 0");
		String noPerm = "You do not have permission to do that.\n";
		assertEquals("message to B: " + noPerm, run("cmd B deatheffect lightning off"));
		// A word other than on or off gets the same refusal as a missing permission, even from a
		// player who holds *.
		assertEquals("message to A: " + noPerm, run("cmd A deatheffect lightning maybe"));
		// Neither refused command changed the saved flag.
		assertTrue(Files.readString(configFile()).contains("LightningEnabled: true"));
	}

	// /deatheffect reload

	@Test
	void reloadPicksUpEditAndNeedsSameAdminNodeAsSwitches() throws Exception {
		start();
		run("join A 0 64 0 nbdeffect.admin", "join B 3 64 0");
		// The file is edited directly, so the reply proves that reload read the file again.
		Files.writeString(configFile(), Files.readString(configFile()).replace("Config reloaded.", "Reloaded again."));
		assertEquals("message to A: Reloaded again.\n", run("cmd A deatheffect reload"));
		// B lacks nbdeffect.admin, the same node that allows the feature switches.
		assertEquals("message to B: You do not have permission to do that.\n", run("cmd B deatheffect reload"));
	}

	// chat shortcuts

	@Test
	void chatShortcutsAreReplacedForPermittedPlayerOnly() throws Exception {
		start();
		run("join A 0 64 0 nbdeffect.chat.gg nbdeffect.chat.gf nbdeffect.chat.lol nbdeffect.chat.glhf", "join B 3 64 0");
		// Every mix of upper and lower case is replaced, "gl hf" with a space counts as one glhf,
		// and the commas stay in place.
		assertEquals("<A> Good Game Good Game Good Game Good Game, Good Fight Good Fight Good Fight Good Fight,"
				+ " Laughing Out Loud Laughing Out Loud Laughing Out Loud Laughing Out Loud Laughing Out Loud Laughing Out Loud Laughing Out Loud Laughing Out Loud,"
				+ " Good Luck Have Fun Good Luck Have Fun Good Luck Have Fun Good Luck Have Fun\n",
				run("chat A gg Gg gG GG, gf Gf gF GF, lol Lol lOl loL LOl lOL LoL LOL, gl hf glhf GL HF GLHF"));
		// Without the nodes, the text passes through unchanged.
		assertEquals("<B> gg lol\n", run("chat B gg lol"));
	}

	// join sound and fireworks

	@Test
	void joinPlaysSoundAndThreeFireworksForPermittedPlayer() throws Exception {
		start();
		assertEquals("sound to A: ENTITY_PLAYER_LEVELUP volume 1.0 pitch 1.0\n"
				+ "firework at 0.0 64.0 0.0: [colour #5FBFDF, fade #FF00FF, type BALL_LARGE], power 0\n"
				+ "firework at 0.0 64.0 0.0: [colour #3F5F9F, fade #800080, type BALL_LARGE], power 0\n"
				+ "firework at 0.0 64.0 0.0: [colour #203FDF, fade #FFFF00, type BALL_LARGE], power 0\n",
				run("join A 0 64 0 nbdeffect.joinsound nbdeffect.firework"));
		// A player with no nodes gets neither the sound nor the fireworks.
		assertEquals("", run("join B 0 64 0"));
	}

	// death cry

	@Test
	void deathWithoutKillerCriesToDeadAndPlayersWithinRadiusInSameWorldOnly() throws Exception {
		start();
		// D is in another world, B is 5 blocks from A (a 3-4 offset) and C is 11 blocks away.
		run("join A 0 64 0 *", "join D nether 0 64 0", "join B 3 64 4", "join C 11 64 0");
		String cry = ": ENTITY_GHAST_SCREAM volume 1.0 pitch 1.0\n";
		// Only the dead player and B hear the cry, so the radius lets in 5 blocks but not 11, and
		// no player in another world is reached.
		assertEquals("sound to A" + cry + "sound to B" + cry, run("die A"));
	}

	// kill lightning

	@Test
	void killStrikesLightningAtVictim() throws Exception {
		start();
		run("join A 0 64 0 nbdeffect.lightning", "join B 3 64 0");
		// The kill broadcast is cut out, leaving only the lightning at B's position.
		assertEquals("lightning at 3.0 64.0 0.0\n", run("die B A").replaceAll("broadcast.*\n", ""));
	}

	// kill particles

	@Test
	void killSpawnsParticlesAtKiller() throws Exception {
		start();
		run("join A 0 64 0 nbdeffect.particle", "join B 3 64 0", "join C 6 64 0");
		assertEquals("50 VILLAGER_ANGRY particles at 0.0 64.0 0.0\n", run("die B A").replaceAll("broadcast.*\n", ""));
		// C lacks the particle node, so killing A spawns no particles.
		assertEquals("", run("die A C").replaceAll("broadcast.*\n", ""));
	}

	@Test
	void killSpawnsNoParticlesWhenSwitchedOff() throws Exception {
		// Only this key is written; the other settings fall back to the bundled defaults.
		start("ParticleEnabled: false");
		run("join A 0 64 0 nbdeffect.particle", "join B 3 64 0");
		assertFalse(run("die B A").contains("particles"));
	}

	// kill broadcast

	@Test
	void killBroadcastCountsThisKillAndDeath() throws Exception {
		start();
		run("join A 0 64 0", "join B 3 64 0");
		// The server raises the statistics only after the death handlers have run, so the counts
		// of 1 show that this kill and death are already included.
		assertEquals("broadcast: A (1 kills) killed B (1 deaths)\n", run("die B A"));
		assertEquals("broadcast: A (2 kills) killed B (2 deaths)\n", run("die B A"));
	}

	// bow health

	@Test
	void bowHitTellsShooterHealthLeft() throws Exception {
		start();
		run("join A 0 64 0", "join B 3 64 0");
		// 20 - 6.5 leaves 13.5.
		assertEquals("message to A: B has 13.5 health left.\n", run("shoot A B 6.5"));
		// Armor 10 cuts the 5 damage by 40% to 3, and health carries over from the last shot, so
		// 13.5 - 3 = 10.5.
		assertEquals("message to A: B has 10.5 health left.\n", run("shoot A B 5 10"));
	}

	@Test
	void bowHitOnSelfOrLethalSendsNoMessage() throws Exception {
		start();
		run("join A 0 64 0", "join B 3 64 0");
		assertEquals("", run("shoot A A 5"));
		// 20 damage takes B to 0, which counts as a kill, so no health message goes out; the kill
		// broadcast still prints, which is why this checks contains.
		assertFalse(run("shoot A B 20").contains("message"));
	}
}
