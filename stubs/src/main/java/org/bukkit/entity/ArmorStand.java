// Stand-in for the Bukkit API: an armor stand, visible until told otherwise.
package org.bukkit.entity;

import org.bukkit.Location;

public class ArmorStand extends Entity {

    private boolean visible = true;

    public ArmorStand(Location location) {
        super(location);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public String toString() {
        return super.toString() + (visible ? ", visible" : ", invisible");
    }
}
