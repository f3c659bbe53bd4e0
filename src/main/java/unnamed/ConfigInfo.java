package unnamed;

/** Extra settings a feature config may carry; FeatureConfig holds it as given. */
public class ConfigInfo {
}
