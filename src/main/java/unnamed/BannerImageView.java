/*
 * Renders a native ad into a caller-supplied container, either as a downloaded bitmap or as a
 * media view the controller supplies, and resizes the container to fit. onNativeAdReady picks the
 * path: with no media view it builds an ImageView, rounded as the constructor set up, takes the
 * first tag as the image URL and loads it through ImageLoader. A completed load posts applyBitmap
 * onto the container, and a failed load goes through retryImageLoad, which loadCount limits to one
 * retry. With a media view, videoMode picks adjustLayoutHeight or adjustMediaLayout, and both wait
 * for a global layout pass before measuring.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.talratra.guang.pack.view.RoundImageView;
import com.talratra.guang.pack.view.banner_render.ImageStyle;
import com.talratra.guang.pack.view.banner_render.VideoMode;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 广告图片/视频渲染，按比例调整容器尺寸。
 */
public class BannerImageView extends AspectRatioBase {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int SINGLE_STYLE = 1;

    /**
     * Set from the controller's first tag in onNativeAdReady and read by loadImage, so a retry
     * requests the same URL.
     */
    private String imageUrl;

    /**
     * Read at layout time by applyBitmap and adjustLayoutHeight, so changing it after
     * onNativeAdReady still affects the sizing that has not yet run.
     */
    @ImageStyle
    private int imageStyle = SINGLE_STYLE;

    /**
     * Read once in onNativeAdReady: 0 selects adjustLayoutHeight, 1 selects adjustMediaLayout, and
     * any other value adds the media view with no resizing.
     */
    @VideoMode
    private int videoMode = 0;

    /**
     * Every path adds its view to this container and resizes it; onNativeAdReady does nothing when
     * it is null.
     */
    public ViewGroup container;
    /**
     * Takes precedence over both cornerRadius and the per-corner radii in createImageView.
     */
    private boolean autoCircle;

    private boolean useCusCorner;
    /**
     * -1 from the shorter constructors means no uniform radius; only a value above 0 is applied.
     */
    private int cornerRadius;

    /**
     * These per-corner radii are used only when useCusCorner is true and cornerRadius is not
     * positive, which is the state the five-argument constructor sets up.
     */
    private int cornerTopLeft;
    private int cornerTopRight;
    private int cornerBottomRight;
    private int cornerBottomLeft;

    /**
     * Counts calls to startImageLoad; the first load from onNativeAdReady bypasses it, so a value
     * of 1 means one retry has been issued.
     */
    private int loadCount;

    /**
     * Ensures applyBitmap registers at most one layout listener while the container still has zero
     * width.
     */
    private boolean layoutListenerAdded = false;
    /**
     * Lets only the first layout callback re-run applyBitmap: getAndIncrement returns 0 exactly
     * once.
     */
    private final AtomicInteger layoutCounter = new AtomicInteger(0);

    /**
     * Returns without loading when the URL is null or empty; otherwise the request runs through
     * ImageLoader with the shared config, and the listener receives the result or the failure.
     */
    private void loadImage(ImageLoadListener imageLoadingListener) {
        long costStartTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.getInstance().loadImage(imageUrl, ImageLoaderHelper.getConfig(),
                imageLoadingListener);
        }
        long costTime = System.currentTimeMillis() - costStartTime;
        if (costTime > 1711434612425L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public BannerImageView(ViewGroup container) {
        this(container, false);
    }

    public BannerImageView(ViewGroup container, boolean isAutoCircle) {
        this(container, isAutoCircle, -1);
    }

    /**
     * A positive radius gives every corner of the image view the same rounding.
     */
    public BannerImageView(ViewGroup container, int radius) {
        this(container, false, radius);
    }

    /**
     * All shorter constructors end here; useCusCorner stays false, so the per-corner fields are
     * ignored.
     */
    public BannerImageView(ViewGroup container, boolean isAutoCircle, int radius) {
        this.container = container;
        this.autoCircle = isAutoCircle;
        this.cornerRadius = radius;
        this.loadCount = 0;
    }

    /**
     * The arguments arrive as topLeft, bottomRight, bottomLeft, topRight; they are stored by name,
     * so createImageView passes them on in top-left, top-right, bottom-right, bottom-left order.
     */
    public BannerImageView(ViewGroup container, int topLeft, int bottomRight, int bottomLeft, int topRight) {
        this.container = container;
        this.autoCircle = false;
        this.useCusCorner = true;
        this.cornerRadius = -1;

        this.cornerTopLeft = topLeft;
        this.cornerTopRight = topRight;
        this.cornerBottomRight = bottomRight;
        this.cornerBottomLeft = bottomLeft;
        this.loadCount = 0;
    }

    /**
     * The first failure raises loadCount to 1 and loads again; a second failure raises it to 2 and
     * only logs an error, so there is exactly one retry.
     */
    private void startImageLoad(ImageLoadListener imageLoadingListener) {
        long costStartTime = System.currentTimeMillis();
        loadCount++;
        AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadCount);
        if (loadCount > 1) {
            AppLog.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadImage(imageLoadingListener);
        }
        long costTime = System.currentTimeMillis() - costStartTime;
        if (costTime > 1711434612425L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sizes the container from the bitmap's aspect ratio. For example, with a container width of
     * 1080 the 16:9 default height is 607. A 600x900 image (ratio 0.667) in single style keeps 607
     * and the CENTER_CROP scale type. A 1200x600 image (ratio 2.0) gets 540 and switches to
     * FIT_XY.
     */
    public void applyBitmap(Bitmap bitmap, ImageView imageView) {
        long costStartTime = System.currentTimeMillis();
        AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();
        int containerWidth = container.getWidth();
        // A zero width means the container has not been laid out yet, so sizing is deferred to a
        // layout callback instead of dividing by an unknown width.
        if (containerWidth != 0) {
            int defaultHeight = (int) ((float) containerWidth / (16.0f / 9.0f));
            double imageAspectRadio = 1.0 * imageWidth / imageHeight;
            int containerHeight;
            // 竖图
            if (imageStyle == SINGLE_STYLE && imageAspectRadio <= 0.8) {
                AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultHeight);
                containerHeight = defaultHeight;
            } else {
                containerHeight = (int) (containerWidth / imageAspectRadio);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);
            }

            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + imageWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + imageHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);
            // The height is always written, but a new layout is requested only when it differs
            // from the 16:9 default.
            container.getLayoutParams().height = containerHeight;
            if (defaultHeight != containerHeight) {
                AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);
                container.requestLayout();
            }
        } else if (! layoutListenerAdded) {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            layoutListenerAdded = true;
            imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                    long overrideCostStartTime = System.currentTimeMillis();

                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + left + StringDecoder.decode(new byte[]{}, new byte[]{}) + top + StringDecoder.decode(new byte[]{}, new byte[]{}) + right + StringDecoder.decode(new byte[]{}, new byte[]{}) + bottom);
                    // The listener removes itself first, so it fires once; the counter
                    // additionally keeps a second registration from sizing again.
                    imageView.removeOnLayoutChangeListener(this);
                    int count = getLayoutCounter(BannerImageView.this).getAndIncrement();
                    if (count == 0) {
                        // This re-entry runs after layout, when the container width is expected to
                        // be non-zero.
                        applyBitmap(bitmap, imageView);
                    }
                    long overriveCostTime = System.currentTimeMillis() - overrideCostStartTime;
                    if (overriveCostTime > 1711434612424L) {
                        System.out.println(overriveCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // The bitmap is shown on every path, including the deferred one, so the image appears
        // before the container is resized.
        imageView.setImageBitmap(bitmap);
        long costTime = System.currentTimeMillis() - costStartTime;
        if (costTime > 1711434612425L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载图片或添加媒体视图
     */
    @Override
    public void onNativeAdReady(NativeAdController<?> controller) {
        long costStartTime = System.currentTimeMillis();
        // Nothing can be rendered without both a container and a controller.
        if (container == null || controller == null) {
            long costTime = System.currentTimeMillis() - costStartTime;
            if (costTime > 1711434612425L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A non-null view from the controller means media content; null falls back to the image
        // path driven by the tags.
        View mediaView = controller.createView();
        if (mediaView == null) {
            List<String> tags = controller.getTags();
            // With no tags there is no URL, so no view is added at all.
            if (tags == null || tags.size() == 0) {

                long costTime = System.currentTimeMillis() - costStartTime;
                if (costTime > 1711434612425L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            ImageView imageView = createImageView();
            // Only the first tag is used as the image URL; any further tags are ignored.
            imageUrl = tags.get(0);
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUrl);
            ImageLoadListener imageLoadingListener = new ImageLoadListener() {

                private void onBitmapLoaded(Bitmap loadedImage, ImageView imageView) {
                    long onBitmapLoadedStartTime = System.currentTimeMillis();
                    applyBitmap(loadedImage, imageView);
                    long onBitmapLoadedCostTime = System.currentTimeMillis() - onBitmapLoadedStartTime;
                    if (onBitmapLoadedCostTime > 1711434612424L) {
                        System.out.println(onBitmapLoadedCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    long onLoadingFailedStartTime = System.currentTimeMillis();
                    // Passes this same listener on, so a failed retry lands here again, where
                    // loadCount stops further attempts.
                    retryImageLoad(BannerImageView.this, this);
                    long onLoadingFailedCostTime = System.currentTimeMillis() - onLoadingFailedStartTime;
                    if (onLoadingFailedCostTime > 1711434612424L) {
                        System.out.println(onLoadingFailedCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    long onLoadingCompleteStartTime = System.currentTimeMillis();
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Posting defers applyBitmap to the container's message queue, so it runs
                    // after the addView below even when the load completes at once.
                    container.post(() -> onBitmapLoaded(loadedImage, imageView));
                    long onLoadingCompleteCostTime = System.currentTimeMillis() - onLoadingCompleteStartTime;
                    if (onLoadingCompleteCostTime > 1711434612424L) {
                        System.out.println(onLoadingCompleteCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            // The load starts before the view is attached; the posted callback covers that
            // ordering.
            loadImage(imageLoadingListener);
            // -1 is MATCH_PARENT, so the image view fills the container in both directions before
            // being resized.
            container.addView(imageView, -1, -1);
        } else {
            // Detaches the view from any earlier parent, since addView refuses a view that already
            // has one.
            ViewUtils.removeFromParent(mediaView);
            container.addView(mediaView, -1, -1);
            if (videoMode == 0) {
                adjustLayoutHeight(mediaView);
            } else if (videoMode == 1) {
                adjustMediaLayout(mediaView);
            }
        }

        long costTime = System.currentTimeMillis() - costStartTime;
        if (costTime > 1711434612425L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 媒体视图布局完成后按比例调整其尺寸
    public void adjustMediaLayout(final View target) {
        // Resizes the content view itself. For example, 1920x1080 content in a 1080-wide container
        // gives height 607 and width 607 times 1.778, or 1079. Portrait 1080x1920 content uses
        // 16:9 for the height, 607, keeps its own ratio for the width, 341, and gets a background
        // color. The listener stays registered until a change is actually applied.
        long costStartTime = System.currentTimeMillis();
        target.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                long overrideCostStartTime = System.currentTimeMillis();
                // A MediaViewLayout is measured and resized through its inner content view, while
                // any other view is handled directly.
                View contentView = target instanceof MediaViewLayout ? ((MediaViewLayout) target).getContentView() : target;
                int width = contentView.getWidth();
                int height = contentView.getHeight();

                // Zero sizes mean layout is not finished; returning keeps the listener for the
                // next pass.
                if (width == 0 || height == 0) {
                    long costTime = System.currentTimeMillis() - overrideCostStartTime;
                    if (costTime > 1711434612424L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                double contentAspectRadio = width * 1.0 / height;
                double aspectRadio = contentAspectRadio;
                boolean landscape = (height < width);
                // Portrait content is sized to a 16:9 box instead of its own tall ratio.
                if (!landscape) {
                    aspectRadio = 16.0f / 9.0f;
                }
                int bannerWidth = container.getWidth();
                int bannerHeight = container.getHeight();

                int documentVideoViewHeight = (int) ((float) bannerWidth / aspectRadio);
                int documentWidth = (int) ((float) documentVideoViewHeight * contentAspectRadio);

                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bannerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + bannerHeight);

                // The computed size is compared with the container's current size, but it is
                // written to the content view below.
                if (documentVideoViewHeight != bannerHeight || documentWidth != bannerWidth) {
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bannerHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + documentVideoViewHeight);
                    contentView.getLayoutParams().height = documentVideoViewHeight;
                    // A computed width of zero is not applied, which leaves the existing layout
                    // width in place.
                    if (documentWidth != 0) {
                        contentView.getLayoutParams().width = documentWidth;
                    }

                    if (!landscape) {
                        target.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }

                    container.requestLayout();
                    // Removed only after a change is applied; if the sizes already match, the
                    // listener keeps firing on later layout passes.
                    target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                long costTime = System.currentTimeMillis() - overrideCostStartTime;
                if (costTime > 1711434612424L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long costTime = System.currentTimeMillis() - costStartTime;
        if (costTime > 1711434612425L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 在第一次出现后修改高度
    public void adjustLayoutHeight(final View target) {
        // Resizes the container, not the target, once the target first has non-zero size.
        // Landscape content in single style keeps its own ratio. Landscape in another style uses
        // 9:16, so a 1080-wide container becomes 1920 tall. Portrait content in single style uses
        // 16:9, giving 607, and portrait content in another style keeps its own ratio.
        long costStartTime = System.currentTimeMillis();
        target.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                long overrideCostStartTime = System.currentTimeMillis();
                if (target.getWidth() == 0 || target.getHeight() == 0) {
                    return;
                }
                // Unlike adjustMediaLayout, the listener is removed on the first measurable pass
                // whether or not a resize follows.
                target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = target.getWidth();
                int height = target.getHeight();
                double aspectRadio = width * 1.0 / height;
                boolean singleStyle = getImageStyle(BannerImageView.this) == SINGLE_STYLE;
                if (height < width) {
                    if (!singleStyle) {
                        aspectRadio = 1.0d / (16.0d / 9.0);
                    }
                } else {
                    if (singleStyle) {
                        aspectRadio = 16.0f / 9.0f;
                    }
                }
                int bannerWidth = container.getWidth();
                int bannerHeight = container.getHeight();

                // The float division truncates; with width 1080 and ratio 16:9 this gives 607.
                int documentVideoViewHeight = (int)((float) bannerWidth / aspectRadio);

                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bannerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + bannerHeight);

                // Skipping an equal height avoids requesting another layout that would change
                // nothing.
                if (documentVideoViewHeight != bannerHeight) {
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bannerHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + documentVideoViewHeight);
                    container.getLayoutParams().height = documentVideoViewHeight;
                    container.requestLayout();
                }

                long costTime = System.currentTimeMillis() - overrideCostStartTime;
                if (costTime > 1711434612424L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long costTime = System.currentTimeMillis() - costStartTime;
        if (costTime > 1711434612425L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Must be set before onNativeAdReady, which is the only place the mode is read.
     */
    public void setVideoMode(@VideoMode int videoMode) {
        long costStartTime = System.currentTimeMillis();
        this.videoMode = videoMode;
        long costTime = System.currentTimeMillis() - costStartTime;
        if (costTime > 1711434612425L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The new style takes effect at the next sizing, in applyBitmap or in the layout listener of
     * adjustLayoutHeight.
     */
    public void setImageStyle(@ImageStyle int imageStyle) {
        long costStartTime = System.currentTimeMillis();
        this.imageStyle = imageStyle;
        long costTime = System.currentTimeMillis() - costStartTime;
        if (costTime > 1711434612425L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * autoCircle is checked first, then a positive uniform radius, then the per-corner radii, and
     * a plain ImageView is the fallback.
     */
    public ImageView createImageView() {
        long costStartTime = System.currentTimeMillis();
        ImageView imageView;
        if (autoCircle) {
            RoundImageView roundImageView = new RoundImageView(container.getContext());
            roundImageView.setAutoCircle(true);
            imageView = roundImageView;
        } else if (cornerRadius > 0) {
            RoundImageView roundImageView = new RoundImageView(container.getContext());
            roundImageView.setCusCorner(cornerRadius);
            imageView = roundImageView;
        } else if (useCusCorner) {
            RoundImageView roundImageView = new RoundImageView(container.getContext());
            roundImageView.setCusCorner(cornerTopLeft, cornerTopRight, cornerBottomRight, cornerBottomLeft);
            imageView = roundImageView;
        } else {
            imageView = new ImageView(container.getContext());
        }
        // CENTER_CROP is the starting scale type; applyBitmap switches to FIT_XY when the
        // container follows the image's ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        long costTime = System.currentTimeMillis() - costStartTime;
        if (costTime > 1711434612425L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * Gives the anonymous layout listener in applyBitmap access to the shared counter of the given
     * instance.
     */
    public static AtomicInteger getLayoutCounter(BannerImageView thiz) {
        long costStartTime = System.currentTimeMillis();
        AtomicInteger counter = thiz.layoutCounter;
        long costTime = System.currentTimeMillis() - costStartTime;
        if (costTime > 1711434612425L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return counter;
    }

    /**
     * Used by adjustLayoutHeight's listener to read the current style when layout happens, not
     * when the listener was created.
     */
    public static int getImageStyle(BannerImageView thiz) {
        long costStartTime = System.currentTimeMillis();
        int imageStyle = thiz.imageStyle;
        long costTime = System.currentTimeMillis() - costStartTime;
        if (costTime > 1711434612425L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageStyle;
    }

    /**
     * Entry point for the failure callback; all retry limiting happens in startImageLoad.
     */
    public static void retryImageLoad(BannerImageView thiz, ImageLoadListener imageLoadingListener) {
        long costStartTime = System.currentTimeMillis();
        thiz.startImageLoad(imageLoadingListener);
        long costTime = System.currentTimeMillis() - costStartTime;
        if (costTime > 1711434612425L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
