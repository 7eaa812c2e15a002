// Stand-in for the Bukkit API and a Minecraft server: one world, its players, plug-ins, ticks and console lines.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

    private final File folder;
    private final Consumer<String> out;
    private final World world = new World(this);
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager(this);
    private final List<Runnable> tasks = new ArrayList<>();
    private long currentTick;

    /** The console has every permission; what is sent to it is printed as it is. */
    private final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            print(message);
        }

        public boolean hasPermission(String name) {
            return true;
        }

        public Server getServer() {
            return Server.this;
        }
    };

    /** folder holds plugins/; every line the server shows goes to out. */
    public Server(File folder, Consumer<String> out) {
        this.folder = folder;
        this.out = out;
    }

    public File getFolder() {
        return folder;
    }

    public void print(String line) {
        out.accept(line);
    }

    public World getWorld() {
        return world;
    }

    /**
     * Only a full name in any case is found here, while Bukkit's getPlayer also matches the start
     * of an online player's name.
     */
    public Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public long getCurrentTick() {
        return currentTick;
    }

    /** The scheduled tasks, each run once on every tick. */
    public List<Runnable> getTasks() {
        return tasks;
    }

    public void tick() {
        currentTick++;
        new ArrayList<>(tasks).forEach(Runnable::run);
    }

    /** Runs a plug-in command; when its executor returns false, the command's usage is sent. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        for (JavaPlugin plugin : pluginManager.getPlugins()) {
            PluginCommand command = plugin.getCommand(words[0]);
            if (command != null) {
                return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
            }
        }
        sender.sendMessage("Unknown command: " + words[0]);
        return false;
    }

    /** One console line: the stand-in's own actions, else a plug-in command run by the console. */
    public void execute(String line) {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "join" -> players.put(words[1].toLowerCase(), new Player(this, words[1],
                    words.length > 2 && words[2].equals("op"), new Location(world, 0, 64, 0)));
            case "as" -> dispatchCommand(player(words[1]), String.join(" ", Arrays.copyOfRange(words, 2, words.length)));
            case "give" -> player(words[1]).getInventory().addItem(new ItemStack(Material.valueOf(words[2].toUpperCase()),
                    words.length > 3 ? Integer.parseInt(words[3]) : 1));
            case "place" -> {
                Inventory inventory = player(words[1]).getInventory();
                int slot = 0;
                while (inventory.getItem(slot) == null) {
                    slot++;
                }
                ItemStack hand = inventory.getItem(slot);
                Block block = block(words);
                block.setType(hand.getType());
                pluginManager.callEvent(new BlockPlaceEvent(block, hand));
                hand.setAmount(hand.getAmount() - 1);
                inventory.setItem(slot, hand.getAmount() > 0 ? hand : null);
            }
            case "break" -> {
                // Nothing drops and the break cannot be cancelled here. In a Bukkit server a
                // survival break also drops the block's items, unless the event is cancelled or
                // its drops are turned off.
                pluginManager.callEvent(new BlockBreakEvent(block(words), player(words[1])));
                block(words).setType(Material.AIR);
            }
            case "click" -> pluginManager.callEvent(new PlayerInteractEvent(player(words[1]), Action.RIGHT_CLICK_BLOCK, block(words)));
            case "tick" -> {
                for (int i = 0; i < Integer.parseInt(words[1]); i++) {
                    tick();
                }
            }
            case "inv" -> print(player(words[1]).getInventory().toString());
            case "entities" -> world.getEntities().forEach(entity -> print(entity.toString()));
            default -> dispatchCommand(console, line);
        }
    }

    private Player player(String name) {
        Player player = getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException("No player " + name);
        }
        return player;
    }

    private Block block(String[] words) {
        return world.getBlockAt(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
    }
}
