/*
 * Reads and writes one string entry of a SharedPrefsStore created from the application context,
 * through a single getter and setter.
 */
package unnamed;

/**
 * 配置存储类，封装应用配置的读写操作
 */
public class SettingsStore {

    private final SharedPrefsStore store;


    /**
     * AppInitializer2.getApplication() must already return the application when this constructor
     * runs, because the store is built here and kept for the object's whole life.
     */
    public SettingsStore() {
        this.store = new SharedPrefsStore(AppInitializer2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getValue() {
        long start = System.currentTimeMillis();
        String result = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis();
        if (end - start > 1711434612453L)


            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    public void setValue(String value) {
        long start = System.currentTimeMillis();
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long end = System.currentTimeMillis();
        if (end - start > 1711434612453L)


            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }
}
