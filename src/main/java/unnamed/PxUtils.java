package unnamed;

// SKELETON
public class PxUtils {
}
