package unnamed;

// SKELETON
public class DrawCallback {
}
