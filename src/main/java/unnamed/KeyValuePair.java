/*
 * Holds a mutable key and value string pair. Each accessor reads the clock before and after
 * touching its field and prints the elapsed milliseconds, followed by a suffix string, only when
 * they exceed a fixed threshold. Apart from that, the getters return the field unchanged and the
 * setters overwrite it.
 */
package unnamed;

public class KeyValuePair {
    /**
     * These defaults are always replaced by the constructor, so a null argument leaves the field
     * null.
     */
    private String key = "";
    private String value = "";

    public KeyValuePair(String pairKey, String pairValue) {
        this.key = pairKey;
        this.value = pairValue;
    }

    public String getKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.key;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // The read itself is a single field access; only an elapsed time above this threshold
        // makes it print.
        if (currentTimeMillis2 > 1711434612372L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setKey(String newKey) {
        long currentTimeMillis = System.currentTimeMillis();
        this.key = newKey;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434612372L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setValue(String newValue) {
        long currentTimeMillis = System.currentTimeMillis();
        this.value = newValue;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434612372L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getValue() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.value;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434612372L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
