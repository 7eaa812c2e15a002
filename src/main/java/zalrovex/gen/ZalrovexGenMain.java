package zalrovex.gen;

import java.io.File;
import java.util.Objects;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point. It registers the three listeners and both commands, then loads config.yml.
 */
public final class ZalrovexGenMain extends JavaPlugin {

    public static ZalrovexGenMain instance;

    FileConfiguration config;
    File cFile;


    @Override
    public void onEnable() {

        getServer().getPluginManager().registerEvents(new GenPlaceEvent(this), this); // REGISTERS EVENTS IN A SEPERATE JAVA FILE WITH NAME GenPlaceEvent
        getServer().getPluginManager().registerEvents(new GenBreakEvent(this), this); // REGISTERS EVENTS IN A SEPERATE JAVA FILE WITH NAME GenBreakEvent
        getServer().getPluginManager().registerEvents(new GenGui(), this); // REGISTERS EVENTS IN A SEPERATE JAVA FILE WITH NAME GenGui

        // requireNonNull makes enabling fail here if "dudergen" or "genreload" is not declared in
        // the plugin yml file.
        Objects.requireNonNull(this.getCommand("dudergen")).setExecutor(new GiveGeneratorCommand(this));
        Objects.requireNonNull(this.getCommand("genreload")).setExecutor(new ReloadConfigCommand(this));


        // This is set only after the registrations above, so anything they run during construction
        // still sees instance as null.
        instance = this; // USED TO SAVE THE PLUGIN TO A STATIC FIELD
        getConfig().options().copyDefaults(true); // COPIES THE DEFAULT VALUES INTO THE CONFIG
        // This writes config.yml only when it is absent, so an edited file is kept. copyDefaults
        // fills keys missing from it in memory.
        saveDefaultConfig();
        config = getConfig();
        config.options().copyDefaults(true);
        cFile = new File(getDataFolder(), "config.yml");

        // PLUGIN STARTUP LOGIC
        PluginDescriptionFile pdfFile = this.getDescription(); // GRABS THE INFO FROM THE PLUGIN yml FILE
        Logger logger = this.getLogger(); // GETS THE PLUGIN LOGGER
        logger.info(pdfFile.getName() + " has been enabled (V." + pdfFile.getVersion() + ")"); // DETAILS FOR CONSOLE MESSAGE ON PLUGIN SUCCESSFULLY GOING ONLINE
    }

    @Override
    public void onDisable() {

        // PLUGIN SHUTDOWN LOGIC
        PluginDescriptionFile pdfFile = this.getDescription();
        Logger logger = this.getLogger();
        logger.info(pdfFile.getName() + " has been disabled (V." + pdfFile.getVersion() + ")");
    }
}
