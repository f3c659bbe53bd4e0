/*
 * Builds a native ad from the yg_sdk_native_ad_style_10 layout by returning views found in the
 * inherited rootView, and configures its AdMarqueeView from a styleType passed to the constructor.
 * The constructor styles and hides the marquee, initViews attaches a BannerImageView to the banner
 * container as the render listener, and setMarqueeVisible later shows it. Icon, title and logo
 * slots return null. No getDescView override is given here, so that slot keeps the parent's
 * behavior. Each method times itself and prints the elapsed milliseconds when they pass a fixed
 * threshold.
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
import com.talratra.guang.pack.view.AdMarqueeView;

public class StyledAdView extends NativeAdView5 {
    /**
     * Kept from the constructor; null if the layout lacks adMarqueeView, in which case no styling
     * is applied.
     */
    private final View marqueeView;

    public StyledAdView(Context context, ViewGroup parent, int styleType) {
        // rootView must be ready once super returns, since the marquee lookup comes next.
        super(context, parent);
        marqueeView = rootView.findViewById(R.id.adMarqueeView);
        if (marqueeView != null) {
            // The cast assumes adMarqueeView in this layout is an AdMarqueeView; any other view
            // type throws ClassCastException.
            AdMarqueeView adMarqueeView = (AdMarqueeView) marqueeView;
            // The style is set for every styleType; the branches below add colors only for 2 and
            // 3.
            adMarqueeView.setAdMarqueeViewStyle(styleType);
            if (styleType == 2) {
                // Style 2 passes one value twice, so both color entries are equal.
                adMarqueeView.setColors(new int[]{-25423, -25423});
            } else if (styleType == 3) {
                // Style 3 passes two three-element arrays to setMultiColors; any other style gets
                // no color call.
                adMarqueeView.setMultiColors(new int[]{-12919553, -569857, -11927743}, new int[]{-42663, -786638, -11796484});
            }
            // Hidden once styled, and it stays hidden until setMarqueeVisible is called.
            ViewUtils.hide(marqueeView);
        }
    }

    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Looked up on every call; findViewById returns null if the id is absent.
        TextView view = rootView.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612435L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612435L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null means this template provides no icon view.
        return null;
    }

    @Override
    public void initViews() {
        long currentTimeMillis = System.currentTimeMillis();
        // Needs the banner container lookup to succeed, so initViews must run after rootView holds
        // the inflated layout.
        setRenderListener(new BannerImageView(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612435L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612435L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }


    @Override
    public TextView getAdvertiserView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612435L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public @Nullable
    ViewGroup getShakeContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Nullable by annotation, since the shake group may not exist in the layout.
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612435L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612435L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutRes() {
        long currentTimeMillis = System.currentTimeMillis();
        // Each id queried in this class must be present in this layout, or the matching getter
        // returns null.
        int layoutRes = R.layout.yg_sdk_native_ad_style_10;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612435L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    @Override
    public void setMarqueeVisible(boolean visible) {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent's handling runs before the kept marquee view is shown.
        super.setMarqueeVisible(visible);
        ViewUtils.show(marqueeView);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612435L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612435L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The cast throws ClassCastException if iv_tag is not an ImageView; a missing view is null
        // and passes.
        ImageView view = (ImageView) rootView.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612435L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCtaView() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612435L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612435L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This template has no logo view, so callers must accept null.
        return null;
    }
}
