// Stand-in for the Bukkit API: a task run on server ticks.
package org.bukkit.scheduler;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

    private Server server;
    private Runnable timer;

    /** Runs first after delay ticks, then every period ticks, until cancelled. */
    public void runTaskTimer(Plugin plugin, long delay, long period) {
        server = plugin.getServer();
        long first = server.getCurrentTick() + delay;
        timer = () -> {
            long tick = server.getCurrentTick();
            if (tick >= first && (tick - first) % period == 0) {
                run();
            }
        };
        server.getTasks().add(timer);
    }

    public void cancel() {
        server.getTasks().remove(timer);
    }
}
