package unnamed;

/** One material (an entry's content item) that a scene entrance loads and counts. */
public class Material {
}
