package unnamed;

// SKELETON
public class DeferredAdLoader {
}
