package unnamed;

/** The login token of the user and when it expires. */
public class CachedToken {
    private final String token;
    public final long expireTime;

    public CachedToken(String token, long expireTime) {
        this.token = token;
        this.expireTime = expireTime;
    }

    public String getToken() { return token; }
}
