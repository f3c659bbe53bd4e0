/*
 * Holds a cached token with its key, a priority and an absolute expiry time in epoch milliseconds,
 * compared against System.currentTimeMillis.
 */
package unnamed;

public class CacheItem {

    public String key;
    public String token;
    public long expireTime;
    public int priority;

    public CacheItem(String key) {
        this.key = key;
    }

    /**
     * Zero lies in the past, so isValid returns false after this call.
     */
    public void expireNow() {
        this.expireTime = 0L;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public boolean isValid() {
        return expireTime > System.currentTimeMillis();
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
