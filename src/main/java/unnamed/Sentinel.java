package unnamed;

/** Marker object standing for "no value". */
public interface Sentinel {
}
