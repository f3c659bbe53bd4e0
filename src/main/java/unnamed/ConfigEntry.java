/*
 * Plain holder for a named entry with an enabled flag and string parameters.
 */
package unnamed;

import java.util.HashMap;

public class  ConfigEntry{
    public boolean enabled;
    public String name;
    public HashMap<String, String> params;

    /**
     * Keeps the given map reference rather than copying it.
     */
    public ConfigEntry(boolean enabled, String name, HashMap<String, String> params) {
        this.enabled = enabled;
        this.name = name;
        this.params = params;
    }
}
