/*
 * Base native-ad view that, once ad data is bound, turns the view from getCtaView into a close
 * control. A click detaches rootView, and also passes its parent to ViewUtils.removeFromParent
 * when the parent's class name matches one of four names. It then tells the controller's listener
 * that the ad closed and reports the click to SensorsData. The remaining public methods are empty
 * hooks for subclasses to override.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class NativeAdView5 extends NativeAdRender {

    /** The ad\'s banner image view, set by the layouts that have one. */
    public BannerImageView bannerView;

    /**
     * Also passes the view to setRenderListener, so it takes part in rendering as well as being
     * stored.
     */
    public void setBannerView(BannerImageView view) {
        bannerView = view;
        setRenderListener(view);
    }

    public NativeAdView5(Context context, ViewGroup adFrame) {
        super(context, adFrame);
    }

    @SensorsDataInstrumented
    private void onCloseClicked(NativeAdController b, View v) {
        long t0 = System.currentTimeMillis();
        // The parent is null when rootView is not attached, and in that case the parent check is
        // skipped.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            try {
                String parentName = parent.getClass().getName();
                // Only an exact match of the parent's full class name against one of the four
                // decoded names counts.
                boolean shouldRemove =
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ).equals(parentName)
                                ||
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ).equals(parentName)
                                ||
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ).equals(parentName)
                                ||
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ).equals(parentName);

                if (shouldRemove) {
                    ViewUtils.removeFromParent(parent);
                }
            } catch (Exception ignore) {
            }
        }

        // Each removal has its own try block, so a failure on the parent still lets rootView be
        // removed and the close event be sent.
        try {
            ViewUtils.removeFromParent(rootView);
        } catch (Exception ignore) {
        }

        // The listener may be absent, in which case the close is not reported to it.
        AdEventListener2 listener = b.getListener();
        if (listener != null) {
            listener.onAdClosed();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long spend = System.currentTimeMillis() - t0;
        if (spend > 1711434612427L) {
            System.out.println(spend + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Override
    public void setNativeDate(NativeAdController<?> b) {
        long t0 = System.currentTimeMillis();
        super.setNativeDate(b);
        View closeBtn = getCtaView();
        // The close control is wired only when data is bound and the view exists; the lambda
        // captures b, so a click closes the ad through this controller.
        if (b != null && closeBtn != null) {
            closeBtn.setVisibility(View.VISIBLE);
            closeBtn.setOnClickListener(v -> onCloseClicked(b, v));
        }
        long spend = System.currentTimeMillis() - t0;
        if (spend > 1711434612427L) {
            System.out.println(spend + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /** Hook for layouts that style direct-download ads differently. */
    public void applyDownloadStyle(boolean isDirDownload) {
    }

    /** Hooks for layouts with a marquee frame (AdMarqueeView). */
    public void setMarqueeVisible(boolean visible) {
    }

    /**
     * Does nothing by default.
     */
    public void showAdView(boolean hasClose) {
    }
}
