package unnamed;

// SKELETON
public class DefaultUpdateStrategy {
}
