/*
 * Checks the dudergen give and genreload commands through console lines. Give should put a named,
 * lored generator block in the target's inventory, or drop it when no slot can take it. Non-ops,
 * missing arguments and unknown players are refused with their messages, and genreload rereads an
 * edited config.yml.
 */
package zalrovex.gen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.IOException;
import java.util.List;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

class CommandsTest extends ServerTest {

    static final String NO_PERMISSION = "\u00A7cYou do not have permission to do that.";

    @Test
    void giveHandsOutNamedGeneratorsOrDropsThemWhenFull() {
        assertEquals(List.of(), run("join Steve", "join Alex", "dudergen give Steve coal", "dudergen give Alex diamond"));
        assertItem(server.getPlayer("Steve").getInventory().getItem(0), Material.COAL_BLOCK, 1, COAL_NAME, COAL_LORE);
        assertItem(server.getPlayer("Alex").getInventory().getItem(0), Material.DIAMOND_BLOCK, 1, "\u00A7b\u00A7lDiamond Generator",
                List.of("", "\u00A7bPlace down this Diamond Generator", "\u00A7bTo Produce Diamonds!"));

        // Giving 2304 plain coal fills all 36 slots with 64 each (36 × 64 = 2304), and the
        // generator block does not stack with coal. It is therefore dropped at Max's join
        // position, 0 64 0.
        assertEquals(List.of("Dropped COAL_BLOCK x1 \"" + COAL_NAME + "\" " + COAL_LORE + " at 0.0 64.0 0.0"),
                run("join Max", "give Max coal 2304", "dudergen give Max coal"));
    }

    @Test
    void giveRefusesWithoutPermissionWrongArgumentsAndUnknownPlayer() {
        run("join Bob");
        assertEquals("[Bob] " + NO_PERMISSION, run("as Bob dudergen give Bob coal").get(0));
        assertNull(server.getPlayer("Bob").getInventory().getItem(0));

        assertEquals("\u00A7cUsage: /dudergen give <player> <coal|gold|iron|diamond|emerald>", run("dudergen give Bob").get(0));
        assertEquals("Invalid Player", run("dudergen give Nobody coal").get(0));
    }

    @Test
    void genreloadRereadsConfigAndNeedsPermission() throws IOException {
        // The reply text is changed in the file first, so seeing the new text proves that
        // genreload read the file again.
        editConfig("&aZalrovexGen config reloaded.", "&eReloaded!");
        editConfig("&7&lCoal Generator", "&8Black Box");
        assertEquals(List.of("\u00A7eReloaded!"), run("genreload"));
        // The generator is given after the reload, so its name comes from the edited config.
        run("join Steve", "dudergen give Steve coal");
        assertEquals("\u00A78Black Box", server.getPlayer("Steve").getInventory().getItem(0).getItemMeta().getDisplayName());

        assertEquals(List.of("[Bob] " + NO_PERMISSION), run("join Bob", "as Bob genreload"));
    }
}
