/*
 * Supplies the views of one banner-style layout to its BannerView base. getLayoutRes names the
 * layout, and the getters look up children of rootView by id, so they depend on rootView already
 * holding that layout. Each lookup runs findViewById again on every call rather than caching the
 * result. getRootView and getAdvertiserView both return the same child, R.id.btn. getCtaView
 * returns the child with the close-button id, and getLogoView always returns null, so callers must
 * handle a missing logo.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionViewHolder extends BannerView {
    /**
     * Passes context and parent straight to BannerView, and rootView, which every getter uses,
     * comes from there.
     */
    public InteractionViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    /**
     * Looks up the R.id.des child, and returns null if the layout lacks it, as findViewById does.
     */
    @Override
    public TextView getDescriptionView() {
        long _result_ = System.currentTimeMillis();
        TextView descriptionView = (TextView) rootView.findViewById(R.id.des);
        long _diff_ = System.currentTimeMillis()-_result_;
        if (_diff_ > 1711434612431L) {
            System.out.println(_diff_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descriptionView;
    }

    /**
     * The icon comes from the little_icon child.
     */
    @Override
    public ImageView getIconView() {
        long _result_ = System.currentTimeMillis();
        ImageView iconView = (ImageView) rootView.findViewById(R.id.little_icon);
        long _diff_ = System.currentTimeMillis()-_result_;
        if (_diff_ > 1711434612431L) {
            System.out.println(_diff_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconView;
    }

    /**
     * The container for the banner image is found by the id banner_container_inner inside
     * rootView.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long _result_ = System.currentTimeMillis();
        ViewGroup container = (ViewGroup) rootView.findViewById(R.id.banner_container_inner);
        long _diff_ = System.currentTimeMillis()-_result_;
        if (_diff_ > 1711434612431L) {
            System.out.println(_diff_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    /**
     * The advertiser slot is filled by the R.id.btn TextView, the same child that getRootView
     * returns.
     */
    @Override
    public TextView getAdvertiserView() {
        long _result_ = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.btn);
        long _diff_ = System.currentTimeMillis()-_result_;
        if (_diff_ > 1711434612431L) {
            System.out.println(_diff_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Always reports BannerImageView.SINGLE_STYLE, so this holder uses one image style whatever
     * the ad.
     */
    @Override
    public int getImageStyle() {
        long _result_ = System.currentTimeMillis();
        long _diff_ = System.currentTimeMillis()-_result_;
        if (_diff_ > 1711434612431L) {
            System.out.println(_diff_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return BannerImageView.SINGLE_STYLE;
    }

    /**
     * Returns the R.id.btn child, not rootView itself, so whatever a caller does with the root
     * view applies only to that child.
     */
    @NonNull
    @Override
    public View getRootView() {
        long _result_ = System.currentTimeMillis();
        View viewById = rootView.findViewById(R.id.btn);
        long _diff_ = System.currentTimeMillis()-_result_;
        if (_diff_ > 1711434612431L) {
            System.out.println(_diff_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewById;
    }

    /**
     * The tag image is found by the id native_interction_ad_tag.
     */
    @Override
    public ImageView getTagView() {
        long _result_ = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        long _diff_ = System.currentTimeMillis()-_result_;
        if (_diff_ > 1711434612431L) {
            System.out.println(_diff_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * Names the layout whose ids every getter here searches, so a different layout must contain
     * those same ids.
     */
    @Override
    public int getLayoutRes() {
        long _result_ = System.currentTimeMillis();
        int yg_sdk_interction_style_2 = R.layout.yg_sdk_interction_style_2;
        long _diff_ = System.currentTimeMillis()-_result_;
        if (_diff_ > 1711434612431L) {
            System.out.println(_diff_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_interction_style_2;
    }

    /**
     * The primary title comes from the R.id.title child.
     */
    @Override
    public TextView getTitleView() {
        long _result_ = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.title);
        long _diff_ = System.currentTimeMillis()-_result_;
        if (_diff_ > 1711434612431L) {
            System.out.println(_diff_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * The second title slot is the countdown text child, native_interction_countdown_text.
     */
    @Override
    public TextView getTitleView2() {
        long _result_ = System.currentTimeMillis();
        TextView titlView2e = (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
        long _diff_ = System.currentTimeMillis()-_result_;
        if (_diff_ > 1711434612431L) {
            System.out.println(_diff_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titlView2e;
    }

    /**
     * The call-to-action slot returns the close-button child, naive_interction_ad_close_btn.
     */
    @Override
    public View getCtaView() {
        long _result_ = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long _diff_ = System.currentTimeMillis()-_result_;
        if (_diff_ > 1711434612431L) {
            System.out.println(_diff_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * There is no logo view: this always returns null.
     */
    @Override
    public ImageView getLogoView() {
        long _result_ = System.currentTimeMillis();
        long _diff_ = System.currentTimeMillis()-_result_;
        if (_diff_ > 1711434612431L) {
            System.out.println(_diff_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
