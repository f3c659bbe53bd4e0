package unnamed;

// SKELETON
public class BaseAdHelper {
}
