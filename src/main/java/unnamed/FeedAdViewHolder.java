/*
 * Binds a native feed ad layout to the view roles its superclass asks for: each getter looks up
 * one child of rootView by resource id and casts it to the widget type that role needs. The
 * constructor also finds an optional marquee view and styles it when it is present.
 * applyDownloadStyle later makes that view visible once the superclass step has run. Every getter
 * reads rootView, so the superclass constructor must have set it before any lookup happens.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

public class FeedAdViewHolder extends NativeAdView5 {
    /**
     * Kept as a plain View and cast to AdMarqueeView only where styling is applied; it stays null
     * when the layout has no view with this id.
     */
    private final View adMarqueeView;

    public FeedAdViewHolder(Context context, ViewGroup rootView) {
        super(context, rootView);

        // This lookup happens after super(...) returns, because rootView is only available once
        // the superclass constructor has run.
        adMarqueeView = this.rootView.findViewById(R.id.adMarqueeView);
        // The null check lets the layout omit the marquee. The casts below assume that any view
        // found under this id is an AdMarqueeView, otherwise a ClassCastException is thrown from
        // the constructor.
        if (adMarqueeView != null) {
            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(3);
            ((AdMarqueeView) adMarqueeView).setMultiColors(new int[]{-12919553, -569857, -11927743}, new int[]{-42663, -786638, -11796484});
        }
    }

    @Override
    public void initViews() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();

        long cost = (endTime - startTime);
        long tt = 1711434612439L;
        if (cost > tt) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        // The same layout id is returned for every instance, so every id looked up by the other
        // getters must exist in this layout, or those getters return null.
        int layoutRes = R.layout.yg_sdk_native_ad_style_28;
        long endTime = System.currentTimeMillis();

        long cost = (endTime - startTime);
        long tt = 1711434612439L;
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
        // findViewById returns null when the id is missing, and casting null succeeds, so callers
        // can receive a null TextView here.
        Object view =  rootView.findViewById(R.id.tv_ad_desc);
        long endTime = System.currentTimeMillis();

        long cost = (endTime - startTime);
        long tt = 1711434612439L;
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
        Object view =  rootView.findViewById(R.id.tv_ad_title);
        long endTime = System.currentTimeMillis();

        long cost = (endTime - startTime);
        long tt = 1711434612439L;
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
        // The cast requires the view under this id to be an ImageView or a subclass of it; any
        // other view type throws ClassCastException.
        Object view =  rootView.findViewById(R.id.tv_ad_icon);
        long endTime = System.currentTimeMillis();

        long cost = (endTime - startTime);
        long tt = 1711434612439L;
        if (cost > tt) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (ImageView) view ;
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        // The advertiser role reads the same id that getRootView returns, so both methods hand
        // back the same view object.
        Object view =  rootView.findViewById(R.id.tv_ad_btn);
        long endTime = System.currentTimeMillis();

        long cost = (endTime - startTime);
        long tt = 1711434612439L;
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
        // The cast to ViewGroup fails if the layout places a non-group view under this id.
        Object container =  rootView.findViewById(R.id.fl_ad_img);
        long endTime = System.currentTimeMillis();

        long cost = (endTime - startTime);
        long tt = 1711434612439L;
        if (cost > tt) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (ViewGroup) container ;
    }

    @Override
    public View getCtaView() {
        long startTime = System.currentTimeMillis();
        // The call-to-action role is served by the view with the close button id.
        Object view =  rootView.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();

        long cost = (endTime - startTime);
        long tt = 1711434612439L;
        if (cost > tt) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (View) view ;
    }

    @Override
    public void applyDownloadStyle(boolean isDirDownload) {
        long startTime = System.currentTimeMillis();
        // The superclass step runs first, and only then is the marquee shown. adMarqueeView may be
        // null here when the layout lacks it.
        super.applyDownloadStyle(isDirDownload);
        ViewUtils.show(adMarqueeView);
        long endTime = System.currentTimeMillis();

        long cost = (endTime - startTime);
        long tt = 1711434612439L;
        if (cost > tt) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // Returns the child found under the button id, not the rootView field itself; findViewById
        // gives null if that id is absent from the layout.
        Object view =  rootView.findViewById(R.id.tv_ad_btn);
        long endTime = System.currentTimeMillis();

        long cost = (endTime - startTime);
        long tt = 1711434612439L;
        if (cost > tt) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (View) view ;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        // The cast to ImageView has the same requirement as the icon lookup: the tag id must point
        // at an ImageView.
        Object view =  rootView.findViewById(R.id.iv_tag);
        long endTime = System.currentTimeMillis();

        long cost = (endTime - startTime);
        long tt = 1711434612439L;
        if (cost > tt) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (ImageView) view ;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();

        long cost = (endTime - startTime);
        long tt = 1711434612439L;
        if (cost > tt) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns null: this holder offers no logo view, so any caller must handle the
        // null.
        return null;
    }
}
