/*
 * Drives the home plugin through its commands: each test enables it in a fresh temporary folder,
 * runs sethome, home or delhome as one player and compares the first reply gathered in sent;
 * enabling again on the same folder checks what reached disk.
 */
package me.iran.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HomeTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	UUID steve = UUID.randomUUID();
	List<String> sent = new ArrayList<>();
	String noHome = ChatColor.RED + "You don't have a home set";

	Home enable() throws Exception {
		return (Home) Server.enable(folder.getRoot());
	}

	String send(Home home, String command, double x) {
		// At z -0.5 every reply shows Z:-1 after flooring; only x varies between calls.
		Player player = new Player(steve, new Location(() -> "world", x, 64, -0.5), sent::add);
		assertTrue(home.onCommand(player, () -> command, command, new String[0]));
		// Throws if the command sent no reply.
		return sent.remove(0);
	}

	@Test
	public void enableWritesMessagesOnlyWhenAbsent() throws Exception {
		enable();
		var messages = folder.getRoot().toPath().resolve("message.yml");
		// (?s) lets .* span lines, so the three keys need only appear in this order.
		assertTrue(Files.readString(messages).matches("(?s)HOME_SET.*HOME_DELETE.*HOME_INFO.*"));
		Files.writeString(messages, "HOME_SET: mine");
		// Re-enabling kept the edited file, so its HOME_SET text is the reply.
		assertEquals("mine", send(enable(), "sethome", 0));
	}

	@Test
	public void setHomeFloorsSavesAndReplaces() throws Exception {
		Home home = enable();
		// 10.7 floors to 10.
		assertEquals("Set home at X:10 Y:64 Z:-1 World:world", send(home, "sethome", 10.7));
		assertEquals("Set home at X:3 Y:64 Z:-1 World:world", send(home, "sethome", 3));
		assertEquals("Home is at X:3 Y:64 Z:-1 World:world", send(enable(), "home", 0));
	}

	@Test
	public void homeWithoutHomeSaysSo() throws Exception {
		assertEquals(noHome, send(enable(), "home", 0));
	}

	@Test
	public void delHomeDeletesOrSaysNoHome() throws Exception {
		Home home = enable();
		send(home, "sethome", 0);
		assertEquals("Deleted home", send(home, "delhome", 0));
		assertEquals(noHome, send(enable(), "home", 0));
		assertEquals(noHome, send(home, "delhome", 0));
	}

	@Test
	public void consoleGetsNoReply() throws Exception {
		// A sender that is not a Player is expected to get nothing back, though the command still
		// returns true.
		assertTrue(enable().onCommand(sent::add, () -> "sethome", "sethome", new String[0]));
		assertTrue(sent.isEmpty());
	}

	@Test
	public void editedMessageShowsWithColours() throws Exception {
		Home home = enable();
		Files.writeString(folder.getRoot().toPath().resolve("message.yml"), "HOME_SET: '&a%x% %y% %z% %world%'");
		// The edit shows without re-enabling, with &a turned into green.
		assertEquals(ChatColor.GREEN + "3 64 -1 world", send(home, "sethome", 3));
	}
}
