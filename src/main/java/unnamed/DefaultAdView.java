/*
 * Fills a native ad template from the yg_sdk_native_ad_style_8 layout by overriding the view
 * lookups of NativeAdView5 and finding each view in the inherited rootView by resource id. Slots
 * this layout does not offer (icon, title and logo) return null. initViews wraps the banner
 * container in a BannerImageView and registers it as the render listener. The marquee view is
 * hidden at construction and toggled later through setMarqueeVisible. Each method records a start
 * time and prints its elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class DefaultAdView extends NativeAdView5 {
    /**
     * Looked up once in the constructor and kept, unlike the other views, which are looked up on
     * every call; null when the layout has no adMarqueeView.
     */
    private final View marqueeView;

    public DefaultAdView(Context context, ViewGroup parent) {
        // rootView is read straight after super returns, so the parent constructor must already
        // have populated it or the lookup below fails.
        super(context, parent);
        marqueeView = rootView.findViewById(R.id.adMarqueeView);
        // Starts hidden; only setMarqueeVisible(true) shows it.
        if (marqueeView != null) {
            ViewUtils.hide(marqueeView);
        }
    }

    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // findViewById searches the hierarchy on every call and returns null if the id is missing,
        // so callers should not assume a non-null view.
        TextView view = rootView.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612442L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612442L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning null means this template supplies no icon view.
        return null;
    }

    @Override
    public void initViews() {
        long currentTimeMillis = System.currentTimeMillis();
        // Calls getBannerContainer, so fl_ad_img must already be in rootView when initViews runs.
        setRenderListener(new BannerImageView(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612442L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612442L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }


    @Override
    public TextView getAdvertiserView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The cast throws ClassCastException if the view with this id is not a TextView; a missing
        // view gives null, which passes the cast.
        TextView view = (TextView) rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612442L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public @Nullable
    ViewGroup getShakeContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // May be null, as annotated, when the layout has no shake group.
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612442L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612442L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutRes() {
        long currentTimeMillis = System.currentTimeMillis();
        // Every id looked up in this class must exist in this layout for its getter to return a
        // view.
        int layoutRes = R.layout.yg_sdk_native_ad_style_8;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612442L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    @Override
    public void setMarqueeVisible(boolean visible) {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent's handling runs first, then the kept marquee view is shown or hidden to match
        // the flag.
        super.setMarqueeVisible(visible);
        if (visible) {
            ViewUtils.show(marqueeView);
        } else {
            ViewUtils.hide(marqueeView);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612441L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612442L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Same cast rule: a view of another type throws, and a missing one yields null.
        ImageView view = (ImageView) rootView.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612442L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCtaView() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612442L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.discount_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612442L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612442L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No logo view in this template, so callers get null.
        return null;
    }
}
