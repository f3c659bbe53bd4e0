/*
 * Views of a native ad layout, through which a NativeAdController binds an ad's title,
 * description, images and call-to-action, plus switches for muting and clicks. Two switches have
 * empty default bodies, so implementations may ignore them.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of a native ad layout that an ad binds its data to. */
public interface AdViewHolder {
    int getLayoutRes();

    View getRootView();

    <T extends ViewGroup> T findContainer();

    ViewGroup getBannerContainer();

    TextView getTitleView();

    TextView getDescriptionView();

    TextView getAdvertiserView();

    ImageView getIconView();

    ImageView getTagView();

    ImageView getLogoView();

    View getCtaView();

    Context getContext();

    void setMuted(boolean muted);

    /**
     * Empty by default: an implementation that does not override it ignores the call.
     */
    default void setImageOnly(boolean imageOnly) {
    }

    void setClickEnabled(boolean enabled);

    default void setClickableFlag(boolean clickable) {
    }

    void setNativeDate(NativeAdController<?> controller);
}
