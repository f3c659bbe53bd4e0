package unnamed;

// SKELETON
public class AdParams {
}
