package unnamed;

// SKELETON
public class DetailView {
}
