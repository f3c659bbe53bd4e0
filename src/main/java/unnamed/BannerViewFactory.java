/*
 * Builds one of two native banner views for a BannerSource and exposes it through getBannerView.
 * Both inner view classes pass every view, layout and container lookup to the shared source, so
 * the source supplies the layout while the base classes drive rendering. Each one also sets the
 * source's mute state from visibleFlag and attaches an AdvancedBannerRender on the source's banner
 * container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.syhsdk.router.render.AdvancedBannerRender;

public class BannerViewFactory {
    private final NativeAdRender bannerView;
    private final BannerSource source;

    public BannerViewFactory(Context context, ViewGroup container, BannerSource source) {
        // Must be assigned before either inner view is built, because their constructors call
        // source.setMuted.
        this.source = source;
        // Type 1 selects PrimaryBannerView. Any other value, including 0, selects
        // SecondaryBannerView.
        if (source.getType() == 1) {
            bannerView = new PrimaryBannerView(context, container);
        } else {
            bannerView = new SecondaryBannerView(context, container);
        }
    }

    public NativeAdRender getBannerView() {
        return bannerView;
    }

    /**
     * Non-static inner class, so it reads the outer source field; it builds on BannerView.
     */
    public class PrimaryBannerView extends BannerView {
        public PrimaryBannerView(Context context, ViewGroup container) {
            super(context, container);
            // The inherited visibleFlag is pushed to the source here and again in initViews.
            source.setMuted(visibleFlag);
        }

        @Override
        public TextView getDescriptionView() {
            return source.getDescriptionView();
        }

        @Override
        public ImageView getIconView() {
            return source.getIconView();
        }

        @Override
        public void initViews() {
            source.setMuted(visibleFlag);
            // The render listener is given the source's banner container, which getBannerContainer
            // returns.
            setRenderListener(new AdvancedBannerRender(getBannerContainer()));
        }

        @Override
        public ViewGroup getBannerContainer() {
            return source.getBannerContainer();
        }

        @Override
        public TextView getAdvertiserView() {
            return source.getAdvertiserView();
        }

        @Override
        public TextView getTitleView2() {
            // No second title view exists for this variant, so callers must handle null.
            return null;
        }

        @NonNull
        @Override
        public View getRootView() {
            // The NonNull contract depends on the source returning a non-null root view.
            return source.getRootView();
        }

        @Override
        public ImageView getTagView() {
            return source.getTagView();
        }

        @Override
        public int getLayoutRes() {
            return source.getLayoutRes();
        }

        @Override
        public TextView getTitleView() {
            return source.getTitleView();
        }

        @Override
        public View getCtaView() {
            return source.getCtaView();
        }

        @Override
        public ImageView getLogoView() {
            return source.getLogoView();
        }
    }

    /**
     * Same delegation to source as PrimaryBannerView, but on NativeAdView5 and without a
     * getTitleView2 override.
     */
    public class SecondaryBannerView extends NativeAdView5 {
        public SecondaryBannerView(Context context, ViewGroup container) {
            super(context, container);
            source.setMuted(visibleFlag);
        }

        @Override
        public TextView getDescriptionView() {
            return source.getDescriptionView();
        }

        @Override
        public ImageView getIconView() {
            return source.getIconView();
        }

        @Override
        public void initViews() {
            // Repeats the constructor's mute call when views are set up, then attaches the same
            // render listener.
            source.setMuted(visibleFlag);
            setRenderListener(new AdvancedBannerRender(getBannerContainer()));
        }

        @Override
        public ViewGroup getBannerContainer() {
            return source.getBannerContainer();
        }

        @Override
        public TextView getAdvertiserView() {
            return source.getAdvertiserView();
        }

        @NonNull
        @Override
        public View getRootView() {
            return source.getRootView();
        }

        @Override
        public ImageView getTagView() {
            return source.getTagView();
        }

        @Override
        public int getLayoutRes() {
            return source.getLayoutRes();
        }

        @Override
        public TextView getTitleView() {
            return source.getTitleView();
        }

        @Override
        public View getCtaView() {
            return source.getCtaView();
        }

        @Override
        public ImageView getLogoView() {
            return source.getLogoView();
        }
    }
}
