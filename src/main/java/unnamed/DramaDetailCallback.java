package unnamed;

// SKELETON
public class DramaDetailCallback {
}
