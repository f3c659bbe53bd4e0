package unnamed;

/** The web view's container that a JS object reports to (TouchAreaHandler takes the page's touch areas). */
public interface TouchAreaCallback {
}
