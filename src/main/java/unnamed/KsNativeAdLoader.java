/*
 * Loads one native ad through the KsAdSDK load manager once the SDK is ready, keeps the first ad
 * returned, wraps it in a KsAdPresenter stored in adData, and then tells the listener it loaded.
 * An error or an empty result clears the loading state and then reports a failure through
 * onLoadFailed. The static helpers let the anonymous SDK listener read and write the loader's
 * fields. getAdInfo reads the SDK ad's data by reflection, so it only works after a successful
 * load has set nativeAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsNativeAdLoader extends KsBidAdLoader {
    /**
     * Stays null until a load succeeds; it then holds the presenter built around nativeAd.
     */
    public NativeAdController adData;

    /**
     * First ad of the latest successful load; both getAdInfo and the presenter read it.
     */
    private KsNativeAd nativeAd;

    public KsNativeAdLoader(
            Context context,
            AdLoadController adLoadController,
            PositionConfigBean.PositionConfigItem strategy,
            AdEventListener2 adListener,
            ContentItem adCallback,
            String positionId
    ) {
        super(context, adLoadController, strategy, adListener, adCallback, positionId);
    }

    /**
     * With nativeAd still null this throws NullPointerException, and a missing field throws
     * NoSuchFieldException; both leave through the declared Throwable.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        // The SDK keeps the AdInfo in a private field of the native ad
        Field infoField = nativeAd.getClass().getDeclaredField(CacheUtils.decode(new byte[]{}, new byte[]{}));
        // The field is private, so without this the get call throws IllegalAccessException.
        infoField.setAccessible(true);
        return (AdInfo) infoField.get(nativeAd);
    }

    @Override
    public void finishLoad() {
        // Defers the request until runWhenSdkReady runs it, rather than calling the load manager
        // directly.
        runWhenSdkReady(this::loadNativeAd2);
    }

    @Override
    public boolean isBidding() {
        return true;
    }

    @Override
    public void onActivityBound(Activity pActivity) {
        bindActivity();
    }

    private void loadNativeAd2() {
        // buildScene() comes from the base class; the SDK answers each request through either
        // onError or onNativeAdLoad below.
        KsAdSDK.getLoadManager().loadNativeAd(buildScene().build(),
                new KsLoadManager.NativeAdListener() {
                    @Override
                    public void onError(final int pI, final String pS) {
                        AppLog.info(getPositionId(KsNativeAdLoader.this), CacheUtils.decode(new byte[]{}, new byte[]{}));
                        // Clears the loading state before the failure is reported; the failure
                        // text is the numeric code, a decoded separator, then the SDK message.
                        finishLoad(KsNativeAdLoader.this);
                        reportLoadError(KsNativeAdLoader.this, pI + CacheUtils.decode(new byte[]{}, new byte[]{}) + pS);
                    }

                    @Override
                    public void onNativeAdLoad(@Nullable final List<KsNativeAd> pList) {
                        // A null list, an empty list or a null first element all count as no fill;
                        // only index 0 is used and any further ads are ignored.
                        if (pList == null || pList.isEmpty() || pList.get(0) == null) {
                            finishLoadEmpty(KsNativeAdLoader.this);
                            failLoad(KsNativeAdLoader.this, CacheUtils.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                        // Must run first: the extra info and the presenter below both read
                        // nativeAd back through getNativeAd.
                        setNativeAd(KsNativeAdLoader.this, pList.get(0));
                        reportExtraData(getNativeAd(KsNativeAdLoader.this).getMediaExtraInfo());
                        setAdData(KsNativeAdLoader.this,
                                new KsAdPresenter(getNativeAd(KsNativeAdLoader.this), getListener(KsNativeAdLoader.this)));
                        // The null check and the onAdLoaded call both go through adListener,
                        // because getAdListener and getAdCallback return the same field.
                        if (getAdListener(KsNativeAdLoader.this) != null) {
                            getAdCallback(KsNativeAdLoader.this).onAdLoaded();
                        }
                    }
                });
    }

    /**
     * getListener, getAdCallback and getAdListener all return the same adListener field.
     */
    public static AdEventListener2 getListener(KsNativeAdLoader ksNativeAdLoader) {
        return ksNativeAdLoader.adListener;
    }

    public static AdEventListener2 getAdCallback(KsNativeAdLoader ksNativeAdLoader) {
        return ksNativeAdLoader.adListener;
    }

    public static void failLoad(KsNativeAdLoader ksNativeAdLoader, String str) {
        ksNativeAdLoader.onLoadFailed(str);
    }

    public static NativeAdController setAdData(KsNativeAdLoader ksNativeAdLoader, NativeAdController adData) {
        ksNativeAdLoader.adData = adData;
        return adData;
    }

    public static KsNativeAd setNativeAd(KsNativeAdLoader ksNativeAdLoader, KsNativeAd ksNativeAd) {
        ksNativeAdLoader.nativeAd = ksNativeAd;
        return ksNativeAd;
    }

    public static AdEventListener2 getAdListener(KsNativeAdLoader ksNativeAdLoader) {
        return ksNativeAdLoader.adListener;
    }

    public static void reportLoadError(KsNativeAdLoader ksNativeAdLoader, String str) {
        ksNativeAdLoader.onLoadFailed(str);
    }

    public static KsNativeAd getNativeAd(KsNativeAdLoader ksNativeAdLoader) {
        return ksNativeAdLoader.nativeAd;
    }

    /**
     * finishLoadEmpty and the static finishLoad both only clear the loading state.
     */
    public static void finishLoadEmpty(KsNativeAdLoader ksNativeAdLoader) {
        ksNativeAdLoader.clearLoadingState();
    }

    public static void finishLoad(KsNativeAdLoader ksNativeAdLoader) {
        ksNativeAdLoader.clearLoadingState();
    }

    public static String getPositionId(KsNativeAdLoader ksNativeAdLoader) {
        return ksNativeAdLoader.positionId;
    }
}
