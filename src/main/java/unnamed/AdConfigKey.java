package unnamed;

// SKELETON
public class AdConfigKey {
}
