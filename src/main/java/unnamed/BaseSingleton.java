package unnamed;

/** Base of the app's singletons. */
public abstract class BaseSingleton {
}
