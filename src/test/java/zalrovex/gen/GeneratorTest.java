package zalrovex.gen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.List;

import org.bukkit.Material;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** A coal and an iron generator and a plain coal block, placed and left for 41 ticks. */
class GeneratorTest extends ServerTest {

    /**
     * Block 10 64 -3 puts the stand at 10.5 64.3 -2.5, offset by 0.5, 0.3 and 0.5.
     */
    static final String COAL_STAND = "ArmorStand at 10.5 64.3 -2.5, no gravity, named \u00A77Coal Generator, invisible";

    @BeforeEach
    void placeGenerators() {
        // place uses the first filled slot, so each item is given just before it is placed, and
        // the inventory is empty after the three placements.
        run("join Steve op", "dudergen give Steve coal", "place Steve 10 64 -3", "dudergen give Steve iron", "place Steve 12 64 -3",
                "give Steve coal_block", "place Steve 14 64 -3", "tick 41");
    }

    @Test
    void placedGeneratorsProduceOneItemASecondUnderANamedStand() throws Exception {
        // coalGui is shared by every coal generator, so a count of 3 also shows that the plain
        // coal block at 14 64 -3 added nothing.
        assertItem(gui("coalGui").getItem(0), Material.COAL, 3, null, null);
        assertItem(gui("ironGui").getItem(0), Material.IRON_INGOT, 3, null, null);
        assertEquals(List.of(COAL_STAND, "ArmorStand at 12.5 64.3 -2.5, no gravity, named \u00A7fIron Generator, invisible"),
                run("entities"));
    }

    @Test
    void breakingGivesTheGeneratorBackAndStopsIt() throws Exception {
        // Breaking the plain coal block returns nothing, so slot 1 stays empty while slot 0 holds
        // the returned coal generator.
        run("break Steve 10 64 -3", "break Steve 14 64 -3");
        assertItem(server.getPlayer("Steve").getInventory().getItem(0), Material.COAL_BLOCK, 1, COAL_NAME, COAL_LORE);
        assertNull(server.getPlayer("Steve").getInventory().getItem(1));
        assertTrue(server.getWorld().getBlockAt(10, 64, -3).isEmpty());

        // Forty more ticks leave the coal count at 3 and only the iron stand in the world, so the
        // broken generator has stopped.
        run("tick 40");
        assertEquals(1, server.getWorld().getEntities().size());
        assertEquals(3, gui("coalGui").getItem(0).getAmount());

        // Filling all 36 slots first leaves no room, so the iron generator is dropped at its
        // block's corner instead.
        assertEquals(List.of("Dropped IRON_BLOCK x1 \"\u00A7f\u00A7lIron Generator\" [, \u00A7fPlace down this Iron Generator, "
                + "\u00A7fTo Produce Iron!] at 12.0 64.0 -3.0"), run("give Steve coal 2304", "break Steve 12 64 -3"));
    }

    @Test
    void aBlockPutWhereAGeneratorWasBlownUpIsNoGenerator() throws Exception {
        // The gold block and later the plain coal block are put where the coal generator stood,
        // and the checks show that neither adds coal nor gives a generator back when broken.
        server.getWorld().getBlockAt(10, 64, -3).setType(Material.AIR); // as an explosion does, with no break event
        run("give Steve gold_block", "place Steve 10 64 -3", "tick 40", "break Steve 10 64 -3",
                "give Steve coal_block", "place Steve 10 64 -3", "break Steve 10 64 -3");
        assertEquals(3, gui("coalGui").getItem(0).getAmount());
        assertEquals(1, server.getWorld().getEntities().size());
        assertNull(server.getPlayer("Steve").getInventory().getItem(0));
    }

    @Test
    void breakingDropsTheGeneratorWhenConfigured() throws IOException {
        // The edit turns the setting off, so the broken generator is dropped at 10.0 64.0 -3.0 and
        // the inventory stays empty.
        editConfig("generator-to-inventory: true", "generator-to-inventory: false");
        run("genreload");
        assertEquals(List.of("Dropped COAL_BLOCK x1 \"" + COAL_NAME + "\" " + COAL_LORE + " at 10.0 64.0 -3.0"),
                run("break Steve 10 64 -3"));
        assertNull(server.getPlayer("Steve").getInventory().getItem(0));
    }

    @Test
    void rightClickOpensOnlyAPlacedGeneratorsGui() {
        assertEquals(List.of("[Steve] opened \u00A77\u00A7lCoal Generator: [COAL x3]"), run("click Steve 10 64 -3"));
        // The plain coal block at 14 64 -3 is not a placed generator, so clicking it prints
        // nothing.
        assertEquals(List.of(), run("click Steve 14 64 -3"));
    }
}
