package unnamed;

/** A service the registry creates and hands the application to. */
public interface AppLifecycle extends ApplicationProvider {
}
