package unnamed;

/** The latest user-state answer of the server. */
public class UserInfoCache {
    private static final UserInfoCache INSTANCE = new UserInfoCache();
    private volatile AdInfo3 info;

    public static UserInfoCache getInstance() {
        return INSTANCE;
    }

    public void update(AdInfo3 info) {
        this.info = info;
    }
}
