/*
 * Runs the stub server three times against one config file, capturing printed output, and checks
 * that a bad setmax keeps the defaults while kick mode with a max of 1 turns a guest away.
 */
package com.zalrarex.servermotd;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertTrue;

import java.io.*;
import java.nio.file.*;
import org.junit.Test;

public class MainTest {
	@Test
	public void setsMaxPlayersAndKicksWhenFull() throws IOException {
		// Removing the file makes the first run start from the bundled default config.
		Files.deleteIfExists(Path.of("plugins/ServerMOTD/config.yml"));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out, true, UTF_8));
		Main.main(new String[] {"setmax", "x"});
		Main.main(new String[] {"setkick", "true"});
		Main.main(new String[] {"setmax", "1"});
		System.setOut(stdout);
		String text = out.toString(UTF_8);
		assertTrue(text.contains("admin: §c[sMotd] §7/sm setmax (number)\nping: 20 max, §6A Minecraft Server\nguest: ALLOWED"));
		assertTrue(text.contains("ping: 1 max, §6A Minecraft Server\nguest: KICK_OTHER §cThe server is full!"));
	}
}
