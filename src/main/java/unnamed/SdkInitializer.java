package unnamed;

// SKELETON
public class SdkInitializer {
}
