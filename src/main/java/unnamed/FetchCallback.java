package unnamed;

// SKELETON
public class FetchCallback {
}
