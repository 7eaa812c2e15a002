/*
 * Gives each test a fresh server in its own temporary folder, with the plug-in loaded and every
 * printed line appended to one output list. run returns only the lines that its own arguments
 * added. editConfig rewrites the plug-in's config.yml on disk, gui reads a static GUI field by
 * reflection, and assertItem compares type, amount, name and lore.
 */
package zalrovex.gen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the plug-in in the stand-in server, loaded from target/classes the way the server loads a jar,
 * and drives it with console lines.
 */
abstract class ServerTest {

    static final String COAL_NAME = "\u00A77\u00A7lCoal Generator";
    static final List<String> COAL_LORE = List.of("", "\u00A77Place down this Coal Generator", "\u00A77To Produce Coal!");

    @TempDir
    File folder;
    final List<String> output = new ArrayList<>();
    Server server;

    @BeforeEach
    void startServer() throws Exception {
        server = new Server(folder, output::add);
        server.getPluginManager().loadPlugin(new File("target/classes"));
    }

    /** Runs console lines and returns what they printed. */
    List<String> run(String... lines) {
        // from marks where this call's lines begin, so earlier lines such as the enable message
        // are left out.
        int from = output.size();
        for (String line : lines) {
            server.execute(line);
        }
        // subList is a view of output, so it is copied before later lines are appended.
        return new ArrayList<>(output.subList(from, output.size()));
    }

    Path config() {
        return new File(folder, "plugins/ZalrovexGen/config.yml").toPath();
    }

    void editConfig(String from, String to) throws IOException {
        // Every occurrence of from is replaced; if from is absent, the file is written back
        // unchanged and nothing signals it.
        Files.writeString(config(), Files.readString(config()).replace(from, to));
    }

    /** One of GenPlaceEvent's GUIs, as the loaded plug-in holds it. */
    Inventory gui(String field) throws ReflectiveOperationException {
        // GenPlaceEvent is loaded through the plug-in's own class loader to reach the class whose
        // static fields the running plug-in fills, and get(null) reads a static field.
        ClassLoader loader = server.getPluginManager().getPlugins().get(0).getClass().getClassLoader();
        return (Inventory) loader.loadClass("zalrovex.gen.GenPlaceEvent").getField(field).get(null);
    }

    static void assertItem(ItemStack item, Material type, int amount, String name, List<String> lore) {
        assertEquals(type, item.getType());
        assertEquals(amount, item.getAmount());
        assertEquals(name, item.getItemMeta().getDisplayName());
        assertEquals(lore, item.getItemMeta().getLore());
    }
}
