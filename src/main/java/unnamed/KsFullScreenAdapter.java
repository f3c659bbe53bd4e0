package unnamed;

// SKELETON
public class KsFullScreenAdapter {
}
