package unnamed;

// SKELETON
public class ImpressionCounter {
}
