/*
 * Renders banner ads into a RatioLayout, applying the inherited ratio to the layout before the
 * base rendering runs.
 */
package unnamed;

import com.talratra.guang.pack.view.RatioLayout;

public class RatioAdView extends BannerImageView {
    public RatioAdView(RatioLayout bannerRatio) {
        super(bannerRatio);
    }

    @Override
    public void onNativeAdReady(NativeAdController<?> bean) {
        long start = System.currentTimeMillis();
        // ratio and container come from BannerImageView. A ratio of zero or less, or a container
        // that is not a RatioLayout, leaves the layout's ratio unchanged.
        if (ratio > 0 && container instanceof RatioLayout) {
            ((RatioLayout) container).setRatio(ratio);
        }
        // Called after the ratio is set, so the base handling runs with the new ratio already
        // applied.
        super.onNativeAdReady(bean);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612426L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
