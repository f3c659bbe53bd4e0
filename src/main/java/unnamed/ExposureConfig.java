package unnamed;

/** Settings of a view's exposure check, carried by {@link ViewExposureData}. */
public class ExposureConfig {
}
