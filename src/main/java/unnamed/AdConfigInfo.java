package unnamed;

// SKELETON
public class AdConfigInfo {
}
