/*
 * Binds one native ad's data onto an inflated layout and then hands the ad container and its
 * clickable views to the ad data object. Subclasses supply the concrete views: each getter either
 * looks up a view or returns null, and a null means that slot does not exist. The constructor
 * inflates getLayoutRes() into rootView and then calls initViews(). The setters setExtraData,
 * setShakeEnabled, setStyleId and setRenderListener must run before setNativeDate. setNativeDate
 * reads the fallback texts, shake flag, style and listener while it fills texts and images and
 * optionally adds a shake layer. It finishes by calling setBridge, attachAndShow and showViews on
 * the data.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A getter that returns null makes setNativeDate skip that slot. getBannerContainer is the
 * exception: it must return a view, because setNativeDate sets tags on it without a null check.
 */
public abstract class NativeAdRender implements AdViewHolder {

    public static final boolean DEBUG_ENABLED = true;
    public static final boolean DEBUG_DISABLED = false;
    /**
     * Set only by setExtraData. getFallbackText prefers primaryText and uses this value only when
     * primaryText is null or empty.
     */
    private String fallbackText;
    private String primaryText;
    /**
     * Read by setNativeDate. When true, a shake layer is added either into getShakeContainer() or,
     * when that is null, as an overlay for style 51 only.
     */
    private boolean shakeEnabled;
    /**
     * Receives onNativeAdReady(data) from setNativeDate. initViews may install a default,
     * setRenderListener replaces it, and null is allowed.
     */
    public NativeAdListener renderListener;
    public ViewGroup rootView;
    /**
     * Compared only against 51 in setNativeDate, to choose the overlay path when there is no shake
     * container.
     */
    private int styleId;
    /**
     * Holds the application context, not the passed one, so getContext() never returns an
     * Activity; the layout itself is still inflated with the passed context.
     */
    private Context context;
    /**
     * These three public flags hold the last values passed to setMuted, setClickEnabled and
     * setClickableFlag, in that order; nothing in this class reads them.
     */
    public boolean visibleFlag;
    public boolean hasMediaFlag;
    public boolean clickableFlag;

    /**
     * Inflates with root only to get layout params (attachToRoot is false), so the caller must add
     * rootView itself. getLayoutRes() and initViews() are overridable calls made from this
     * constructor, so overrides run before subclass fields are initialized and may rely only on
     * rootView and getContext().
     */
    public NativeAdRender(Context context, ViewGroup root) {
        this.context = context.getApplicationContext();
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutRes(), root, false);
        initViews();
    }

    /**
     * Returns getAppName2(), or getFallbackText() when that is null or empty. setNativeDate shows
     * this text in getDescriptionView(), not in the title view.
     */
    private String getTitleFromData(NativeAdController<?> data) {
        long startTime = System.currentTimeMillis();
        String result = data.getAppName2();
        if (TextUtils.isEmpty(result)) {
            result = getFallbackText();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns getHeadline(), or the fallback when that is null or empty. setNativeDate shows this
     * text in getTitleView().
     */
    private String getDescFromData(NativeAdController<?> data) {
        long startTime = System.currentTimeMillis();
        String result = data.getHeadline();
        if (TextUtils.isEmpty(result)) {
            result = getFallbackText();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private String getFallbackText() {
        long startTime = System.currentTimeMillis();
        // Example: primaryText "" and fallbackText "Ad" gives "Ad". If setExtraData never stored
        // values, both fields are null and null is returned.
        String params = !TextUtils.isEmpty(primaryText) ? primaryText : fallbackText;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }

    /**
     * 在广告容器上方手动叠加摇一摇布局
     */
    private void showShakeLayer() {
        long startTime = System.currentTimeMillis();
        AppLog.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        final ViewGroup container = getBannerContainer();
        // The measured size and position exist only after layout, so the overlay is built in the
        // first global-layout callback.
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long startTime = System.currentTimeMillis();
                // Removed first so the overlay is added once, even though adding a view triggers
                // another layout pass.
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Requires the banner container to be attached to a ViewGroup parent; the overlay
                // is added to that parent as a sibling.
                ViewGroup parent = (ViewGroup) container.getParent();
                View shakeLayer = LayoutInflater.from(container.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, parent, false);
                // The overlay copies the container's measured width and height and, through
                // setX/setY, its x and y, so it covers the container's bounds in the parent.
                parent.addView(shakeLayer, new ViewGroup.LayoutParams(container.getMeasuredWidth(), container.getMeasuredHeight()));
                shakeLayer.setX(container.getX());
                shakeLayer.setY(container.getY());

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612427L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setExtraData(Map<String, String> extraData) {
        long startTime = System.currentTimeMillis();
        // Does nothing for a null or empty map. Otherwise both texts are overwritten, and a key
        // the map lacks leaves that text null.
        if (extraData != null && extraData.size() > 0) {
            primaryText = extraData.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            fallbackText = extraData.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryText
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackText);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Default null, so setNativeDate skips the icon step and collectClickViews leaves the icon
     * out. A subclass returns an ImageView to enable it.
     */
    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void setRenderListener(NativeAdListener drawListener) {
        long startTime = System.currentTimeMillis();
        this.renderListener = drawListener;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setShakeEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.shakeEnabled = enabled;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Default listener: wraps the logo ImageView in an ImageAdCallback when the layout has one.
     * This runs from the constructor, and an override that does not call super replaces this
     * choice.
     */
    public void initViews() {
        long startTime = System.currentTimeMillis();
        ImageView logoView = getLogoView();
        if (logoView != null) {
            setRenderListener(new ImageAdCallback(logoView));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets collectClickViews include only the slots a subclass provides; clickViews itself must
     * not be null.
     */
    public void addIfNotNull(List<View> clickViews, View view) {
        long startTime = System.currentTimeMillis();
        if (view != null) {
            clickViews.add(view);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Context getContext() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    @Override
    public void setMuted(boolean muted) {
        long startTime = System.currentTimeMillis();
        this.visibleFlag = muted;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setStyleId(int style) {
        long startTime = System.currentTimeMillis();
        this.styleId = style;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When this returns non-null and shake is enabled, the shake layout is inflated directly into
     * it. A null return leads to the overlay path, which is used only with styleId 51.
     */
    @Nullable
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setClickableFlag(boolean clickable) {
        long startTime = System.currentTimeMillis();
        this.clickableFlag = clickable;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unchecked cast: the caller's T decides the type. A T that does not match rootView's class
     * fails with ClassCastException where the result is assigned.
     */
    @Override
    public <T extends ViewGroup> T findContainer() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (T) rootView;
    }

    /**
     * Order is advertiser, banner container, icon, title, description, root view. Nulls are
     * dropped, and a view returned by two getters is added twice; for example,
     * NewsStyleNativeRender returns the same button from getAdvertiserView and getRootView.
     */
    public List<View> collectClickViews() {
        long startTime = System.currentTimeMillis();
        final List<View> clickViews = new ArrayList<>();
        //广告标签
        addIfNotNull(clickViews, getAdvertiserView());
        //广告大图
        addIfNotNull(clickViews, getBannerContainer());
        //广告图标
        addIfNotNull(clickViews, getIconView());
        //广告标题
        addIfNotNull(clickViews, getTitleView());
        //广告文本
        addIfNotNull(clickViews, getDescriptionView());
        addIfNotNull(clickViews, getRootView());

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickViews;
    }

    @Override
    public void setClickEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.hasMediaFlag = enabled;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Default null, so setNativeDate skips the label. This slot is separate from
     * getDescriptionView, which receives the getAppName2 text.
     */
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public NativeAdListener getRenderListener() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return renderListener;
    }

    /**
     * Null data returns at once and no view is changed. Otherwise texts, tag, the listener
     * callback, shake layer and icon are set first; the container tags, click list and bridge come
     * next, then attachAndShow and showViews.
     */
    @Override
    public void setNativeDate(NativeAdController<?> data) {
        long startTime = System.currentTimeMillis();
        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (data == null) {

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612427L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        TextView titleTextView = getTitleView();
        if (titleTextView != null) {
            titleTextView.setText(getDescFromData(data));
        }
        TextView descTextView = getDescView();
        if (descTextView != null) {
            // An empty label hides the view with GONE, which removes its space, instead of showing
            // blank text.
            String size = data.getLabel();
            if (TextUtils.isEmpty(size)) {
                descTextView.setVisibility(View.GONE);
            } else {
                descTextView.setVisibility(View.VISIBLE);
                descTextView.setText(size);
            }
        }
        //设置tag
        if (data.getIconRes() != 0) {
            // A non-zero resource id takes priority over the subtitle, which is loaded as an image
            // URL. With neither, the tag view is hidden.
            ImageView tagView = getTagView();
            if (tagView != null) {
                tagView.setImageResource(data.getIconRes());
            }
            ViewUtils.show(tagView);
        } else if (!TextUtils.isEmpty(data.getSubtitle())) {
            ImageView tagView = getTagView();
            if (tagView != null) {
                ImageLoader.getInstance().displayImage(data.getSubtitle(), tagView, ImageLoaderHelper.getConfig());
            }
            ViewUtils.show(tagView);
        } else {
            ViewUtils.hide(getTagView());
        }
        TextView advertiserView = getAdvertiserView();
        if (advertiserView != null) {
            // The advertiser TextView receives the getImageUrl() string as its text.
            advertiserView.setText(data.getImageUrl());
        }
        //广告文本
        TextView textView = getDescriptionView();
        if (textView != null) {
            textView.setText(getTitleFromData(data));
        }

        // Fires after the texts and tag are set but before the shake layer, icon image and
        // attachAndShow.
        if (renderListener != null) {
            renderListener.onNativeAdReady(data);
        }

        // A shake container takes priority. The overlay needs getShakeContainer() to return null
        // and styleId to equal 51; with any other style, nothing is added.
        if (shakeEnabled) {
            ViewGroup shakeContainer = getShakeContainer();
            if (shakeContainer != null) {
                LayoutInflater.from(shakeContainer.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, shakeContainer, true);
            } else if (styleId == 51) {
                showShakeLayer();
            }
        }

        final ImageView iconView = getIconView();
        if (iconView != null) {
            // ctaText is loaded as an image URL: the button text, or else the first tag. Example:
            // buttonText "" with tags [u] loads u; buttonText "" with no tags keeps "" and still
            // takes the visible branch. A null buttonText with no tags hides the icon with
            // INVISIBLE, which keeps its space.
            String ctaText = data.getButtonText();
            if (TextUtils.isEmpty(ctaText)) {
                List<String> tags = data.getTags();
                if (tags != null && tags.size() > 0) {
                    ctaText = tags.get(0);
                }
            }

            if (ctaText != null) {
                iconView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(ctaText, iconView, ImageLoaderHelper.getConfig());
            } else {
                iconView.setVisibility(View.INVISIBLE);
            }
        }

        final ViewGroup container = getBannerContainer();
        // The container must be non-null here. It stores the layout id and this renderer under
        // R.id keys, which can be read back with getTag using the same keys.
        container.setTag(R.id.tag_layout_id, getLayoutRes());
        container.setTag(R.id.tag_native_render, this);
        List<View> clickViews = collectClickViews();
        ViewGroup rootContainer = findContainer();
        // The bridge is set before attachAndShow and showViews receive the banner container,
        // rootView and the click list.
        data.setBridge(this);
        data.attachAndShow(container, rootContainer);
        data.showViews(container, clickViews);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
