package unnamed;

// SKELETON
public class SdkConfigImpl {
}
