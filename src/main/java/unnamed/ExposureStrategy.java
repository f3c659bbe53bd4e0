package unnamed;

// SKELETON
public class ExposureStrategy {
}
