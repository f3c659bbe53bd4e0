/*
 * Baidu ad loader built on the AdLoader base class. A successful load is passed to the base class.
 * A failed load is reported with code -100, and then loadNext moves on to the next source.
 * Resuming the activity makes the shared content container visible. isReadyToShow answers false in
 * every case, so callers that check it before showing never get this loader's ad. showAdView hides
 * the container and then adds the AdView to it, sized to fill both dimensions.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.AdView;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 百度 AdView 广告加载器
 */
@Deprecated
public class AdViewLoader extends AdLoader {

    private AdView adView;
    private final AtomicBoolean loaded = new AtomicBoolean(false);

    /**
     * Passes every argument unchanged to AdLoader and does no setup of its own, so adView is left
     * null here.
     */
    public AdViewLoader(Context activity, AdLoadController adapter, PositionConfigBean.PositionConfigItem config, AdEventListener2 commonListener, ContentItem adCallback,  String positionId) {
        super(activity, adapter, config, commonListener, adCallback, positionId);
    }

    @Override
    public boolean isReadyToShow() {

        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612537L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The result is false no matter what; the timing check above never changes it.
        return false;
    }

    @Override
    public void onLoadSuccess() {

        long startTime = System.currentTimeMillis();

        super.onLoadSuccess();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612537L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onLoadFailed() {

        long startTime = System.currentTimeMillis();

        // The failure is reported before loadNext runs, so the record of this failure exists
        // before the loader moves on to the next option.
        reportLoadFailure(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadNext();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612537L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onActivityResume(Activity activity) {

        long startTime = System.currentTimeMillis();

        // showAdView sets this same container to GONE, so this call is what makes an added AdView
        // appear again.
        getContentItem().getContainer().setVisibility(View.VISIBLE);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612537L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void showAdView() {

        long startTime = System.currentTimeMillis();

        // The container is hidden before the AdView is added and stays hidden until
        // onActivityResume sets it back to VISIBLE.
        getContentItem().getContainer().setVisibility(View.GONE);

        // MATCH_PARENT for width and height makes the AdView fill the container. Android's addView
        // throws IllegalStateException for a child that already has a parent, so this can run only
        // once per AdView instance.
        getContentItem().getContainer().addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612537L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
