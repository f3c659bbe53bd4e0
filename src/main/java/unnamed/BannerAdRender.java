/*
 * Wraps an ad layout so that an ad view can fetch its title, description, icon, tag, click area,
 * container and advertiser label from child views found by id in rootView. Each method times its
 * own body with System.currentTimeMillis and prints the elapsed time only when it exceeds a fixed
 * threshold. The gradient colours and text colour are set through the setters and are read later,
 * when getAdvertiserView styles the ad_btn view. initViews builds a BannerImageView inside the
 * ad_view_container view and applies the style from getImageStyle.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

public class BannerAdRender extends NativeAdView5 {
    /**
     * Default background colours for the ad_btn view, written as packed colour ints.
     * getAdvertiserView uses them only when the array holds at least two entries.
     */
    private int[] gradientColors = {-703155, -3656204};

    /**
     * Parsed once, when the instance is created. setTextColor can replace it, and
     * getAdvertiserView skips it when it is 0.
     */
    private int textColor = Color.parseColor(ProcessPrimitive.decode(new byte[]{}, new byte[]{}));
    
    public BannerAdRender(Context context, ViewGroup rootView) {
        super(context, rootView);
    }
    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.ad_des);
        } finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1711434612444L) {
                System.out.println(executionTime + ProcessPrimitive.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.ad_icon);
        } finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1711434612444L) {
                System.out.println(executionTime + ProcessPrimitive.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Only stores the value. It takes effect the next time getAdvertiserView runs, so a view that
     * was already styled keeps its old colour.
     */
    public void setTextColor(int textColor) {
        long startTime = System.currentTimeMillis();
        try {
            this.textColor = textColor;
        } finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1711434612444L) {
                System.out.println(executionTime + ProcessPrimitive.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void initViews() {
        long startTime = System.currentTimeMillis();
        try {
            BannerImageView bannerImageView = new BannerImageView(getBannerContainer());
            bannerImageView.setImageStyle(getImageStyle());
            setBannerView(bannerImageView);
        } finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1711434612444L) {
                System.out.println(executionTime + ProcessPrimitive.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.ad_view_container);
        } finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1711434612444L) {
                System.out.println(executionTime + ProcessPrimitive.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        try {
            TextView ad_btn = rootView.findViewById(R.id.ad_btn);
            if (gradientColors != null && gradientColors.length > 1) {
                // The gradient runs from the bottom-left corner to the top-right corner through
                // the colours in array order.
                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BL_TR, gradientColors);
                // The corner radius is 22 after conversion by
                // TimedFloatConverter.convertToIntLogged.
                gd.setCornerRadius(TimedFloatConverter.convertToIntLogged(22f));
                gd.setShape(GradientDrawable.RECTANGLE);
                ad_btn.setBackground(gd);
            }

            // A stored value of 0 means no override, so the button keeps its text colour from the
            // layout.
            if (textColor != 0) {
                ad_btn.setTextColor(textColor);
            }
            return ad_btn;
        } finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1711434612444L) {
                System.out.println(executionTime + ProcessPrimitive.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * A null or empty array leaves the current colours as they are. An array of two or more
     * entries is stored by reference, so later edits to the caller's array change the next
     * gradient. A single colour c becomes {c, c}, which passes the length check in
     * getAdvertiserView and gives a solid fill.
     */
    public void setGradientColors(int[] gradientColors) {
        long startTime = System.currentTimeMillis();
        try {
            if (gradientColors != null && gradientColors.length > 1) {
                this.gradientColors = gradientColors;
            } else if (gradientColors != null && gradientColors.length == 1) {
                this.gradientColors = new int[]{gradientColors[0], gradientColors[0]};
            }
        } finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1711434612444L) {
                System.out.println(executionTime + ProcessPrimitive.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.click_view);
        } finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1711434612444L) {
                System.out.println(executionTime + ProcessPrimitive.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.ad_tag);
        } finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1711434612444L) {
                System.out.println(executionTime + ProcessPrimitive.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        try {
            return R.layout.yg_sdk_video_draw_style_layout;
        } finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1711434612444L) {
                System.out.println(executionTime + ProcessPrimitive.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @ImageStyle
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        try {
            return 2;
        } finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1711434612444L) {
                System.out.println(executionTime + ProcessPrimitive.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public View getCtaView() {
        long startTime = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1711434612444L) {
                System.out.println(executionTime + ProcessPrimitive.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.ad_title);
        } finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1711434612444L) {
                System.out.println(executionTime + ProcessPrimitive.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1711434612444L) {
                System.out.println(executionTime + ProcessPrimitive.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
