/*
 * A lazily created singleton that reads and writes one string in MediaPropertyStore, always under
 * the same key, which is decoded once when the class loads.
 */
package unnamed;

public class ConfigStore {
    private static final String storageKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private ConfigStore() {
    }

    private static volatile ConfigStore instance;

    public static ConfigStore getInstance() {
        // Double-checked locking: the volatile field lets this unlocked check see a fully built
        // object, and the second check inside the lock stops two racing threads from each creating
        // one.
        if (instance == null) {
            synchronized (ConfigStore.class) {
                if (instance == null) {
                    instance = new ConfigStore();
                }
            }
        }
        return instance;
    }

    public String getString() {
        // An empty string is passed to get alongside the key.
        return MediaPropertyStore.getInstance().get(storageKey, "");
    }

    public void setString(String value) {
        MediaPropertyStore.getInstance().put(storageKey, value);
    }
}
