package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class LockerAdView extends NativeAdView5 {
    public LockerAdView(Context c, ViewGroup vp) {
        super(c, vp);
    }

    @Override
    public ImageView getIconView() {
        long s = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.icon);
        long x = System.currentTimeMillis();
        if (x - s > 1711434612442L) {
            System.out.println((x - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long s = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.des);
        long x = System.currentTimeMillis();
        if (x - s > 1711434612442L) {
            System.out.println((x - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initViews() {
        long s = System.currentTimeMillis();
        setRenderListener(new BannerImageView(getBannerContainer()));
        long x = System.currentTimeMillis();
        if (x - s > 1711434612442L) {
            System.out.println((x - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long s = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.banner_container);
        long x = System.currentTimeMillis();
        if (x - s > 1711434612442L) {
            System.out.println((x - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getAdvertiserView() {
        long s = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.btn);
        long x = System.currentTimeMillis();
        if (x - s > 1711434612442L) {
            System.out.println((x - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCtaView() {
        long s = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long x = System.currentTimeMillis();
        if (x - s > 1711434612442L) {
            System.out.println((x - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getRootView() {
        long s = System.currentTimeMillis();
        TextView view = getAdvertiserView();
        long x = System.currentTimeMillis();
        if (x - s > 1711434612442L) {
            System.out.println((x - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long s = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.ad_tag);
        long x = System.currentTimeMillis();
        if (x - s > 1711434612442L) {
            System.out.println((x - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutRes() {
        long s = System.currentTimeMillis();
        long x = System.currentTimeMillis();
        if (x - s > 1711434612442L) {
            System.out.println((x - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return R.layout.yg_sdk_native_ad_style_locker2;
    }

    @Override
    public ImageView getLogoView() {
        long s = System.currentTimeMillis();
        long x = System.currentTimeMillis();
        if (x - s > 1711434612442L) {
            System.out.println((x - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        long s = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.title);
        long x = System.currentTimeMillis();
        if (x - s > 1711434612442L) {
            System.out.println((x - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
