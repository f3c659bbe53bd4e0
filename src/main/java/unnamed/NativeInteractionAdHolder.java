/*
 * Maps an interaction ad layout onto the view roles of BannerView: each getter finds one child of
 * rootView by id and casts it to the widget type its role needs. The class adds a second title
 * view and fixes the image style to a single constant. In setNativeDate, the ad data first goes
 * through the superclass, and then it is loaded into the logo view through ImageAdCallback. Every
 * getter reads rootView, so the superclass constructor must have set it first.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeInteractionAdHolder extends BannerView {
    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        // A fixed layout id for every instance; each id that the getters below look up must exist
        // in it, or that getter returns null.
        int layoutRes = R.layout.yg_sdk_interction_style_4;
        long endTime = System.currentTimeMillis();

        long cost = (endTime - startTime);
        long tt = 1711434612432L;
        if (cost > tt) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    /**
     * 简介
     */
    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null for a missing id and the cast accepts null, so callers can get
        // a null description view.
        Object view =  rootView.findViewById(R.id.des);
        long endTime = System.currentTimeMillis();

        long cost = (endTime - startTime);
        long tt = 1711434612432L;
        if (cost > tt) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (TextView) view ;
    }

    /**
     * 标题
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The cast throws ClassCastException if the view under this id is not a TextView.
        Object view =  rootView.findViewById(R.id.title);
        long endTime = System.currentTimeMillis();

        long cost = (endTime - startTime);
        long tt = 1711434612432L;
        if (cost > tt) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (TextView) view ;
    }

    @Override
    public TextView getTitleView2() {
        long startTime = System.currentTimeMillis();
        // The second title role is filled by the countdown text view of this layout.
        Object view =  rootView.findViewById(R.id.native_interction_countdown_text);
        long endTime = System.currentTimeMillis();

        long cost = (endTime - startTime);
        long tt = 1711434612432L;
        if (cost > tt) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (TextView) view ;
    }

    /**
     * 图标
     */
    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The icon must be an ImageView in the layout, or this cast fails.
        Object view =  rootView.findViewById(R.id.little_icon);
        long endTime = System.currentTimeMillis();

        long cost = (endTime - startTime);
        long tt = 1711434612432L;
        if (cost > tt) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (ImageView) view ;
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        // Uses the same id as getRootView, so the advertiser view and the returned root are one
        // object.
        Object view =  rootView.findViewById(R.id.btn);
        long endTime = System.currentTimeMillis();

        long cost = (endTime - startTime);
        long tt = 1711434612432L;
        if (cost > tt) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (TextView) view ;
    }

    /**
     * 图片view
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The cast to ViewGroup fails if the layout puts a non-group view under this id.
        Object container =  rootView.findViewById(R.id.banner_container);
        long endTime = System.currentTimeMillis();

        long cost = (endTime - startTime);
        long tt = 1711434612432L;
        if (cost > tt) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (ViewGroup) container ;
    }

    @Override
    public View getCtaView() {
        long startTime = System.currentTimeMillis();
        // The call-to-action role is served by the close button id of this layout.
        Object view =  rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long endTime = System.currentTimeMillis();

        long cost = (endTime - startTime);
        long tt = 1711434612432L;
        if (cost > tt) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (View) view ;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // Returns the child under the button id rather than the rootView field; @NonNull holds
        // only while the layout keeps that id.
        Object view =  rootView.findViewById(R.id.btn);
        long endTime = System.currentTimeMillis();

        long cost = (endTime - startTime);
        long tt = 1711434612432L;
        if (cost > tt) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (View) view ;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        // The same style constant is returned on every call, for every ad bound to this holder.
        int imageStyle = BannerImageView.SINGLE_STYLE;
        long endTime = System.currentTimeMillis();

        long cost = (endTime - startTime);
        long tt = 1711434612432L;
        if (cost > tt) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageStyle;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        // The tag view must be an ImageView, or this cast throws.
        Object view =  rootView.findViewById(R.id.native_interction_ad_tag);
        long endTime = System.currentTimeMillis();

        long cost = (endTime - startTime);
        long tt = 1711434612432L;
        if (cost > tt) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (ImageView) view ;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        // setNativeDate depends on this getter: a null result here makes it skip loading the logo.
        Object view =  rootView.findViewById(R.id.banner_2);
        long endTime = System.currentTimeMillis();

        long cost = (endTime - startTime);
        long tt = 1711434612432L;
        if (cost > tt) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (ImageView) view ;
    }

    /**
     * @param responseBean 原生数据
     */
    @Override
    public void setNativeDate(NativeAdController<?> responseBean) {
        long startTime = System.currentTimeMillis();
        // The superclass handles the data first; the logo step below then reuses the same
        // responseBean.
        super.setNativeDate(responseBean);

        // The logo view is looked up again here, not cached. A null result means the layout lacks
        // the id, and the image step is skipped.
        ImageView logoView = getLogoView();
        if (logoView != null) {
            // A new ImageAdCallback wraps the logo view on each call, and its onNativeAdReady is
            // invoked at once with the same data.
            new ImageAdCallback(logoView).onNativeAdReady(responseBean);
        }
        long endTime = System.currentTimeMillis();

        long cost = (endTime - startTime);
        long tt = 1711434612432L;
        if (cost > tt) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only forwards to BannerView. The rootView field that every getter reads comes from that
     * constructor.
     */
    public NativeInteractionAdHolder(Context context, ViewGroup rootView) {
        super(context, rootView);
    }
}
