/*
 * Callback that receives the report and the loader once an ad load finishes.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载完毕后的回调。
 */


public interface AdLoadCallback2 {
void onAdLoaded(AdReport report, AdLoader loader);
    }
