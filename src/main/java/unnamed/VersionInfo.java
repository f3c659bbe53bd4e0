/*
 * Mutable holder of an enabled flag and three string fields.
 */
package unnamed;

public class VersionInfo {
        public boolean enabled;
        public String versionName;
        public String name;
        public String description;
    }
