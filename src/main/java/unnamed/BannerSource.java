package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/** A banner layout supplied by the app for native ads: its views and its style type. */
public interface BannerSource {
    int getType();

    int getLayoutRes();

    View getRootView();

    ViewGroup getBannerContainer();

    TextView getTitleView();

    TextView getDescriptionView();

    TextView getAdvertiserView();

    ImageView getIconView();

    ImageView getTagView();

    ImageView getLogoView();

    View getCtaView();

    void setMuted(boolean muted);
}
