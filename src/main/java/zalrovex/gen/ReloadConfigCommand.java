/*
 * Handles the genreload command: after a permission check it rereads the plugin's config file and
 * replies with the reload-message text taken from the freshly loaded config.
 */
package zalrovex.gen;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ReloadConfigCommand implements CommandExecutor {
	
	FileConfiguration config;
    File cFile;
    ZalrovexGenMain plugin;
	
	public ReloadConfigCommand(ZalrovexGenMain plugin) {
    	this.plugin = plugin;
    }

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// A sender without dudergen.reload gets the no-permission text, and returning true
		// suppresses the usage message.
		if (!sender.hasPermission("dudergen.reload")) {
			String message = plugin.getConfig().getString("no-permission");
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
			
			return true;
		}
		if (command.getName().equalsIgnoreCase("genreload") && sender.hasPermission("dudergen.reload")) {
			// reloadConfig runs first so that the reply below is read from the new file contents.
			plugin.reloadConfig();
            config = YamlConfiguration.loadConfiguration(plugin.cFile);
            
            String message = plugin.getConfig().getString("reload-message");
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
			return true;
            
		}

		// This line is reached only when the command name is not genreload.
		return false;
	}

}
