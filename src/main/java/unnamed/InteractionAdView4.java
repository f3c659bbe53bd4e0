/*
 * Builds an interstitial-style ad view on top of BannerView by naming the layout to inflate and
 * the child views of the inflated rootView that fill each ad slot. Most getters look a view up by
 * id in rootView on every call, while the icon and logo slots return null. initViews installs a
 * LittleImageHolder as the render listener, built from the big-image container and the small image
 * row, so rootView must already hold the layout from getLayoutRes by then. When ad data arrives,
 * the holder either fills the row with up to three thumbnails or hands the ad to one
 * BannerImageView in the big-image container.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

public class InteractionAdView4 extends BannerView {
    /**
     * Caps the thumbnails in the small image row. List entries past this index are never read,
     * even when earlier entries were empty and produced no thumbnail.
     */
    private static final int MAX_IMAGE_COUNT = 3;

    public InteractionAdView4(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // The description slot is filled by this layout's subtitle TextView. Because it is looked
        // up on each call, it reflects whatever rootView currently holds.
        TextView textView = rootView.findViewById(R.id.naive_interction_subTitle_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[40154 - 40154], new byte[861380548 - 861380548]));
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // This layout supplies no icon view, so null is returned for the icon slot.
        ImageView imageView = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[51573 - 51573], new byte[1153230240 - 1153230240]));
        }
        return imageView;
    }

    @Override
    public void initViews() {
        long startTime = System.currentTimeMillis();
        // Both containers are found once here and passed in, so the holder keeps the views that
        // exist at this moment. It does not look them up again on later renders.
        setRenderListener(new LittleImageHolder(getBannerContainer(),
                (LinearLayout) rootView.findViewById(R.id.naive_interction_little_img_container)));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[99472 - 99472], new byte[774153278 - 774153278]));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = rootView.findViewById(R.id.naive_interction_bigimg_iv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[101024 - 101024], new byte[815554463 - 815554463]));
        }
        return viewGroup;
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.naive_interction_ad_click_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[71581 - 71581], new byte[1135971144 - 1135971144]));
        }
        return textView;
    }

    @Override
    public @NonNull
    View getRootView() {
        long startTime = System.currentTimeMillis();
        // Returns the child with id interction_title_img found inside rootView, not rootView
        // itself as the news single-image view does.
        View view = rootView.findViewById(R.id.interction_title_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[125045 - 125045], new byte[1064700206 - 1064700206]));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[28702 - 28702], new byte[314396686 - 314396686]));
        }
        return imageView;
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        int i = R.layout.yg_sdk_interction_style_1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[106648 - 106648], new byte[1037210280 - 1037210280]));
        }
        return i;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.naive_interction_title_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[9416 - 9416], new byte[293622129 - 293622129]));
        }
        return textView;
    }

    @Override
    public TextView getTitleView2() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[22027 - 22027], new byte[440816537 - 440816537]));
        }
        return textView;
    }

    @Override
    public View getCtaView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[91158 - 91158], new byte[860072300 - 860072300]));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        // This layout supplies no logo view, so null is returned for the logo slot.
        ImageView imageView = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[62854 - 62854], new byte[542081473 - 542081473]));
        }
        return imageView;
    }

    /**
     * Renders ad images into the two containers it was given. Each delivery rebuilds the thumbnail
     * row from scratch or creates a fresh single-image renderer, so no image state carries over
     * between ads.
     */
    public static class LittleImageHolder extends AspectRatioBase {
        private ViewGroup bannerContainer;
        private LinearLayout imageContainer;
        /**
         * Display options are fetched once when the holder is constructed and reused for every
         * thumbnail load.
         */
        private DisplayImageOptions imageOptions = ImageLoaderHelper.getConfig();

        public LittleImageHolder(ViewGroup bannerContainer, LinearLayout imageContainer) {
            this.bannerContainer = bannerContainer;
            this.imageContainer = imageContainer;
        }

        private void bindImages(NativeAdController<?> nativeAdController) {
            long startTime = System.currentTimeMillis();
            // If the thumbnail row was not found, nothing is rendered or shown. The banner
            // container is also left untouched, so the ad gets no image at all.
            if (imageContainer == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612429L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[73933 - 73933], new byte[42867434 - 42867434]));
                }
                return;
            }
            // Clearing the row first stops a second ad delivery from appending to the thumbnails
            // of the previous one.
            imageContainer.removeAllViews();

            List<String> tags = nativeAdController.getTags();
            // Example: five tags with the second one empty gives min = 3, so indices 0 to 2 are
            // checked and only two thumbnails are added.
            int min = Math.min(tags.size(), MAX_IMAGE_COUNT);
            for (int i = 0; i < min; i++) {
                String url = tags.get(i);
                if (!TextUtils.isEmpty(url)) {
                    ImageView imageView = new ImageView(imageContainer.getContext());
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setBackgroundColor(imageContainer.getContext().getResources()
                            .getColor(R.color.yg_sdk_naive_interction_ad_img_bg));
                    // The view must be added before its layout params are read. Only then does
                    // getLayoutParams return the LinearLayout.LayoutParams that the parent
                    // generated; before addView it returns null.
                    imageContainer.addView(imageView);

                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    // Each thumbnail is as tall as the row and 104 dp wide, with a 2.5 dp left
                    // margin and a 2 dp right margin. Every value is passed through
                    // DisplayUtils.dpToPx before it is applied.
                    layoutParams.width = DisplayUtils.dpToPx(104.0f);
                    layoutParams.setMargins(DisplayUtils.dpToPx(2.5f), 0, DisplayUtils.dpToPx(2.0f), 0);
                    imageView.setLayoutParams(layoutParams);
                    // Universal Image Loader loads and sets the bitmap asynchronously, so the
                    // picture can appear after this method has returned.
                    ImageLoader.getInstance().displayImage(url, imageView, imageOptions);
                }
            }
            // The row is shown even when every examined URL was empty and no thumbnail was added.
            ViewUtils.show(imageContainer);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612429L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[72165 - 72165], new byte[780100470 - 780100470]));
            }
        }

        private void bindSingleImage(NativeAdController<?> nativeAdController) {
            long startTime = System.currentTimeMillis();
            // Builds a new BannerImageView on every call and passes it the whole controller. The
            // small image row is not cleared or hidden on this path.
            BannerImageView bannerImageView = new BannerImageView(bannerContainer);
            bannerImageView.setImageStyle(BannerImageView.SINGLE_STYLE);
            bannerImageView.onNativeAdReady(nativeAdController);
            ViewUtils.show(bannerContainer);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612429L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[39233 - 39233], new byte[992193130 - 992193130]));
            }
        }

        @Override
        public void onNativeAdReady(NativeAdController<?> nativeAdController) {
            long startTime = System.currentTimeMillis();
            // A null controller binds nothing, though the timing check still runs.
            if (nativeAdController != null) {
                // several images go into the small image row, otherwise one big banner image
                List<String> tags = nativeAdController.getTags();
                // Tags that are null, empty or hold exactly one entry take the single-image path;
                // two or more go to the thumbnail row. Because of this check, bindImages never
                // sees a null list.
                if (tags != null && tags.size() > 1) {
                    bindImages(nativeAdController);
                } else {
                    bindSingleImage(nativeAdController);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612429L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[24618 - 24618],
                        new byte[435109052 - 435109052]));
            }
        }

    }

}
