package unnamed;

/** Marker of the content-module parts that the content SDK hands its pages to. */
public interface AdCache3 {
}
