// Stand-in for the Bukkit API: something in the world, with a custom name.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * A concrete class here, while in Bukkit Entity is an interface that the server implements.
 */
public class Entity {

    private final Location location;
    private String customName;
    private boolean customNameVisible;
    private boolean gravity = true;

    public Entity(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    public void setCustomName(String name) {
        this.customName = name;
    }

    public void setCustomNameVisible(boolean flag) {
        this.customNameVisible = flag;
    }

    public void setGravity(boolean gravity) {
        this.gravity = gravity;
    }

    public void remove() {
        getWorld().getEntities().remove(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " at " + location + (gravity ? "" : ", no gravity")
                + (customNameVisible ? ", named " + customName : "");
    }
}
