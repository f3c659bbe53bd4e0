package unnamed;

// SKELETON
public class AdBaseAdapter {
}
