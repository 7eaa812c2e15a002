// Stand-in for the Bukkit API: a handle to one block position; reads and writes its type there.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {

    private final World world;
    private final int x;
    private final int y;
    private final int z;
    private Material type = Material.AIR;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public boolean isEmpty() {
        return type == Material.AIR;
    }

    /** A new Location on each call. */
    public Location getLocation() {
        return new Location(world, x, y, z);
    }
}
