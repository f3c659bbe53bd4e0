/*
 * Describes the view layout of one news-style ad for BannerView: it names the layout resource and
 * finds each ad part by id in rootView. Title, description, icon, tag and call-to-action views
 * come from fixed ids, while the logo, second description and second title are absent and return
 * null. initViews puts a BannerImageView, with a rounded-corner style, into the image container
 * and installs it as the render listener. The finders read rootView, so they depend on it having
 * been filled from getLayoutRes first.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdView extends BannerView {
    /**
     * Passes the context and parent container to BannerView, which owns rootView.
     */
    public NewsAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    @NonNull
    public View getRootView() {
                long begin = System.currentTimeMillis();
        // Returns the view with id default_btn, the same one getAdvertiserView finds.
        View retView = getAdvertiserView();
                long cost = System.currentTimeMillis() - begin;
                if(cost > 1711434612431L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return retView;
    }

    @Override
    public ViewGroup getBannerContainer() {
                long begin = System.currentTimeMillis();
        // Container into which initViews places the single banner image.
        ViewGroup retViewGroup = (ViewGroup) this.rootView.findViewById(R.id.news_single_img);
                long cost = System.currentTimeMillis() - begin;
                if(cost > 1711434612431L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return retViewGroup;
    }

    @Override
    public TextView getDescriptionView() {
                long begin = System.currentTimeMillis();
        TextView retTextView = (TextView) this.rootView.findViewById(R.id.news_info);
                long cost = System.currentTimeMillis() - begin;
                if(cost > 1711434612431L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return retTextView;
    }

    @Override
    public ImageView getIconView() {
                long begin = System.currentTimeMillis();
        // findViewById returns null if the inflated layout has no view with this id.
        ImageView retImageView = (ImageView) this.rootView.findViewById(R.id.iv_ad_icon);
                long cost = System.currentTimeMillis() - begin;
                if(cost > 1711434612431L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return retImageView;
    }

    @Override
    public void initViews() {
                long begin = System.currentTimeMillis();
        // One dimension resource gives the corner size in pixels for the banner image.
        int corner = this.rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        // The corner size fills the first two radius arguments and 0 fills the last two.
        BannerImageView layout = new BannerImageView(getBannerContainer(), corner, corner, 0, 0);
        // SINGLE_STYLE matches the single-image container this layout provides.
        layout.setImageStyle(BannerImageView.SINGLE_STYLE);
        // Setting the render listener is what connects the image view to ad rendering.
        setRenderListener(layout);
                long cost = System.currentTimeMillis() - begin;
                if(cost > 1711434612431L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
    }

    @Override
    public TextView getTitleView() {
                long begin = System.currentTimeMillis();
        TextView retTextView = (TextView) this.rootView.findViewById(R.id.news_title);
                long cost = System.currentTimeMillis() - begin;
                if(cost > 1711434612431L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return retTextView;
    }

    @Override
    public TextView getAdvertiserView() {
                long begin = System.currentTimeMillis();
        // The default_btn view doubles as the advertiser label and as the root view.
        TextView retTextView = (TextView) this.rootView.findViewById(R.id.default_btn);
                long cost = System.currentTimeMillis() - begin;
                if(cost > 1711434612431L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return retTextView;
    }

    @Override
    public View getCtaView() {
                long begin = System.currentTimeMillis();
        // The call-to-action is the view with id close_btn.
        View retView = this.rootView.findViewById(R.id.close_btn);
                long cost = System.currentTimeMillis() - begin;
                if(cost > 1711434612431L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return retView;
    }

    @Override
    public ImageView getLogoView() {
                long begin = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - begin;
                if(cost > 1711434612431L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // No logo view exists in this layout, so callers get null.
                return null;
    }

    @Override
    public TextView getDescView() {
                long begin = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - begin;
                if(cost > 1711434612431L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // No separate description view; text goes to getDescriptionView instead.
                return null;
    }

    @Override
    public ImageView getTagView() {
                long begin = System.currentTimeMillis();
        // Tag image that marks the content as an ad.
        ImageView retImageView = (ImageView) this.rootView.findViewById(R.id.ad_tag);
                long cost = System.currentTimeMillis() - begin;
                if(cost > 1711434612431L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return retImageView;
    }

    @Override
    public int getLayoutRes() {
                long begin = System.currentTimeMillis();
        // Layout inflated for this ad style; every id used above must exist in it.
        int retInt = R.layout.yg_sdk_interction_style_14;
                long cost = System.currentTimeMillis() - begin;
                if(cost > 1711434612431L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return retInt;
    }

    @Override
    public TextView getTitleView2() {
                long begin = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - begin;
                if(cost > 1711434612431L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // No second title view in this layout, so callers get null.
                return null;
    }
}
