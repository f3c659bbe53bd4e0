package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** Which cached loaders a preload must not take: those whose ad id the config does not list. */
public class LoaderFilter {
    public static boolean shouldSkip(AdLoader loader) {
        return loader == null || !AdConfig3.getInstance().isAllowedSource(loader.getAdId());
    }
}
