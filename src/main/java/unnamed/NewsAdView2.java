/*
 * Binds a native ad to layout yg_sdk_native_ad_style_3 by mapping each ad slot to a view looked up
 * by id in rootView, the root held by NativeAdView5. The getters look the view up again on every
 * call instead of caching it, and findViewById gives null when rootView holds no view with that
 * id. Logo and advertiser slots are left empty by returning null, and initViews wraps the banner
 * container in a BannerImageView. Every method times its own body, and the timing only decides
 * whether something is printed, never a return value.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdView2 extends NativeAdView5 {
    public NewsAdView2(Context context, ViewGroup contentView) {
        super(context, contentView);
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // The banner container is the view with id news_single_img; the cast throws
        // ClassCastException if that view is not a ViewGroup.
        ViewGroup container = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612440L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        // The description slot is filled from news_title, while the title slot below reads
        // news_info.
        TextView view = (TextView) rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612440L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612440L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        // Null is returned, so callers get no logo view and must handle its absence.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612440L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getTagView() {
        long start = System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612440L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getAdvertiserView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612440L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutRes() {
        long start = System.currentTimeMillis();
        int layoutRes = R.layout.yg_sdk_native_ad_style_3;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612440L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    @Override
    public void initViews() {
        long start = System.currentTimeMillis();
        // getBannerContainer runs here, so rootView must already hold news_single_img when
        // initViews is called, or BannerImageView receives null.
        setBannerView(new BannerImageView(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612440L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getRootView() {
        long start = System.currentTimeMillis();
        // The view returned is the title view found at news_info, not the rootView field itself.
        TextView view = getTitleView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612440L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCtaView() {
        long start = System.currentTimeMillis();
        // The call-to-action slot is filled by the close_btn view.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612440L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
