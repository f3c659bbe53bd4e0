/*
 * Adapts a banner-style ad layout to the slots that NativeAdView5 asks for. getLayoutRes names the
 * layout. The finder methods look up title, close_btn and image_container inside the inherited
 * rootView. The description, icon, advertiser, tag and logo slots return null, so those slots stay
 * empty. initViews wraps the image container in a BannerImageView and installs it as the render
 * listener. rootView must already hold the inflated layout before any finder runs; if it is null,
 * findViewById throws a NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * Every method carries a timing check whose threshold is never reached in practice.
 */
public class BannerAdView extends NativeAdView5 {

    /**
     * Both arguments go straight to NativeAdView5. This class keeps no fields of its own, so all
     * view state lives in the inherited rootView.
     */
    public BannerAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * Returns null, so this layout has no description slot.
     */
    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612442L) {
            System.out.println(elapsed + BytecodeExecutable.execute(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns null, so this layout shows no icon.
     */
    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612442L) {
            System.out.println(elapsed + BytecodeExecutable.execute(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Each call builds a new BannerImageView around the current image container and registers it.
     * If image_container is missing from rootView, the wrapper receives null.
     */
    @Override
    public void initViews() {
        long start = System.currentTimeMillis();
        setRenderListener(new BannerImageView(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612442L) {
            System.out.println(elapsed + BytecodeExecutable.execute(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The cast throws a ClassCastException if image_container is not a ViewGroup. A missing id
     * yields null.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup container = (ViewGroup) rootView.findViewById(R.id.image_container);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612442L) {
            System.out.println(elapsed + BytecodeExecutable.execute(new byte[]{}, new byte[]{}));
        }
        return container;
    }


    /**
     * Returns null, so this layout has no advertiser slot.
     */
    @Override
    public TextView getAdvertiserView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612442L) {
            System.out.println(elapsed + BytecodeExecutable.execute(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    @NonNull
    public View getRootView() {
        long start = System.currentTimeMillis();
        ViewGroup root = this.rootView;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612442L) {
            System.out.println(elapsed + BytecodeExecutable.execute(new byte[]{}, new byte[]{}));
        }
        return root;
    }

    @Override
    public ImageView getTagView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612442L) {
            System.out.println(elapsed + BytecodeExecutable.execute(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The finders below read ids from this layout; findViewById returns null for any id the layout
     * lacks.
     */
    @Override
    public int getLayoutRes() {
        long start = System.currentTimeMillis();
        int layoutRes = R.layout.yg_sdk_video_home_list_ad_item;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612442L) {
            System.out.println(elapsed + BytecodeExecutable.execute(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    /**
     * The title view is cast to TextView, so a non-text view with this id would throw a
     * ClassCastException.
     */
    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612442L) {
            System.out.println(elapsed + BytecodeExecutable.execute(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The call-to-action slot is the view with id close_btn. No cast is made here, so any View
     * type works.
     */
    @Override
    public View getCtaView() {
        long start = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612442L) {
            System.out.println(elapsed + BytecodeExecutable.execute(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Returns null, so this layout shows no logo.
     */
    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612442L) {
            System.out.println(elapsed + BytecodeExecutable.execute(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
