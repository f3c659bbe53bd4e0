/*
 * Maps a second native ad layout, yg_sdk_native_ad_style_no_banner, onto the roles that
 * NativeAdView5 asks for. Most roles are found by id in rootView: description in sub_title, icon,
 * title, tag in ad_tag, advertiser in btn and call-to-action in close_btn. The banner container is
 * rootView itself, and no logo view is given. initViews does nothing, so no render listener is set
 * here. getRootView returns the advertiser view, and setNativeDate hands its argument straight to
 * the base class.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NoBannerAdView extends NativeAdView5 {
    public NoBannerAdView(@NonNull Context context, @NonNull ViewGroup container) {
        super(context, container);

    }

    /**
     * The sub_title view fills the description role here, which the other layout left empty.
     */
    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.sub_title);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612442L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The icon role is overridden only in this layout. The result is null if the id is absent.
     */
    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.icon);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612442L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Empty body, so unlike the single-image layout no BannerImageView is registered as render
     * listener.
     */
    @Override
    public void initViews() {
        long startTime = System.currentTimeMillis();
        try {

        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612442L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * With no separate banner area, the whole inflated tree is the container. Callers that add
     * content to it add it alongside the other views.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        try {
            return rootView;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612442L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The advertiser role is filled by the view with id btn. Because the return type is TextView,
     * that view has to be a TextView or a subclass of it.
     */
    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.btn);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612442L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the btn view rather than rootView. The NonNull annotation holds only if btn is in
     * the layout, since findViewById returns null otherwise.
     */
    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        try {
            // Goes through getAdvertiserView, so a subclass that overrides the advertiser role
            // also changes what counts as the root here.
            return getAdvertiserView();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612442L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.ad_tag);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612442L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Every id looked up in this class has to exist in this layout for the matching role to be
     * non-null.
     */
    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        try {
            return R.layout.yg_sdk_native_ad_style_no_banner;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612442L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.title);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612442L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The call-to-action role is the view with id close_btn, typed only as View, so any widget
     * type works.
     */
    @Override
    public View getCtaView() {
        long startTime = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.close_btn);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612442L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        try {
            // The only role left without a view in this layout.
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612442L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Adds nothing to the base behaviour apart from the timing check after the call. An exception
     * from super still propagates, since the finally block only measures and maybe prints.
     */
    @Override
    public void setNativeDate(NativeAdController<?> nativeAd) {
        long startTime = System.currentTimeMillis();
        try {
            super.setNativeDate(nativeAd);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612442L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
