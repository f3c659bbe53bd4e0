package unnamed;

/** A banner ad container the ad event callbacks report on. */
public interface LoadMoreCallback {
}
