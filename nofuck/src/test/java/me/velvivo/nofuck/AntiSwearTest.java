/*
 * Runs the plug-in end to end on the in-process Server, which takes lines like "Alice: text" as
 * player lines and bare lines as console lines. Replies are caught from System.out, where each
 * sender prints "name <- message". Messages logged to the "Minecraft" logger are caught by a
 * filter on that logger. A restart reads again the config.yml saved in the test's folder.
 */
package me.velvivo.nofuck;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class AntiSwearTest {
	/**
	 * This is the notice Alice gets for a blocked English line, and println adds the newline.
	 */
	private static final String BLOCKED = "\u00a7c[AntiSwear] Hello \u00a7fAlice\u00a7c Please Do Not Swear On The Server (Player Message Blocked!)\n";

	/**
	 * JUnit makes a new empty folder for each test, so a config.yml written by one test is never
	 * read by another.
	 */
	@TempDir
	Path plugins;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final StringBuilder log = new StringBuilder();
	private Server server;
	private JavaPlugin plugin;

	@BeforeEach
	public void start() throws Exception {
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		// setFilter replaces the filter an earlier test set, and returning true still lets each
		// record be logged.
		Logger.getLogger("Minecraft").setFilter(record -> {
			log.append(record.getMessage()).append('\n');
			return true;
		});
		restart();
	}

	private void restart() throws Exception {
		server = new Server(plugins.toFile());
		plugin = server.enable(getClass().getClassLoader());
	}

	private String run(String line) throws Exception {
		// The buffer is reset first so the result holds only what this one line caused.
		out.reset();
		server.dispatch(line);
		return out.toString(StandardCharsets.UTF_8);
	}

	@Test
	public void enablesPassesCleanChatAndDisables() throws Exception {
		assertTrue(log.toString().contains("AntiSwearversion1.0 is now Enabled"));
		assertEquals("Alice <- <Alice> hello there\n", run("Alice: hello there"));
		plugin.onDisable();
		assertTrue(log.toString().contains("AntiSwearis now disabled"));
	}

	@Test
	public void antiswearSendsHelp() throws Exception {
		String help = run("Alice: /AntiSwear");
		assertTrue(help.startsWith("Alice <- \u00a79[AntiSwear] AntiSwear version 1.0\nAlice <- \u00a7c/antiswearoff "));
		assertTrue(help.contains("Alice <- \u00a7c/antiswearon "));
	}

	@Test
	public void blocksListedWordsForTheSenderAlone() throws Exception {
		// Bob speaks once so he becomes a player who receives broadcasts.
		run("Bob: hi");
		assertEquals("Alice <- " + BLOCKED, run("Alice: what the FuCk is this"));
		assertEquals("Bob <- <Alice> nice class\nAlice <- <Alice> nice class\n", run("Alice: nice class"));
		assertTrue(run("Alice: du Arschloch").startsWith("Alice <- \u00a7c[AntiSwear] Hallo \u00a7fAlice\u00a7c Bitte nicht"));
	}

	@Test
	public void usesWordsAddedToTheSavedConfig() throws Exception {
		Path config = plugins.resolve("AntiSwear/config.yml");
		// This edit works only while the saved list is in flow style, "English: [...]". The
		// capital B in the later chat line then shows that matching ignores case.
		Files.writeString(config, Files.readString(config).replace("English: [", "English: [broccoli, "));
		restart();
		assertEquals("Alice <- " + BLOCKED, run("Alice: I like Broccoli"));
	}

	@Test
	public void playersTurnTheFilterOffAndOn() throws Exception {
		run("Bob: hi");
		assertEquals("Alice <- \u00a79AntiSwear Dissabled\n", run("Alice: /antiswearoff"));
		assertEquals("Bob <- <Alice> shit\nAlice <- <Alice> shit\n", run("Alice: shit"));
		// Only Alice turned the filter off, so Bob's identical line is still blocked, with his
		// name in the notice.
		assertEquals("Bob <- " + BLOCKED.replace("Alice", "Bob"), run("Bob: shit"));
		assertEquals("Alice <- \u00a74You don't have AntiSwear enabled\n", run("Alice: /antiswearoff"));
		assertEquals("Alice <- \u00a79AntiSwear Enabled\n", run("Alice: /antiswearon"));
		assertEquals("Alice <- " + BLOCKED, run("Alice: shit"));
		assertEquals("Alice <- \u00a74You alredy have AntiSwear enabled\n", run("Alice: /antiswearon"));
	}

	@Test
	public void consoleCannotTurnTheFilterOffOrOn() throws Exception {
		// Console lines reach the commands with or without the slash, and each one logs a refusal.
		run("/antiswearoff");
		run("antiswearon");
		assertTrue(log.toString().endsWith("can only be used ingame\nThe antiSwear Disable/enabler can only be used ingame\n"));
	}
}
