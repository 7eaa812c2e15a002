// Stand-in for a Minecraft server's start: loads plugins/*.jar in the current folder, then runs console lines until "stop".
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;

public class Main {

    public static void main(String[] args) throws IOException {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        Server server = new Server(new File("."), out::println);
        File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            try {
                server.getPluginManager().loadPlugin(jar);
            } catch (Exception e) {
                server.print("Could not load " + jar.getName() + ": " + e);
            }
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // The word stop is matched only as a whole trimmed line, before execute sees it; end of
        // input also ends the loop, and either way the plug-ins are then disabled.
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                if (!line.isBlank()) {
                    server.execute(line);
                }
            } catch (RuntimeException e) {
                server.print("Error: " + e + (e.getCause() == null ? "" : " caused by " + e.getCause()));
            }
        }
        server.getPluginManager().disablePlugins();
    }
}
