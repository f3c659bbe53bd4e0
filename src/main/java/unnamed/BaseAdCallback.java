package unnamed;

// SKELETON
public class BaseAdCallback {
}
