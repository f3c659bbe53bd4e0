package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/** Keeps the loaders attached to a chain for one ad type. */
public class AdAttachTracker {
    private final String adType;
    private final List<AdLoader> loaders = new ArrayList<>();

    public AdAttachTracker(String adType) {
        this.adType = adType;
    }

    public void attachLoader(AdLoader loader) {
        if (loader != null) {
            loaders.add(loader);
        }
    }
}
