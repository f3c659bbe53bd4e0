/*
 * Abstract banner render built on NativeAdRender. The constructor wires a title presenter,
 * initViews attaches a BannerImageView as the render listener, and setIndex forwards the current
 * index to that presenter. Subclasses may override getImageStyle to choose an image style. Each
 * method measures its own elapsed milliseconds and prints them only when they exceed a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.pack.view.banner_render.ImageStyle;

public abstract class BannerView extends NativeAdRender implements DebugOverlayView {

    private IndexCallback presenter;

    public BannerView(Context mContext, ViewGroup container) {
        super(mContext, container);
        // Runs inside the BannerView constructor, so a subclass's getTitleView override is called
        // before that subclass's own fields are initialized.
        initTitle();
    }

    @Override
    public void initViews() {
        long startTime = System.currentTimeMillis();

        BannerImageView bannerImageView = new BannerImageView(getBannerContainer());
        int imageStyle = getImageStyle();
        // A style of 0 means no custom style, and the BannerImageView keeps its own; any other
        // value from getImageStyle is applied.
        if (imageStyle != 0) {
            bannerImageView.setImageStyle(imageStyle);
        }
        // The BannerImageView, built on the banner container, receives render events from the base
        // class from here on.
        setRenderListener(bannerImageView);

        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1711434612427L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否自定义图片样式
     *
     * @return 样式
     * @see ImageStyle
     */
    @ImageStyle
    public int getImageStyle() {
        // The default returns 0, so initViews leaves the image style alone unless a subclass
        // returns a non-zero ImageStyle value.
        long startTime = System.currentTimeMillis();

        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1711434612427L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 0;
    }

    public void initTitle() {
        long startTime = System.currentTimeMillis();

        TextView tvTitle = getTitleView();
        // With no title view, no presenter is created here, and presenter stays null until
        // setPresenter is called directly.
        if (tvTitle != null) {
            setPresenter(new TextProgressBinder(tvTitle));
        }

        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1711434612427L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPresenter(IndexCallback presenter) {
        long startTime = System.currentTimeMillis();

        this.presenter = presenter;

        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1711434612427L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setIndex(int index) {
        long startTime = System.currentTimeMillis();

        // A null presenter means the index is dropped silently. Otherwise the index is passed
        // unchanged to onResult, for example index 2 becomes onResult(2).
        if (presenter != null) {
            presenter.onResult(index);
        }

        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1711434612427L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setClickEnabled(boolean enable) {
        // The enable flag is accepted but not used here; only the timing runs.
        long startTime = System.currentTimeMillis();

        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1711434612427L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(NativeAdController<?> item) {
        long startTime = System.currentTimeMillis();

        // Delegates to NativeAdRender unchanged; only the timing check is added around it.
        super.setNativeDate(item);

        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1711434612427L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
