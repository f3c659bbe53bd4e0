package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/** Collects the waterfall loaders made for an ad space and hands them to its bidding group. */
public class StatusTracker {
    private final String adSpaceId;
    private final List<AdLoader> loaders = new ArrayList<>();

    public StatusTracker(String adSpaceId) {
        this.adSpaceId = adSpaceId;
    }

    public void addLoader(AdLoader loader) {
        if (loader != null) {
            loaders.add(loader);
        }
    }

    /** The group tracks every collected loader (it registers and starts them in its context). */
    public void propagateToChain(LoaderChain chain, String adSpaceId) {
        if (chain == null) {
            return;
        }
        for (AdLoader loader : loaders) {
            chain.trackLoader(loader);
        }
    }
}
