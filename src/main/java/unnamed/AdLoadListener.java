package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** Hears when an ad has loaded (with its loader) or a load failed. */
public interface AdLoadListener {
    void onLoaded(AdLoader loader);

    void onFailed();
}
