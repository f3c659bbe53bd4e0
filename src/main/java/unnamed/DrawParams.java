package unnamed;

// SKELETON
public class DrawParams {
}
