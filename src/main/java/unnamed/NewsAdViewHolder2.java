/*
 * Maps a NativeAdView5's content slots onto a single-image layout, looking each child up by id
 * inside the inherited rootView on every call. Only the description, banner container, tag and
 * root are provided. The advertiser, title, call-to-action and logo getters always return null, so
 * their callers must tolerate null. initViews installs a BannerImageView built around
 * getBannerContainer() as the render listener. That ties image rendering to the news_single_img
 * lookup, which means rootView must already be set when initViews runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdViewHolder2 extends NativeAdView5 {

    public NewsAdViewHolder2(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // The description slot takes the news_title text view, so the headline text lands wherever
        // the base class places descriptions.
        TextView findViewById = rootView.findViewById(R.id.news_title);
        long threshold = 1711434612439L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }


    @Override
    public void initViews() {
        long startTime = System.currentTimeMillis();
        // The renderer is built from the current container lookup. If the layout lacks
        // news_single_img, the BannerImageView receives null.
        setRenderListener(new BannerImageView(getBannerContainer()));
        long threshold = 1711434612439L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The single-image view is cast to ViewGroup on assignment, so the layout must declare it
        // as a ViewGroup or this throws ClassCastException.
        ViewGroup findViewById = rootView.findViewById(R.id.news_single_img);
        long threshold = 1711434612439L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }


    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        long threshold = 1711434612439L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // There is no advertiser view in this layout, and the null is returned unconditionally.
        return null;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // Unlike the lookup getters, this hands back rootView itself, which meets the @NonNull
        // contract only once rootView has been assigned.
        ViewGroup findViewById = rootView;
        long threshold = 1711434612439L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        // The tag image resolves R.id.ad_tag in this layout, which differs from the tag id the
        // interaction holder uses.
        ImageView findViewById = rootView.findViewById(R.id.ad_tag);
        long threshold = 1711434612439L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        // This layout resource is the one whose ids the getters above look up.
        int YgSdkNativeAdStyle27 = R.layout.yg_sdk_native_ad_style_27;
        long threshold = 1711434612439L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return YgSdkNativeAdStyle27;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long threshold = 1711434612439L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // There is no title view, so the headline reaches the screen only through
        // getDescriptionView.
        return null;
    }


    @Override
    public View getCtaView() {
        long startTime = System.currentTimeMillis();
        long threshold = 1711434612439L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // There is no call-to-action view, and the null is returned unconditionally.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long threshold = 1711434612439L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // There is no logo view, and the null is returned unconditionally.
        return null;
    }
}
