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

public class NativeAdView4 extends NativeAdView5 {

    private final View marqueeView;

    public NativeAdView4(@NonNull Context context, @NonNull ViewGroup containerView, int style) {
        super(context, containerView);

        marqueeView = rootView.findViewById(R.id.adMarqueeView);
        if (marqueeView != null) {
            AdMarqueeView adMarqueeView = (AdMarqueeView) this.marqueeView;

            adMarqueeView.setAdMarqueeViewStyle(style);
            if (style == 2) {
                adMarqueeView.setColors(new int[]{0xFFFFCC00, 0xFFFFCC00});
            } else if (style == 3) {
                adMarqueeView.setMultiColors(
                        new int[]{
                                0xFFFF639F, 0xFFF74DFF,
                                0xFF9471FD
                        },
                        new int[]{
                                0xFFA4F4AB, 0xFFF3FF32,
                                0xFFFFA85F
                        }
                );
            }

            ViewUtils.hide(adMarqueeView);
        }
    }

    @Override
    public TextView getDescriptionView() {
        long timeMillis = System.currentTimeMillis();
        TextView tvDesc = (TextView) rootView.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1711434612435L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tvDesc;
    }

    @Override
    public ImageView getIconView() {
        long timeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1711434612435L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initViews() {
        long timeMillis = System.currentTimeMillis();
        setBannerView(new BannerImageView(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1711434612435L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long timeMillis = System.currentTimeMillis();
        ViewGroup flAdImg = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1711434612435L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flAdImg;
    }

    @Override
    public TextView getAdvertiserView() {
        long timeMillis = System.currentTimeMillis();
        TextView tvBtn = (TextView) rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1711434612435L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tvBtn;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long timeMillis = System.currentTimeMillis();
        ViewGroup shakeGroup = (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1711434612435L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shakeGroup;
    }

    @Override
    public void showAdView(boolean hasClose) {
        long timeMillis = System.currentTimeMillis();
        super.showAdView(hasClose);
        ViewUtils.show(marqueeView);
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1711434612435L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @NonNull
    public View getRootView() {
        long timeMillis = System.currentTimeMillis();
        View rtnSkipInfoView = rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1711434612435L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rtnSkipInfoView;
    }

    @Override
    public ImageView getTagView() {
        long timeMillis = System.currentTimeMillis();
        ImageView ivTag = (ImageView) rootView.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1711434612435L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ivTag;
    }

    @Override
    public int getLayoutRes() {
        long timeMillis = System.currentTimeMillis();
        int yg_sdk_native_ad_style_11 = R.layout.yg_sdk_native_ad_style_11;
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1711434612435L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_11;
    }

    @Override
    public TextView getTitleView() {
        long timeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1711434612435L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCtaView() {
        long timeMillis = System.currentTimeMillis();
        View ctaConView = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1711434612435L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ctaConView;
    }

    @Override
    public ImageView getLogoView() {
        long timeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1711434612435L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }



}
