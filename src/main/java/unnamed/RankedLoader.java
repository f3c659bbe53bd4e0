/*
 * Comparable wrapper that sorts AdLoaders by descending eCPM.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** A loader ordered by eCPM, highest first; the same loader ranks once. */
public class RankedLoader implements Comparable<RankedLoader> {
    public final AdLoader loader;

    public RankedLoader(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compareTo(RankedLoader other) {
        if (loader == other.loader) {
            return 0;
        }
        // Arguments are swapped for descending order: 5.0 against 3.0 gives -1, so the 5.0 loader
        // sorts first.
        int byEcpm = Double.compare(other.loader.getEcpm(), loader.getEcpm());
        // Equal eCPMs are ordered by identity hash, so two distinct loaders rarely compare 0.
        return byEcpm != 0 ? byEcpm : Integer.compare(System.identityHashCode(loader), System.identityHashCode(other.loader));
    }
}
