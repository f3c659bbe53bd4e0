package unnamed;

// SKELETON
public class NativeAdTemplate2 {
}
