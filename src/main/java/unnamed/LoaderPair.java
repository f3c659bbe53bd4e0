/*
 * Holds a primary and a fallback ad loader as public, mutable fields.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class LoaderPair {
    public AdLoader primaryLoader;
    public AdLoader fallbackLoader;
}
