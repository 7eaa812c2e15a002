/*
 * Starts a generator when a player places a coal, gold, iron, diamond or emerald block whose item
 * lore holds the matching generator line. For each such placement, onBlockPlace spawns an armor
 * stand at the block as a hologram and schedules a repeating task. Every 20 ticks, while the block
 * keeps its type, the task adds one matching item to a hopper inventory shared by all generators
 * of that kind, records the block's location in genLocation and refreshes the hologram text from
 * the config. When the type changes, the task cancels itself, removes the hologram and takes the
 * location out of the list. GenBreakEvent reads and empties genLocation to hand the generator back
 * as an item.
 */
package zalrovex.gen;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class GenPlaceEvent implements Listener {

    /**
     * Needed both for reading the config inside the tasks and as the owner passed to runTaskTimer.
     */
    ZalrovexGenMain plugin;

    public GenPlaceEvent(ZalrovexGenMain plugin) {
        this.plugin = plugin;
    }

    /**
     * Filled by the place tasks and emptied by GenBreakEvent or by a task that stops. The contains
     * check before adding keeps each location in the list once.
     */
    public static List<Location> genLocation = new ArrayList<>(); // USED TO SAVE A LOCATIONS TO A LIST

    /**
     * Each of these inventories is a static field created once when the class loads. All coal
     * generators on the server therefore feed this single five-slot hopper inventory rather than
     * one inventory per block.
     */
    public static Inventory coalGui = Bukkit.createInventory(null, InventoryType.HOPPER, ChatColor.GRAY + "" + ChatColor.BOLD + "Coal Generator");
    public static Inventory goldGui = Bukkit.createInventory(null, InventoryType.HOPPER, ChatColor.GOLD + "" + ChatColor.BOLD + "Gold Generator");
    public static Inventory ironGui = Bukkit.createInventory(null, InventoryType.HOPPER,  ChatColor.WHITE + "" + ChatColor.BOLD + "Iron Generator");
    public static Inventory diamondGui = Bukkit.createInventory(null, InventoryType.HOPPER,  ChatColor.AQUA + "" + ChatColor.BOLD + "Diamond Generator");
    public static Inventory emeraldGui = Bukkit.createInventory(null, InventoryType.HOPPER,  ChatColor.GREEN + "" + ChatColor.BOLD + "Emerald Generator");


    /**
     * Every block placement passes through here; the lore check is what separates a generator item
     * from a plain block of the same material.
     */
    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event) {

        Block block = event.getBlock();
        Material material = block.getType();
        Location location = event.getBlock().getLocation();

        // The null test comes first, so an item without lore skips the contains call. The match is
        // against the whole coloured line that GenBreakEvent writes, so a coal block with any
        // other lore is placed as a normal block.
        if (material.equals(Material.COAL_BLOCK) &&
                event.getItemInHand().getItemMeta().getLore() != null && event.getItemInHand().getItemMeta().getLore().contains(ChatColor.GRAY + "Place down this Coal Generator")) {
            // Location.add shifts location itself and returns it. After this line, location points
            // 0.5 into the block on x and z and 0.3 above its base, which centres the stand; the
            // task therefore reads the block position from block.getLocation, not from location.
            ArmorStand hologram = (ArmorStand) location.getWorld().spawnEntity(location.add(0.5, 0.3, 0.5), EntityType.ARMOR_STAND);
            // Each generator placement gets its own task and its own stand; the task captures both
            // block and hologram.
            BukkitRunnable runnable = new BukkitRunnable() {
                @Override
                public void run() {

                    // block is a handle to the position, so getType reads whatever is there now.
                    // Once the coal block is gone (broken, blown up, pushed away or replaced by
                    // another kind of block), the task stops and forgets the location.
                    if(block.getType().equals(Material.COAL_BLOCK)) {


                        Location blockLocation = block.getLocation();

                        // addItem stacks up to 64 coal per slot, so the five hopper slots hold 320
                        // coal. With one coal generator running, the inventory is full after about
                        // 320 runs; with two sharing it, after about 160. From then on, addItem
                        // returns the coal it could not place, that return is ignored, and nothing
                        // more is added until coal is taken out.
                        coalGui.addItem(new ItemStack(Material.COAL));

                        // The location is added on the first run, one tick after placement, rather
                        // than in onBlockPlace. A generator broken within that tick is therefore
                        // not yet listed, and GenBreakEvent does not turn it into an item. Later
                        // runs find the location already present and skip the add.
                        if (!genLocation.contains(blockLocation)) {
                            genLocation.add(blockLocation);
                        }

                        // These hologram calls repeat on every run. Because coal-holo-text is
                        // re-read each time, a config reload changes the text within one period.
                        // Until the first run, the stand shows as a visible armor stand with no
                        // name.
                        hologram.setVisible(false);
                        hologram.setCustomNameVisible(true);
                        String message = plugin.getConfig().getString("coal-holo-text");
                        hologram.setCustomName(ChatColor.translateAlternateColorCodes('&', message));
                        hologram.setGravity(false);

                    } else {

                        // cancel stops further runs, so this branch runs once per generator.
                        // Calling remove on the list does nothing if GenBreakEvent has already
                        // taken the location out.
                        this.cancel();
                        hologram.remove();
                        genLocation.remove(block.getLocation());
                    }
                }
            };
            // The first run comes after 1 tick and then every 20 ticks, which is once per second
            // at the normal rate of 20 ticks per second.
            runnable.runTaskTimer(plugin, 1L, 20L);
        }
        // Gold case: same flow as coal, with the gold lore line, gold ingots going into goldGui
        // and the gold-holo-text key.
        if (material.equals(Material.GOLD_BLOCK) &&
                event.getItemInHand().getItemMeta().getLore() != null && event.getItemInHand().getItemMeta().getLore().contains(ChatColor.GOLD + "Place down this Gold Generator")) {
            ArmorStand hologram = (ArmorStand) location.getWorld().spawnEntity(location.add(0.5, 0.3, 0.5), EntityType.ARMOR_STAND);
            BukkitRunnable runnable = new BukkitRunnable() {
                @Override
                public void run() {

                    if(block.getType().equals(Material.GOLD_BLOCK)) {

                        Location blockLocation = block.getLocation();

                        goldGui.addItem(new ItemStack(Material.GOLD_INGOT));

                        if (!genLocation.contains(blockLocation)) {
                            genLocation.add(blockLocation);
                        }

                        hologram.setVisible(false);
                        hologram.setCustomNameVisible(true);
                        String message = plugin.getConfig().getString("gold-holo-text");
                        hologram.setCustomName(ChatColor.translateAlternateColorCodes('&', message));
                        hologram.setGravity(false);

                    } else {

                        this.cancel();
                        hologram.remove();
                        genLocation.remove(block.getLocation());
                    }
                }
            };
            runnable.runTaskTimer(plugin, 1L, 20L);
        }
        // Iron case: the white lore line, iron ingots going into ironGui and the iron-holo-text
        // key.
        if (material.equals(Material.IRON_BLOCK) &&
                event.getItemInHand().getItemMeta().getLore() != null && event.getItemInHand().getItemMeta().getLore().contains(ChatColor.WHITE + "Place down this Iron Generator")) {
            ArmorStand hologram = (ArmorStand) location.getWorld().spawnEntity(location.add(0.5, 0.3, 0.5), EntityType.ARMOR_STAND);
            BukkitRunnable runnable = new BukkitRunnable() {
                @Override
                public void run() {

                    if(block.getType().equals(Material.IRON_BLOCK)) {

                        Location blockLocation = block.getLocation();

                        ironGui.addItem(new ItemStack(Material.IRON_INGOT));

                        if (!genLocation.contains(blockLocation)) {
                            genLocation.add(blockLocation);
                        }

                        hologram.setVisible(false);
                        hologram.setCustomNameVisible(true);
                        String message = plugin.getConfig().getString("iron-holo-text");
                        hologram.setCustomName(ChatColor.translateAlternateColorCodes('&', message));
                        hologram.setGravity(false);

                    } else {

                        this.cancel();
                        hologram.remove();
                        genLocation.remove(block.getLocation());
                    }
                }
            };
            runnable.runTaskTimer(plugin, 1L, 20L);
        }
        // Diamond case: the aqua lore line, diamonds going into diamondGui and the
        // diamond-holo-text key.
        if (material.equals(Material.DIAMOND_BLOCK) &&
                event.getItemInHand().getItemMeta().getLore() != null && event.getItemInHand().getItemMeta().getLore().contains(ChatColor.AQUA + "Place down this Diamond Generator")) {
            ArmorStand hologram = (ArmorStand) location.getWorld().spawnEntity(location.add(0.5, 0.3, 0.5), EntityType.ARMOR_STAND);
            BukkitRunnable runnable = new BukkitRunnable() {
                @Override
                public void run() {

                    if(block.getType().equals(Material.DIAMOND_BLOCK)) {

                        Location blockLocation = block.getLocation();

                        diamondGui.addItem(new ItemStack(Material.DIAMOND));

                        if (!genLocation.contains(blockLocation)) {
                            genLocation.add(blockLocation);
                        }

                        hologram.setVisible(false);
                        hologram.setCustomNameVisible(true);
                        String message = plugin.getConfig().getString("diamond-holo-text");
                        hologram.setCustomName(ChatColor.translateAlternateColorCodes('&', message));
                        hologram.setGravity(false);

                    } else {

                        this.cancel();
                        hologram.remove();
                        genLocation.remove(block.getLocation());
                    }
                }
            };
            runnable.runTaskTimer(plugin, 1L, 20L);
        }
        // Emerald case: the green lore line, emeralds going into emeraldGui and the
        // emerald-holo-text key.
        if (material.equals(Material.EMERALD_BLOCK) &&
                event.getItemInHand().getItemMeta().getLore() != null && event.getItemInHand().getItemMeta().getLore().contains(ChatColor.GREEN + "Place down this Emerald Generator")) {
            ArmorStand hologram = (ArmorStand) location.getWorld().spawnEntity(location.add(0.5, 0.3, 0.5), EntityType.ARMOR_STAND);
            BukkitRunnable runnable = new BukkitRunnable() {
                @Override
                public void run() {

                    if(block.getType().equals(Material.EMERALD_BLOCK)) {

                        Location blockLocation = block.getLocation();

                        emeraldGui.addItem(new ItemStack(Material.EMERALD));

                        if (!genLocation.contains(blockLocation)) {
                            genLocation.add(blockLocation);
                        }

                        hologram.setVisible(false);
                        hologram.setCustomNameVisible(true);
                        String message = plugin.getConfig().getString("emerald-holo-text");
                        hologram.setCustomName(ChatColor.translateAlternateColorCodes('&', message));
                        hologram.setGravity(false);

                    } else {

                        this.cancel();
                        hologram.remove();
                        genLocation.remove(block.getLocation());
                    }
                }
            };
            runnable.runTaskTimer(plugin, 1L, 20L);
        }
    }
}
