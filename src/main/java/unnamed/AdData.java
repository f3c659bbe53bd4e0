package unnamed;

// SKELETON
public class AdData {
}
