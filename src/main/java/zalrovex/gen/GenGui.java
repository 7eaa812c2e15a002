/*
 * Opens one of five inventories kept in GenPlaceEvent's static fields, chosen by the clicked
 * block's material, once a right click hits a location in GenPlaceEvent's set. Each field holds
 * one inventory, so all players and all generators of one type open the same object.
 */
package zalrovex.gen;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Opens a placed generator's shared GUI when a player right-clicks it. Only blocks whose location
 * is in GenPlaceEvent.genLocation count, so a plain storage block opens nothing.
 */
public class GenGui implements Listener {

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {

        Block block = event.getClickedBlock();
        Player player = event.getPlayer();

        // The action test comes first, so the block is read only on a block click, since Bukkit
        // gives no clicked block for clicks on air. contains works by Location equality, so the
        // fresh Location from getLocation matches a stored one with the same world and
        // coordinates.
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK || !GenPlaceEvent.genLocation.contains(block.getLocation())) {
            return;
        }

        Material material = block.getType();

        // A listed location that holds any other material opens nothing.
        if (material.equals(Material.COAL_BLOCK)) {
            player.openInventory(GenPlaceEvent.coalGui);
        }
        if (material.equals(Material.GOLD_BLOCK)) {
            player.openInventory(GenPlaceEvent.goldGui);
        }
        if (material.equals(Material.IRON_BLOCK)) {
            player.openInventory(GenPlaceEvent.ironGui);
        }
        if (material.equals(Material.DIAMOND_BLOCK)) {
            player.openInventory(GenPlaceEvent.diamondGui);
        }
        if (material.equals(Material.EMERALD_BLOCK)) {
            player.openInventory(GenPlaceEvent.emeraldGui);
        }
    }
}
