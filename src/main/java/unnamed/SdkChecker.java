package unnamed;

// SKELETON
public class SdkChecker {
}
