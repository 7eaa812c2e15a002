/*
 * Turns a broken generator block back into a generator item that can be placed again. When a
 * player breaks a coal, gold, iron, diamond or emerald block whose location is in
 * GenPlaceEvent.genLocation, onBreak removes that location from the list. It then builds a
 * one-item stack of the same block, carrying the lore line GenPlaceEvent checks for and a display
 * name from the config, and sets the block to air. The config key generator-to-inventory chooses
 * whether the stack goes into the player's inventory or is dropped at the block; the two branches
 * otherwise repeat the same five cases. Blocks whose location is not in the shared list are not
 * touched by this listener.
 */
package zalrovex.gen;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GenBreakEvent implements Listener {

    /**
     * Used only to read config values; it is set once, by the constructor.
     */
    ZalrovexGenMain plugin;

    public GenBreakEvent(ZalrovexGenMain plugin) {
        this.plugin = plugin;

    }

    /**
     * Runs for every block broken on the server. The five material checks are separate ifs, but a
     * block has one type, so at most one of them matches per event.
     */
    @EventHandler
    public void onBreak(BlockBreakEvent event) {

        Block block = event.getBlock();
        Material material = block.getType();
        Location blockLocation = block.getLocation();
        Player player = event.getPlayer();

        // The key is read on each break, so a config reloaded into the plugin takes effect on the
        // next break.
        String toInventory = plugin.getConfig().getString("generator-to-inventory");

        // Only the text true, in any letter case, selects the inventory branch. Any other text,
        // such as yes, goes to the else branch, which drops the item on the ground.
        if (toInventory.equalsIgnoreCase("true")) {

            // Both tests are needed, because a plain coal block placed without generator lore
            // never enters genLocation. This listener and the place task both take the location
            // from Block.getLocation, so the same block position gives equal Location values.
            if (material.equals(Material.COAL_BLOCK) && GenPlaceEvent.genLocation.contains(blockLocation)) {
                // The location is removed here and the block is set to air below. On its next run
                // the place task finds the block is no longer coal, cancels itself, removes its
                // hologram and calls remove again, which finds nothing and leaves the list
                // unchanged.
                GenPlaceEvent.genLocation.remove(blockLocation);

                ItemStack coalBlock = new ItemStack(Material.COAL_BLOCK, 1);

                // The lore must match GenPlaceEvent's check exactly, colour code included, because
                // that check looks for the grey "Place down this Coal Generator" line. Changing
                // this text or its colour here would stop the returned item from working as a
                // generator when it is placed again. The empty first entry only adds a blank lore
                // line.
                ArrayList<String> lore = new ArrayList<String>();
                lore.add("");
                lore.add(ChatColor.GRAY + "Place down this Coal Generator");
                lore.add(ChatColor.GRAY + "To Produce Coal!");

                coalBlock.getItemMeta().setLore(lore);

                ItemMeta coalMeta = coalBlock.getItemMeta();
                coalMeta.setLore(lore);

                // The name is read from the coalgen-name key, and ampersand codes in it become
                // colour codes, so a value like &6Coal Gen shows in gold.
                String displayName = plugin.getConfig().getString("coalgen-name");
                coalMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', displayName));

                // Stores the edited meta back on the stack; changes made to the ItemMeta object
                // appear on the item only after this call.
                coalBlock.setItemMeta(coalMeta);

                // What does not fit in a full inventory drops at the block, as in the branch below.
                for (ItemStack rest : player.getInventory().addItem(coalBlock).values()) {
                    // addItem returns the stacks it could not place. With room in the inventory
                    // that map is empty and nothing drops; with a full inventory the single
                    // generator comes back here and is dropped at the block.
                    blockLocation.getWorld().dropItem(blockLocation, rest);
                }

                // Setting the block to air removes it here, and it also makes the place task's
                // next type check fail, which ends that task.
                block.setType(Material.AIR);

            }

            // Same steps as the coal case, with gold lore and the goldgen-name key. The gold lore
            // line must stay identical to the one GenPlaceEvent tests for gold blocks.
            if (material.equals(Material.GOLD_BLOCK) && GenPlaceEvent.genLocation.contains(blockLocation)) {
                GenPlaceEvent.genLocation.remove(blockLocation);

                ItemStack goldBlock = new ItemStack(Material.GOLD_BLOCK, 1);

                ArrayList<String> lore = new ArrayList<String>();
                lore.add("");
                lore.add(ChatColor.GOLD + "Place down this Gold Generator");
                lore.add(ChatColor.GOLD + "To Produce Gold!");

                goldBlock.getItemMeta().setLore(lore);

                ItemMeta goldMeta = goldBlock.getItemMeta();
                goldMeta.setLore(lore);

                String displayName = plugin.getConfig().getString("goldgen-name");
                goldMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', displayName));

                goldBlock.setItemMeta(goldMeta);

                for (ItemStack rest : player.getInventory().addItem(goldBlock).values()) {
                    blockLocation.getWorld().dropItem(blockLocation, rest);
                }

                block.setType(Material.AIR);

            }

            // Same steps for iron, using white lore and the irongen-name key.
            if (material.equals(Material.IRON_BLOCK) && GenPlaceEvent.genLocation.contains(blockLocation)) {
                GenPlaceEvent.genLocation.remove(blockLocation);

                ItemStack ironBlock = new ItemStack(Material.IRON_BLOCK, 1);

                ArrayList<String> lore = new ArrayList<String>();
                lore.add("");
                lore.add(ChatColor.WHITE + "Place down this Iron Generator");
                lore.add(ChatColor.WHITE + "To Produce Iron!");

                ironBlock.getItemMeta().setLore(lore);

                ItemMeta ironMeta = ironBlock.getItemMeta();
                ironMeta.setLore(lore);

                String displayName = plugin.getConfig().getString("irongen-name");
                ironMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', displayName));

                ironBlock.setItemMeta(ironMeta);

                for (ItemStack rest : player.getInventory().addItem(ironBlock).values()) {
                    blockLocation.getWorld().dropItem(blockLocation, rest);
                }

                block.setType(Material.AIR);


            }

            // Same steps for diamond, using aqua lore and the diamondgen-name key.
            if (material.equals(Material.DIAMOND_BLOCK) && GenPlaceEvent.genLocation.contains(blockLocation)) {
                GenPlaceEvent.genLocation.remove(blockLocation);

                ItemStack diamondBlock = new ItemStack(Material.DIAMOND_BLOCK, 1);

                ArrayList<String> lore = new ArrayList<String>();
                lore.add("");
                lore.add(ChatColor.AQUA + "Place down this Diamond Generator");
                lore.add(ChatColor.AQUA + "To Produce Diamonds!");

                diamondBlock.getItemMeta().setLore(lore);

                ItemMeta diamondMeta = diamondBlock.getItemMeta();
                diamondMeta.setLore(lore);

                String displayName = plugin.getConfig().getString("diamondgen-name");
                diamondMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', displayName));

                diamondBlock.setItemMeta(diamondMeta);

                for (ItemStack rest : player.getInventory().addItem(diamondBlock).values()) {
                    blockLocation.getWorld().dropItem(blockLocation, rest);
                }

                block.setType(Material.AIR);

            }

            // Same steps for emerald, using green lore and the emeraldgen-name key.
            if (material.equals(Material.EMERALD_BLOCK) && GenPlaceEvent.genLocation.contains(blockLocation)) {
                GenPlaceEvent.genLocation.remove(blockLocation);

                ItemStack emeraldBlock = new ItemStack(Material.EMERALD_BLOCK, 1);

                ArrayList<String> lore = new ArrayList<String>();
                lore.add("");
                lore.add(ChatColor.GREEN + "Place down this Emerald Generator");
                lore.add(ChatColor.GREEN + "To Produce Emeralds!");

                emeraldBlock.getItemMeta().setLore(lore);

                ItemMeta emeraldMeta = emeraldBlock.getItemMeta();
                emeraldMeta.setLore(lore);

                String displayName = plugin.getConfig().getString("emeraldgen-name");
                emeraldMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', displayName));

                emeraldBlock.setItemMeta(emeraldMeta);

                for (ItemStack rest : player.getInventory().addItem(emeraldBlock).values()) {
                    blockLocation.getWorld().dropItem(blockLocation, rest);
                }

                block.setType(Material.AIR);

            }



        } else {

            // Reached when generator-to-inventory holds anything but true. The five cases below
            // build the same items as above, but instead of using the inventory they drop every
            // returned generator at the broken block.
            if (material.equals(Material.COAL_BLOCK) && GenPlaceEvent.genLocation.contains(blockLocation)) {
                GenPlaceEvent.genLocation.remove(blockLocation);

                ItemStack coalBlock = new ItemStack(Material.COAL_BLOCK, 1);

                ArrayList<String> lore = new ArrayList<String>();
                lore.add("");
                lore.add(ChatColor.GRAY + "Place down this Coal Generator");
                lore.add(ChatColor.GRAY + "To Produce Coal!");

                coalBlock.getItemMeta().setLore(lore);

                ItemMeta coalMeta = coalBlock.getItemMeta();
                coalMeta.setLore(lore);

                String displayName = plugin.getConfig().getString("coalgen-name");
                coalMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', displayName));

                coalBlock.setItemMeta(coalMeta);

                // dropItem spawns the stack at the block's corner coordinates, which is where
                // Block.getLocation points, and the player must pick it up.
                blockLocation.getWorld().dropItem(blockLocation, coalBlock);

                // As in the inventory branch, this is what ends the place task for this block on
                // its next run.
                block.setType(Material.AIR);

            }

            // Gold case of the drop branch, matching the gold case of the inventory branch.
            if (material.equals(Material.GOLD_BLOCK) && GenPlaceEvent.genLocation.contains(blockLocation)) {
                GenPlaceEvent.genLocation.remove(blockLocation);

                ItemStack goldBlock = new ItemStack(Material.GOLD_BLOCK, 1);

                ArrayList<String> lore = new ArrayList<String>();
                lore.add("");
                lore.add(ChatColor.GOLD + "Place down this Gold Generator");
                lore.add(ChatColor.GOLD + "To Produce Gold!");

                goldBlock.getItemMeta().setLore(lore);

                ItemMeta goldMeta = goldBlock.getItemMeta();
                goldMeta.setLore(lore);

                String displayName = plugin.getConfig().getString("goldgen-name");
                goldMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', displayName));

                goldBlock.setItemMeta(goldMeta);

                blockLocation.getWorld().dropItem(blockLocation, goldBlock);

                block.setType(Material.AIR);

            }

            // Iron case of the drop branch, matching the iron case of the inventory branch.
            if (material.equals(Material.IRON_BLOCK) && GenPlaceEvent.genLocation.contains(blockLocation)) {
                GenPlaceEvent.genLocation.remove(blockLocation);

                ItemStack ironBlock = new ItemStack(Material.IRON_BLOCK, 1);

                ArrayList<String> lore = new ArrayList<String>();
                lore.add("");
                lore.add(ChatColor.WHITE + "Place down this Iron Generator");
                lore.add(ChatColor.WHITE + "To Produce Iron!");

                ironBlock.getItemMeta().setLore(lore);

                ItemMeta ironMeta = ironBlock.getItemMeta();
                ironMeta.setLore(lore);

                String displayName = plugin.getConfig().getString("irongen-name");
                ironMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', displayName));

                ironBlock.setItemMeta(ironMeta);

                blockLocation.getWorld().dropItem(blockLocation, ironBlock);

                block.setType(Material.AIR);


            }

            // Diamond case of the drop branch, matching the diamond case of the inventory branch.
            if (material.equals(Material.DIAMOND_BLOCK) && GenPlaceEvent.genLocation.contains(blockLocation)) {
                GenPlaceEvent.genLocation.remove(blockLocation);

                ItemStack diamondBlock = new ItemStack(Material.DIAMOND_BLOCK, 1);

                ArrayList<String> lore = new ArrayList<String>();
                lore.add("");
                lore.add(ChatColor.AQUA + "Place down this Diamond Generator");
                lore.add(ChatColor.AQUA + "To Produce Diamonds!");

                diamondBlock.getItemMeta().setLore(lore);

                ItemMeta diamondMeta = diamondBlock.getItemMeta();
                diamondMeta.setLore(lore);

                String displayName = plugin.getConfig().getString("diamondgen-name");
                diamondMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', displayName));

                diamondBlock.setItemMeta(diamondMeta);

                blockLocation.getWorld().dropItem(blockLocation, diamondBlock);

                block.setType(Material.AIR);

            }

            // Emerald case of the drop branch, matching the emerald case of the inventory branch.
            if (material.equals(Material.EMERALD_BLOCK) && GenPlaceEvent.genLocation.contains(blockLocation)) {
                GenPlaceEvent.genLocation.remove(blockLocation);

                ItemStack emeraldBlock = new ItemStack(Material.EMERALD_BLOCK, 1);

                ArrayList<String> lore = new ArrayList<String>();
                lore.add("");
                lore.add(ChatColor.GREEN + "Place down this Emerald Generator");
                lore.add(ChatColor.GREEN + "To Produce Emeralds!");

                emeraldBlock.getItemMeta().setLore(lore);

                ItemMeta emeraldMeta = emeraldBlock.getItemMeta();
                emeraldMeta.setLore(lore);

                String displayName = plugin.getConfig().getString("emeraldgen-name");
                emeraldMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', displayName));

                emeraldBlock.setItemMeta(emeraldMeta);

                blockLocation.getWorld().dropItem(blockLocation, emeraldBlock);

                block.setType(Material.AIR);

            }
        }
    }
}
