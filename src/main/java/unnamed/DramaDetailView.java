package unnamed;

// SKELETON
public class DramaDetailView {
}
