package unnamed;

// SKELETON
public class BlockAdSourceListener {
}
