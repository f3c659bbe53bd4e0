/*
 * Persists one boolean in a SharedPrefsStore opened on the application from AppInitializer2, under
 * a key produced by StringDecoder. readFlag returns the stored value and writeFlag replaces it.
 */
package unnamed;

public class FlagStore {
    private final SharedPrefsStore store;

    public FlagStore() {
        store = new SharedPrefsStore(AppInitializer2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean readFlag() {
        long start = System.currentTimeMillis();
        // The default is true, so readFlag reports true until writeFlag has stored a value.
        boolean result = store.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612453L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void writeFlag(boolean value) {
        long start = System.currentTimeMillis();
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612453L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
