// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final UUID uuid;
	private final Location location;

	public Player(String name, Location location) {
		uuid = UUID.nameUUIDFromBytes(name.getBytes());
		this.location = location;
	}

	public UUID getUniqueId() {
		return uuid;
	}

	public Location getLocation() {
		return location;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println(message);
	}
}
