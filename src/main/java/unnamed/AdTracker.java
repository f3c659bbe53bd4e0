package unnamed;

// SKELETON
public class AdTracker {
}
