// Stand-in for the Bukkit server: loads the plugin that plugin.yml names and routes typed commands.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	static final Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));

	public static JavaPlugin enable(File dataFolder) throws ReflectiveOperationException {
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.setDataFolder(dataFolder);
		plugin.onEnable();
		return plugin;
	}

	// Each line: "<player> <world> <x> <y> <z> <command>", or "console <command>".
	public static void main(String[] args) throws ReflectiveOperationException {
		JavaPlugin plugin = enable(new File("plugins", (String) description.get("name")));
		Map<?, ?> commands = (Map<?, ?>) description.get("commands");
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().trim().split("\\s+");
			boolean console = words[0].equals("console");
			int at = console ? 1 : 5;
			String name = words[at];
			CommandSender sender = System.out::println;
			if (!console) {
				double[] xyz = Arrays.stream(words, 2, 5).mapToDouble(Double::parseDouble).toArray();
				sender = new Player(words[0], new Location(() -> words[1], xyz[0], xyz[1], xyz[2]));
			}
			if (commands.containsKey(name)) {
				plugin.onCommand(sender, () -> name, name, Arrays.copyOfRange(words, at + 1, words.length));
			} else {
				System.out.println("Unknown command: " + name);
			}
		}
	}
}
