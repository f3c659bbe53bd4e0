package unnamed;

/** Marker handed to {@link AdEventListener#onAdReady(AdImpression)} when an ad grants its extra reward. */
public class AdImpression {
}
