/*
 * Builds a generator block item for one of five ore types and gives it to a named online player in
 * response to the dudergen give command. onCommand checks the label, the permission and the
 * argument count, then matches the third argument against the ore names. Each branch builds a
 * single-block ItemStack with three lore lines and a display name read from the plugin config,
 * with '&' codes turned into colour codes. The item goes into the recipient's inventory if a slot
 * is free and is otherwise dropped at their feet. The plugin reference is the only shared state
 * and is used only for config lookups.
 */
package zalrovex.gen;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GiveGeneratorCommand implements CommandExecutor {

    /**
     * Set once by the constructor and used to look up messages and item names in the plugin
     * config.
     */
    ZalrovexGenMain plugin;
	
	public GiveGeneratorCommand(ZalrovexGenMain plugin) {
    	this.plugin = plugin;
    }
	
	/**
	 * Returns true once the generator has been handed out. Every other exit (no permission, the
	 * wrong number of arguments, an unknown player or type) returns false, so the server's usage
	 * reply follows.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		// Only the dudergen label is handled; any other label used to run this executor skips to
		// the final return false.
		if(label.equalsIgnoreCase("dudergen")){
			// A sender without dudergen.give gets the configured no-permission text, with '&'
			// codes translated, before the false return.
			if(!sender.hasPermission("dudergen.give")) {
				String message = plugin.getConfig().getString("no-permission");
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
				
				return false;
			}
			// The expected form is give <player> <type>; any other count sends the improper-usage
			// text and falls through to the final return false.
			if (args.length != 3) {
				String message = plugin.getConfig().getString("improper-usage");
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', message));

				
				
			}
			
			else if (args[0].equals("give")){
				// This point is reached only when args[0] is exactly give, matched
				// case-sensitively. The type in args[2] is matched ignoring case, and any type
				// other than coal, gold, iron, diamond or emerald ends at the final return false
				// with no message.
				if (args[2].equalsIgnoreCase("coal")) {
					// getPlayer resolves the name in args[1] against online players. A null result
					// means no match and is handled after the item is built.
					Player coalRecipient = sender.getServer().getPlayer(args[1]);
					ItemStack coalgen = new ItemStack(Material.COAL_BLOCK, 1);
					ArrayList<String> coalLore = new ArrayList<String>();
					// The empty first entry puts a blank lore line above the two text lines.
					coalLore.add("");
					coalLore.add(ChatColor.GRAY + "Place down this Coal Generator");
					coalLore.add(ChatColor.GRAY + "To Produce Coal!");			
					coalgen.getItemMeta().setLore(coalLore);
					// getItemMeta returns a copy, so the lore and name set on this copy reach the
					// item only once setItemMeta writes it back.
					ItemMeta coalgenmeta = coalgen.getItemMeta();
					coalgenmeta.setLore(coalLore);
					// Each ore type reads its own <type>gen-name key; for example, gold reads
					// goldgen-name.
					String displayName = plugin.getConfig().getString("coalgen-name");
					coalgenmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', displayName));
					coalgen.setItemMeta(coalgenmeta);
					
					if (coalRecipient == null) {
						sender.sendMessage("Invalid Player");
						return false;

					}
					else {
						// firstEmpty returns -1 when every slot is taken, and in that case the
						// item is dropped at the player's location instead of being added.
						if(coalRecipient.getInventory().firstEmpty() == -1) {
							coalRecipient.getWorld().dropItem(coalRecipient.getLocation(), coalgen);
						}else {
							coalRecipient.getInventory().addItem(coalgen);
						}
						// Returning true stops the server from sending the command's usage text.
						return true;
					}
				}else if(args[2].equalsIgnoreCase("gold")) {
					// The gold, iron, diamond and emerald branches repeat the coal steps, each
					// with its own block material, lore colour and config name key.
					Player goldRecipient = sender.getServer().getPlayer(args[1]);
					ItemStack goldgen = new ItemStack(Material.GOLD_BLOCK, 1);
					ArrayList<String> goldLore = new ArrayList<String>();
					goldLore.add("");
					goldLore.add(ChatColor.GOLD + "Place down this Gold Generator");
					goldLore.add(ChatColor.GOLD + "To Produce Gold!");			
					goldgen.getItemMeta().setLore(goldLore);
					ItemMeta goldgenmeta = goldgen.getItemMeta();
					goldgenmeta.setLore(goldLore);
					String displayName = plugin.getConfig().getString("goldgen-name");
					goldgenmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', displayName));
					goldgen.setItemMeta(goldgenmeta);
					
					if (goldRecipient == null) {
						sender.sendMessage("Invalid Player");
						return false;
					}
					else {
						if(goldRecipient.getInventory().firstEmpty() == -1) {
							goldRecipient.getWorld().dropItem(goldRecipient.getLocation(), goldgen);
						}
						else {
							goldRecipient.getInventory().addItem(goldgen);
						}
						return true;
					}
				}else if(args[2].equalsIgnoreCase("iron")) {
					Player ironRecipient = sender.getServer().getPlayer(args[1]);
					ItemStack irongen = new ItemStack(Material.IRON_BLOCK, 1);
					ArrayList<String> ironLore = new ArrayList<String>();
					ironLore.add("");
					ironLore.add(ChatColor.WHITE + "Place down this Iron Generator");
					ironLore.add(ChatColor.WHITE + "To Produce Iron!");			
					irongen.getItemMeta().setLore(ironLore);
					ItemMeta irongenmeta = irongen.getItemMeta();
					irongenmeta.setLore(ironLore);
					String displayName = plugin.getConfig().getString("irongen-name");
					irongenmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', displayName));
					irongen.setItemMeta(irongenmeta);
					
					if (ironRecipient == null) {
						sender.sendMessage("Invalid Player");
						return false;
					}
					else {
						if(ironRecipient.getInventory().firstEmpty() == -1) {
							ironRecipient.getWorld().dropItem(ironRecipient.getLocation(), irongen);
						}
						else {
							ironRecipient.getInventory().addItem(irongen);
						}
						return true;
					}
					
				}else if(args[2].equalsIgnoreCase("diamond")) {
					// The diamond lore says Diamonds in the plural, as the emerald lore does.
					Player diamondRecipient = sender.getServer().getPlayer(args[1]);
					ItemStack diamondgen = new ItemStack(Material.DIAMOND_BLOCK, 1);
					ArrayList<String> diamondLore = new ArrayList<String>();
					diamondLore.add("");
					diamondLore.add(ChatColor.AQUA + "Place down this Diamond Generator");
					diamondLore.add(ChatColor.AQUA + "To Produce Diamonds!");
					diamondgen.getItemMeta().setLore(diamondLore);
					ItemMeta diamondgenmeta = diamondgen.getItemMeta();
					diamondgenmeta.setLore(diamondLore);
					String displayName = plugin.getConfig().getString("diamondgen-name");
					diamondgenmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', displayName));
					diamondgen.setItemMeta(diamondgenmeta);
					
					if(diamondRecipient == null) {
						sender.sendMessage("Invalid Player");
						return false;
					}
					else {
						if(diamondRecipient.getInventory().firstEmpty() == -1) {
							diamondRecipient.getWorld().dropItem(diamondRecipient.getLocation(), diamondgen);
						}
						else {
							diamondRecipient.getInventory().addItem(diamondgen);
						}
						return true;
					}
					
				}else if(args[2].equalsIgnoreCase("emerald")) {
					// The emerald branch uses EMERALD_BLOCK, green lore and the emeraldgen-name
					// key.
					Player emeraldRecipient = sender.getServer().getPlayer(args[1]);
					ItemStack emeraldgen = new ItemStack(Material.EMERALD_BLOCK, 1);
					ArrayList<String> emeraldLore = new ArrayList<String>();
					emeraldLore.add("");
					emeraldLore.add(ChatColor.GREEN + "Place down this Emerald Generator");
					emeraldLore.add(ChatColor.GREEN + "To Produce Emeralds!");
					emeraldgen.getItemMeta().setLore(emeraldLore);
					ItemMeta emeraldgenmeta = emeraldgen.getItemMeta();
					emeraldgenmeta.setLore(emeraldLore);
					String displayName = plugin.getConfig().getString("emeraldgen-name");
					emeraldgenmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', displayName));
					emeraldgen.setItemMeta(emeraldgenmeta);
					
					if(emeraldRecipient == null) {
						sender.sendMessage("Invalid Player");
						return false;
					}
					else {
						if(emeraldRecipient.getInventory().firstEmpty() == -1) {
							emeraldRecipient.getWorld().dropItem(emeraldRecipient.getLocation(), emeraldgen);
						}
						else {
							emeraldRecipient.getInventory().addItem(emeraldgen);
						}
						return true;
					}
					
					
				}
			}
		}

		// This line is reached for a wrong label, a wrong argument count, a first argument other
		// than give, or an unknown type.
		return false;
	}
}
