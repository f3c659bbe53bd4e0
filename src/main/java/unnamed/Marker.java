package unnamed;

/**
 * tag
 */
public interface Marker {
}
