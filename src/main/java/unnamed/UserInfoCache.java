package unnamed;

// SKELETON
public class UserInfoCache {
}
