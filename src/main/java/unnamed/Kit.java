package unnamed;

/** A tool of the debug panel. */
public interface Kit {
}
