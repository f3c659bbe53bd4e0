package unnamed;

/** Listener of the debug panel. */
public class ListenerHolder {
    /** Hears the debug panel. */
    public interface Listener {
    }
}
