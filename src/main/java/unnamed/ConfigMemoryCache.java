package unnamed;

/** In-memory store of position configs kept by the config dispatcher. */
public class ConfigMemoryCache {
}
