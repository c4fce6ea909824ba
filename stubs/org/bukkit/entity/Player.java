// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

// A player passes what it is sent on to out.
public record Player(UUID getUniqueId, Location getLocation, CommandSender out) implements CommandSender {
	@Override
	public void sendMessage(String message) {
		out.sendMessage(message);
	}
}
