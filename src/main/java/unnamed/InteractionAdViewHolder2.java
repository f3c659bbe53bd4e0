/*
 * Maps a BannerView's content slots onto one fixed layout. getLayoutRes names that layout, and
 * each view getter looks its child up by resource id inside the inherited rootView on every call,
 * with no caching. Each getter returns whatever findViewById finds, so a getter yields null if the
 * layout lacks that id. Title, second title, description, icon, tag, banner container and
 * call-to-action come from distinct ids, while the advertiser and root getters both resolve
 * R.id.btn. There is no logo view, and the image style is fixed to the single-image constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * Construction goes straight to BannerView. This class keeps no state of its own and only supplies
 * the id mapping and layout below.
 */
public class InteractionAdViewHolder2 extends BannerView {

    public InteractionAdViewHolder2(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // The description slot is filled from R.id.des. Because findViewById is generic, the
        // result is cast to the declared TextView type.
        TextView findViewById = rootView.findViewById(R.id.des);
        long threshold = 1711434612432L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The icon slot resolves R.id.little_icon. A view under that id that is not an ImageView
        // fails the cast with ClassCastException.
        ImageView findViewById = rootView.findViewById(R.id.little_icon);
        long threshold = 1711434612432L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The banner container must be a ViewGroup in the layout, because the generic findViewById
        // result is cast to ViewGroup on assignment.
        ViewGroup findViewById = rootView.findViewById(R.id.banner_container);
        long threshold = 1711434612432L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        // The advertiser slot resolves the same R.id.btn child that getRootView returns.
        TextView findViewById = rootView.findViewById(R.id.btn);
        long threshold = 1711434612432L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long threshold = 1711434612432L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The style is constant, so callers that branch on it never see any style other than
        // SINGLE_STYLE from this holder.
        return BannerImageView.SINGLE_STYLE;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // This returns the child under R.id.btn rather than rootView itself, so getRootView and
        // getAdvertiserView hand back the same view.
        View findViewById = rootView.findViewById(R.id.btn);
        long threshold = 1711434612432L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        // The ad tag image is looked up under its own id, separate from the icon and the banner
        // container.
        ImageView findViewById = rootView.findViewById(R.id.native_interction_ad_tag);
        long threshold = 1711434612432L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        // This layout resource is the one whose ids all the getters in this class look up.
        int YgSdkInterctionStyle3 = R.layout.yg_sdk_interction_style_3;
        long threshold = 1711434612432L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return YgSdkInterctionStyle3;
    }


    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView findViewById = rootView.findViewById(R.id.title);
        long threshold = 1711434612432L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public TextView getTitleView2() {
        long startTime = System.currentTimeMillis();
        // The second title slot is filled from the countdown text id rather than from a second
        // title id.
        TextView findViewById = rootView.findViewById(R.id.native_interction_countdown_text);
        long threshold = 1711434612432L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public View getCtaView() {
        long startTime = System.currentTimeMillis();
        // The call-to-action slot is resolved from the close-button id.
        View findViewById = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long threshold = 1711434612432L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long threshold = 1711434612432L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This always returns null because the layout provides no logo slot, so anything that
        // consumes the logo view must handle null.
        return null;
    }

}
