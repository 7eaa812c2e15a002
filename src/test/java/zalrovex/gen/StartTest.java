/*
 * Checks the plug-in's lifecycle. The enable message is the only output at start, and config.yml
 * is written as the bundled default. genreload answers with the stock message, and disabling
 * prints the disable message last.
 */
package zalrovex.gen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

class StartTest extends ServerTest {

    @Test
    void enablesWritesConfigAnswersGenreloadAndDisables() throws IOException {
        assertEquals(List.of("[INFO] [ZalrovexGen] ZalrovexGen has been enabled (V.1.0)"), output);
        assertEquals(Files.readString(Path.of("src/main/resources/config.yml")), Files.readString(config()));

        assertEquals(List.of("\u00A7aZalrovexGen config reloaded."), run("genreload"));

        server.getPluginManager().disablePlugins();
        assertEquals("[INFO] [ZalrovexGen] ZalrovexGen has been disabled (V.1.0)", output.get(output.size() - 1));
    }
}
