package unnamed;

// SKELETON
public class ConfigMemoryCache {
}
