// Stand-in for the Bukkit API: top-level settings, with defaults for keys the file lacks.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FileConfiguration {

    protected final Map<String, Object> values = new LinkedHashMap<>();
    private FileConfiguration defaults;
    private final Options options = new Options();

    /** The value's text, else the default's, else null. */
    public String getString(String path) {
        Object value = values.get(path);
        if (value != null) {
            return value.toString();
        }
        return defaults == null ? null : defaults.getString(path);
    }

    public void setDefaults(FileConfiguration defaults) {
        this.defaults = defaults;
    }

    public Options options() {
        return options;
    }

    /** getString falls back to the defaults in any case, so copyDefaults changes nothing that is read. */
    public static class Options {

        public Options copyDefaults(boolean value) {
            return this;
        }
    }
}
