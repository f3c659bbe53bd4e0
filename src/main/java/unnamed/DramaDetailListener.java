package unnamed;

// SKELETON
public class DramaDetailListener {
}
