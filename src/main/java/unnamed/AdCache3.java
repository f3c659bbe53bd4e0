package unnamed;

// SKELETON
public interface AdCache3 {
}
