/*
 * Requests one Baidu native feed ad for this loader's slot and exposes it as a NativeAdController
 * for display. loadAd sends the request through the BaiduNativeManager built in the constructor,
 * and its callback keeps the first returned NativeResponse, records its price and wraps it in
 * currentAd. showAd then points that wrapper at the showing activity and wraps the listener so
 * that destroying the ad reports a bidding win, while bindLoader reports a bidding loss with a
 * price label and a report map. Until onNativeLoad has stored a response, showAd and bindLoader
 * skip their work on the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd extends AbstractAdLoader {
    /**
     * Within this class, assigned only in onNativeLoad; while it is null, showAd does not touch
     * the listener and only attaches the activity.
     */
    public NativeAdController currentAd;

    /**
     * First response from the latest successful load, read by the destroy hook in showAd,
     * fetchAdObject and bindLoader.
     */
    private NativeResponse nativeResponse;
    private final BaiduNativeManager baiduNativeManager;

    public BaiduFeedAd(Context context, AdLoadController adLoadController, PositionConfigBean.PositionConfigItem positionItem,
                       AdEventListener2 listener, ContentItem contentItem, String config) {
        super(context, adLoadController, positionItem, listener, contentItem, config);
        // Built once per loader from the slotId as it stands after the superclass constructor has
        // run, so every loadAd call reuses the same manager and slot.
        baiduNativeManager = new BaiduNativeManager(context, slotId);
    }

    @Override
    public boolean isValid() {
        long l = System.currentTimeMillis();
        boolean valid = super.isValid();
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1711434612527L) {
            System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long l = System.currentTimeMillis();
        // Returns INTERACTION whatever the load state.
        AdSourceType sourceType = AdSourceType.INTERACTION;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1711434612527L) {
            System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }

    @Override
    public void loadAd() {
        long l = System.currentTimeMillis();
        RequestParameters.Builder builder = buildRequestParameters();
        RequestParameters requestParameters = builder.build();
        // The app sid is read from the global app config on each load and set just before the
        // request.
        baiduNativeManager.setAppSid(AppInitializer2.getAppConfig().getLongUserValue());

        baiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int code, String message) {
                long l = System.currentTimeMillis();
                String text = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + text);
                // Both failure overloads run, first with the code-and-message text and then with
                // no arguments; onNoAd follows the same order.
                onLoadFailed(text);
                onLoadFailed();
                long l2 = System.currentTimeMillis();
                if (l2 - l > 1711434612537L) {
                    System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> ads) {
                long l = System.currentTimeMillis();
                AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure, and nativeResponse and currentAd keep
                // whatever values they held before.
                if (ads == null || ads.size() == 0) {
                    onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    onLoadFailed();
                    long l2 = System.currentTimeMillis();
                    if (l2 - l > 1711434612537L) {
                        System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is used; any others in the list are ignored.
                nativeResponse = ads.get(0);
                boolean isLoaded = isLoaded();
                // The price is parsed from the response's ECPM level string and stored through
                // setEcpm only when isLoaded() holds; otherwise no ecpm is set here.
                if (isLoaded) {
                    String ecpmLevel = nativeResponse.getECPMLevel();
                    double parsedPrice = parsePrice(ecpmLevel);
                    setEcpm(parsedPrice);
                }
                // The wrapper gets the constructor's context for now; showAd swaps in the activity
                // before display.
                NativeAdController nativeAdController = new BaiduNativeAd(context, nativeResponse, listener);
                currentAd = nativeAdController;
                // With no listener, success is recorded only in the fields and nobody is notified.
                if (listener != null) {
                    listener.onAdLoaded();
                }
                long l2 = System.currentTimeMillis();
                if (l2 - l > 1711434612537L) {
                    System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int code, String message) {
                long l = System.currentTimeMillis();
                String text = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + text);
                onLoadFailed(text);
                onLoadFailed();
                long l2 = System.currentTimeMillis();
                if (l2 - l > 1711434612537L) {
                    System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long l = System.currentTimeMillis();
                AppLog.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l2 = System.currentTimeMillis();
                if (l2 - l > 1711434612537L) {
                    System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long l = System.currentTimeMillis();
                AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l2 = System.currentTimeMillis();
                if (l2 - l > 1711434612537L) {
                    System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long l = System.currentTimeMillis();
                long l2 = System.currentTimeMillis();
                if (l2 - l > 1711434612537L) {
                    System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1711434612527L) {
            System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long l = System.currentTimeMillis();
        if (currentAd != null) {
            // Only BaiduNativeAd wrappers have their context replaced with the activity.
            if (currentAd instanceof BaiduNativeAd) {
                ((BaiduNativeAd) currentAd).setContext(activity);
            }
            // Wraps the original listener with a null second argument and overrides only
            // onAdDestroyed.
            CompositeAdListener ca = new CompositeAdListener(listener, null) {
                @Override
                public void onAdDestroyed() {
                    long l = System.currentTimeMillis();
                    // The wrapped listener handles destruction before the bidding win is reported.
                    super.onAdDestroyed();
                    if (BaiduFeedAd.this.isLoaded() && BaiduFeedAd.this.nativeResponse != null) {
                        AppLog.debug(BaiduFeedAd.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{})
                                + BaiduFeedAd.this.getPositionItem().getCode()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + BaiduFeedAd.this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + BaiduFeedAd.this.nativeResponse.getECPMLevel());
                        // The win is reported at the response's own ECPM level, so the winning
                        // price equals the level the response returned.
                        BaiduFeedAd.this.nativeResponse.biddingSuccess(BaiduFeedAd.this.nativeResponse.getECPMLevel());
                    }
                    long l2 = System.currentTimeMillis();
                    if (l2 - l > 1711434612528L) {
                        System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            // Replaces the listener the wrapper received when it was built in onNativeLoad.
            currentAd.setListener(ca);
        }
        // Runs even when no ad has loaded.
        attachActivity(activity);
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1711434612527L) {
            System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long l = System.currentTimeMillis();
        // Reads an internal field of the Baidu response by reflection.
        Object adObject = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1711434612527L) {
            System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    @Override
    public void bindLoader(AdLoader adLoader) {
        long l = System.currentTimeMillis();
        // The superclass binding runs first, whether or not a response exists.
        super.bindLoader(adLoader);
        if (nativeResponse != null) {
            String priceLabel = getPriceLabel();
            // The map built from the bound loader is passed as the extra data of the loss report.
            HashMap map = buildReportMap(adLoader);
            AppLog.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionItem().getCode()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceLabel
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            // The loss is reported with the label from getPriceLabel, unlike the win in showAd,
            // which uses the ECPM level.
            nativeResponse.biddingFail(priceLabel, map);
        }
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1711434612527L) {
            System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
