// Stand-in for the Bukkit API: the materials the plug-in names.
package org.bukkit;

public enum Material {
    AIR, COAL, COAL_BLOCK, GOLD_INGOT, GOLD_BLOCK, IRON_INGOT, IRON_BLOCK, DIAMOND, DIAMOND_BLOCK, EMERALD, EMERALD_BLOCK
}
