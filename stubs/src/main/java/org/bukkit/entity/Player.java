// Stand-in for the Bukkit API: a player; an op has every permission, others none.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends Entity implements CommandSender {

    private final Server server;
    private final String name;
    private final boolean op;
    private final Inventory inventory;

    public Player(Server server, String name, boolean op, Location location) {
        super(location);
        this.server = server;
        this.name = name;
        this.op = op;
        this.inventory = new Inventory(36, "Inventory of " + name);
    }

    public Inventory getInventory() {
        return inventory;
    }

    /**
     * Here it only prints the inventory, whereas Bukkit opens a view for the player and returns an
     * InventoryView.
     */
    public void openInventory(Inventory inventory) {
        sendMessage("opened " + inventory);
    }

    public void sendMessage(String message) {
        server.print("[" + name + "] " + message);
    }

    public boolean hasPermission(String permission) {
        return op;
    }

    public Server getServer() {
        return server;
    }
}
