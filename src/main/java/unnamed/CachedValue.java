/*
 * Pairs a string value with an int code and stamps an expiry time one day after construction.
 */
package unnamed;

public class CachedValue {

    public String value;
    public int code;

    public long expiredAt;

    public CachedValue(String value, int code) {
        this.value = value;
        this.code = code;
        // Adds 86,400,000 ms (one day) to the current wall-clock time.
        expiredAt = System.currentTimeMillis() + 1000 * 60 * 60 * 24;
    }

    @Override
    public String toString() {
        return "ValueData{value='" + value + '\'' + ", code=" + code + ", expired=" + expiredAt + '}';
    }
}
