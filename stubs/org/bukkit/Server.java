// Bukkit server stand-in: starts the plugin in plugin.yml and routes typed commands.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;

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

	public static void main(String[] args) throws ReflectiveOperationException {
		JavaPlugin plugin = enable(new File("plugins", (String) description.get("name")));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().trim().split("\\s+");
			boolean console = words[0].equals("console");
			String name = words[console ? 1 : 5];
			CommandSender sender = System.out::println;
			if (!console) {
				double[] xyz = Arrays.stream(words, 2, 5).mapToDouble(Double::parseDouble).toArray();
				sender = new Player(UUID.nameUUIDFromBytes(words[0].getBytes()), new Location(() -> words[1], xyz[0], xyz[1], xyz[2]), sender);
			}
			if (((Map<?, ?>) description.get("commands")).containsKey(name)) {
				// The returned boolean is ignored here, whereas Bukkit sends the command's usage
				// text from plugin.yml, if any, when onCommand returns false.
				plugin.onCommand(sender, () -> name, name, new String[0]);
			} else {
				System.out.println("Unknown command: " + name);
			}
		}
	}
}
