package unnamed;

// SKELETON
public class NativeAdLayout {
}
