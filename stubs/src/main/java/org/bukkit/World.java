// Stand-in for the Bukkit API: one world of blocks by whole-number position, and its entities.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;

public class World {

    private final Server server;
    private final Map<List<Integer>, Block> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public World(Server server) {
        this.server = server;
    }

    /** The same block for the same position; air until its type is set. */
    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(List.of(x, y, z), position -> new Block(this, x, y, z));
    }

    public List<Entity> getEntities() {
        return entities;
    }

    /** Only armor stands are spawned by the plug-in. */
    public Entity spawnEntity(Location location, EntityType type) {
        Entity entity = new ArmorStand(location.clone());
        entities.add(entity);
        return entity;
    }

    public void dropItem(Location location, ItemStack item) {
        server.print("Dropped " + item + " at " + location);
    }
}
