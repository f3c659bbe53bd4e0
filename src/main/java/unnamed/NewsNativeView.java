/*
 * Binds a native ad to a news-style layout. initViews attaches a BannerImageView render listener
 * to the single-image container, the news title view serves as the description, and the close
 * button serves as the call-to-action. The title, advertiser, logo and tag getters return null, so
 * this layout supplies only image, description and call-to-action views. getRootView returns the
 * whole rootView.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsNativeView extends NativeAdView5 {

    public NewsNativeView(Context context, ViewGroup adView) {
        super(context, adView);
    }

    @Override
    public void initViews() {
        // Timing pattern used by every method here: elapsed milliseconds are printed with a
        // decoded suffix only when above the fixed constant, and the work runs regardless.
        long start = System.currentTimeMillis();
        // The render listener draws into the view from getBannerContainer, so news_single_img must
        // exist in the layout chosen by getLayoutRes, or the listener gets null.
        setRenderListener(new BannerImageView(getBannerContainer(), true));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612438L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // Image area for the ad; initViews reads it through this getter.
        ViewGroup result = rootView.findViewById(R.id.news_single_img);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612438L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        // Ad text goes to news_title through the description slot, since getTitleView returns null
        // here.
        TextView result = rootView.findViewById(R.id.news_title);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612438L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612438L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout offers no separate title, advertiser, logo or tag view.
        return null;
    }

    @Override
    public TextView getAdvertiserView() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612438L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCtaView() {
        long start = System.currentTimeMillis();
        // The call-to-action slot resolves to the close button id.
        View result = rootView.findViewById(R.id.close_btn);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612438L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612438L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getTagView() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612438L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutRes() {
        long start = System.currentTimeMillis();
        // The layout resource whose ids the other getters look up in rootView.
        int result = R.layout.yg_sdk_native_ad_style_23;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612438L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public View getRootView() {
        long start = System.currentTimeMillis();
        // The full inflated rootView is returned, unlike the countdown style, which returns its
        // bottom button.
        ViewGroup result = rootView;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612438L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
