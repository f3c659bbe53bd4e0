/*
 * Supplies one native ad layout to the NativeAdView5 base class and tells it which views in that
 * layout fill which ad roles. Only the title and the banner container are looked up, by id, in the
 * base class's rootView. The description, advertiser, tag, call-to-action and logo roles all
 * return null, and getRootView hands back the banner container instead of the whole layout.
 * initViews wraps that container in a BannerImageView and registers it as the render listener.
 * Each method times its body and checks the result only after the return value is fixed.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageAdView2 extends NativeAdView5 {

    public NewsSingleImageAdView2(@NonNull Context context, @NonNull ViewGroup container) {
        super(context, container);
    }

    /**
     * Always returns null, so the base class gets no description view from this layout.
     */
    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        try {
            return null;
        } finally {
            // The finally block runs after the return value is computed, so the timing check
            // cannot change what the caller receives; it prints only when elapsed milliseconds
            // exceed the constant.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612436L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void initViews() {
        long startTime = System.currentTimeMillis();
        try {
            // The lookup runs at this point, so rootView must already hold the inflated layout or
            // the BannerImageView gets a null container.
            setRenderListener(new BannerImageView(getBannerContainer()));
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612436L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        try {
            // findViewById searches rootView and its descendants, and returns null if no view
            // there has this id.
            return rootView.findViewById(R.id.news_single_img);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612436L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612436L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the banner container, so any base-class code that asks for the root works on the
     * news_single_img subtree only. If that id is missing, the result is null despite the NonNull
     * annotation.
     */
    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        try {
            return getBannerContainer();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612436L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612436L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Chooses which layout resource this view represents; the ids looked up in the other methods
     * need to exist in it.
     */
    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        try {
            return R.layout.yg_sdk_native_ad_style_13;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612436L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        try {
            // Returns null if news_title is not in the layout, the same as the roles that return
            // null outright.
            return rootView.findViewById(R.id.news_title);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612436L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Like the other null-returning roles, there is no call-to-action view for the base class to
     * work with.
     */
    @Override
    public View getCtaView() {
        long startTime = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612436L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612436L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
