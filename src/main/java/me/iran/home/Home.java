/*
 * Stores one home per player in the plugin's config under the player's UUID and answers the
 * sethome, home and delhome commands. onEnable writes a default message.yml with three templates
 * if none exists. The file field it sets is shared with getMessage, which rereads that file on
 * every call, so onEnable must run before any command. setHome writes the block coordinates and
 * world name, deleteHome removes the whole UUID section, and infoHome only reports. Their success
 * replies go through getMessage.
 */
package me.iran.home;

import java.io.File;
import java.io.IOException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Home extends JavaPlugin {
		/**
		 * Null until onEnable assigns it; getMessage loads templates from it.
		 */
		File file = null;
		
		@Override
		public void onEnable() {
			file = new File(getDataFolder(), "message.yml");
			// An existing message.yml is left untouched, so templates edited by server owners
			// survive restarts.
			if (!file.exists())
			{
				file = new File(getDataFolder(), "message.yml");
				YamlConfiguration msgConfig = YamlConfiguration.loadConfiguration(file);
				
				msgConfig.createSection("HOME_SET");
				msgConfig.set("HOME_SET", "Set home at X:%x% Y:%y% Z:%z% World:%world%");
				
				msgConfig.createSection("HOME_DELETE");
				msgConfig.set("HOME_DELETE", "Deleted home");
				
				msgConfig.createSection("HOME_INFO");
				msgConfig.set("HOME_INFO", "Home is at X:%x% Y:%y% Z:%z% World:%world%");
				
				try {
					msgConfig.save(file);
				} catch (IOException e) {
					
					e.printStackTrace();
				}
			}
		}
		@Override
	    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
			// Non-player senders such as the console get no reply; returning true keeps Bukkit
			// from printing the usage text.
			if(!(sender instanceof Player)){
				return true;
			}
			Player player = (Player)sender;
			if(cmd.getName().equalsIgnoreCase("sethome")){
				setHome(player);
			}
			if(cmd.getName().equalsIgnoreCase("home")){
				infoHome(player);
			}
			if(cmd.getName().equalsIgnoreCase("delhome")) {
				deleteHome(player);
			}
			return true;
		}
		@SuppressWarnings("deprecation")
		public void setHome(Player player) {
			// Both branches end with the same four keys under the UUID; the else branch only
			// creates the paths first. Coordinates are floored to block values, e.g. standing at x
			// 10.7, y 64.0, z -3.2 stores 10, 64 and -4.
			if(getConfig().contains(player.getUniqueId().toString())) {
				getConfig().set(player.getUniqueId().toString() + ".home.x", player.getLocation().getBlockX());
				getConfig().set(player.getUniqueId().toString() + ".home.y", player.getLocation().getBlockY());
				getConfig().set(player.getUniqueId().toString() + ".home.z", player.getLocation().getBlockZ());
				getConfig().set(player.getUniqueId().toString() + ".home.world", player.getLocation().getWorld().getName());
				saveConfig();
				player.sendMessage(getMessage("HOME_SET",player));
			} else {
				getConfig().createSection(player.getUniqueId().toString() + ".home.x");
				getConfig().createSection(player.getUniqueId().toString() + ".home.y");
				getConfig().createSection(player.getUniqueId().toString() + ".home.z");
				getConfig().createSection(player.getUniqueId().toString() + ".home.world");
				getConfig().set(player.getUniqueId().toString() + ".home.x", player.getLocation().getBlockX());
				getConfig().set(player.getUniqueId().toString() + ".home.y", player.getLocation().getBlockY());
				getConfig().set(player.getUniqueId().toString() + ".home.z", player.getLocation().getBlockZ());
				getConfig().set(player.getUniqueId().toString() + ".home.world", player.getLocation().getWorld().getName());
				saveConfig();
				player.sendMessage(getMessage("HOME_SET",player));
			}
		}
		
		@SuppressWarnings("deprecation")
		public void deleteHome(Player player) {
			if(getConfig().contains(player.getUniqueId().toString())) {
				// Setting the UUID path to null drops the whole section, so later contains checks
				// fail and home reports no home set.
				getConfig().set(player.getUniqueId().toString(), null);
				saveConfig();
				player.sendMessage(getMessage("HOME_DELETE",player));
			} else {
				player.sendMessage(ChatColor.RED + "You don't have a home set");
			}	
		}
		
		@SuppressWarnings("deprecation")
		public void infoHome(Player player) {
			// The reply shows the stored home, not the player's current location.
			if(getConfig().contains(player.getUniqueId().toString())) {
				player.sendMessage(getMessage("HOME_INFO",player));
			} else {	
				player.sendMessage(ChatColor.RED + "You don't have a home set");	
			}		
		}
		
		@SuppressWarnings("deprecation")
		public String getMessage(String path, Player player) {
			// Reloaded from disk on each call, so edits to message.yml take effect without a
			// restart.
			YamlConfiguration msgConfig = YamlConfiguration.loadConfiguration(file);
			// Placeholders are filled from the player's stored home, and '&' codes become colour
			// codes. A player with no home stored would see coordinates as 0. A key missing
			// from message.yml is sent as its name.
			return ChatColor.translateAlternateColorCodes('&', msgConfig.getString(path, path).replace("%world%", "" + getConfig().getString(player.getUniqueId().toString() + ".home.world")).replace("%x%", "" + getConfig().getInt(player.getUniqueId().toString() + ".home.x")).replace("%y%", "" + getConfig().getInt(player.getUniqueId().toString() + ".home.y")).replace("%z%", "" + getConfig().getInt(player.getUniqueId().toString() + ".home.z")));
		}
}
