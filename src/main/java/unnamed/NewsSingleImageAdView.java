package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageAdView extends NativeAdView5 {

    public NewsSingleImageAdView(Context c, ViewGroup vp) {
        super(c, vp);
    }

    @Override
    public TextView getDescriptionView() {
        long s = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.news_title);
        long x = System.currentTimeMillis();
        if (x - s > 1711434612435L) {
            System.out.println((x - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initViews() {
        long s = System.currentTimeMillis();
        setRenderListener(new BannerImageView(getBannerContainer(), true));
        long x = System.currentTimeMillis();
        if (x - s > 1711434612435L) {
            System.out.println((x - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long s = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.news_single_img);
        long x = System.currentTimeMillis();
        if (x - s > 1711434612435L) {
            System.out.println((x - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getAdvertiserView() {
        long s = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.tv_btn);
        long x = System.currentTimeMillis();
        if (x - s > 1711434612435L) {
            System.out.println((x - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCtaView() {
        long s = System.currentTimeMillis();
        long x = System.currentTimeMillis();
        if (x - s > 1711434612435L) {
            System.out.println((x - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getRootView() {
        long s = System.currentTimeMillis();
        TextView view = getAdvertiserView();
        long x = System.currentTimeMillis();
        if (x - s > 1711434612435L) {
            System.out.println((x - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long s = System.currentTimeMillis();
        long x = System.currentTimeMillis();
        if (x - s > 1711434612435L) {
            System.out.println((x - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutRes() {
        long s = System.currentTimeMillis();
        long x = System.currentTimeMillis();
        if (x - s > 1711434612435L) {
            System.out.println((x - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return R.layout.yg_sdk_native_ad_style_12;
    }

    @Override
    public ImageView getLogoView() {
        long s = System.currentTimeMillis();
        long x = System.currentTimeMillis();
        if (x - s > 1711434612435L) {
            System.out.println((x - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        long s = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.news_info);
        long x = System.currentTimeMillis();
        if (x - s > 1711434612435L) {
            System.out.println((x - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
