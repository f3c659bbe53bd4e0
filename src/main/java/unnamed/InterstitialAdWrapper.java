/*
 * Wraps an SDK unified interstitial (full-screen) ad so the inherited bidding flow can load,
 * price, show and release it. finishLoad needs an Activity; it builds the SDK listener, creates
 * the ad and requests it. When the ad arrives, the listener feeds its eCPM and extra info back
 * through updatePrice and applyExtraParams and relays lifecycle events to adListener. The
 * interstitialAd field is the state every method shares. onBidResult, onAdLoaded2, showAd and
 * destroy quietly do nothing until finishLoad has set it, while extractExtraInfo and
 * getAdExtraInfo require it to be set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class InterstitialAdWrapper extends GdtRewardVideoBidding {

    /**
     * Assigned only in finishLoad, and replaced by each call there; it stays null before that,
     * which is why the other methods check it before use.
     */
    private UnifiedInterstitialAD interstitialAd;//全屏广告实例

    /**
     * All arguments go straight to the base class; no SDK ad exists until finishLoad runs, so
     * construction alone never starts a request.
     */
    public InterstitialAdWrapper(Context context, AdLoadController loadController, PositionConfigBean.PositionConfigItem item, AdEventListener2 listener, ContentItem contentItem, String posId) {
        super(context, loadController, item, listener, contentItem, posId);
    }


    /**
     * Always returns true, whether or not the ad has loaded, been shown or been destroyed.
     */
    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Always returns true: this wrapper declares itself a bidding ad regardless of the position
     * configuration it was built with.
     */
    @Override
    public boolean isBidding() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns the JSON that extractExtraInfo reads from the SDK object. Any reflection failure, or
     * a call made before finishLoad has created the ad, propagates out as the declared Throwable.
     */
    @Override
    public Object getAdExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject object = extractExtraInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }


    /**
     * Reports a lost auction to the SDK ad. It passes status, a fixed 1 and originPrice to
     * sendLossNotification in that order, after logging the position code, posId, price and
     * status. Before finishLoad creates the ad, nothing is logged or sent.
     */
    @Override
    public void onBidResult(String originPrice, int status) {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            AppLog.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionItem().getCode()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + originPrice
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + status);
            interstitialAd.sendLossNotification(status, 1, originPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Releases the base-class state first and then the SDK ad if one was created; when finishLoad
     * never ran, only the base cleanup happens.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tells the SDK ad that it won, using the inherited price field; skipped when no ad has been
     * created.
     */
    @Override
    public void onAdLoaded2() {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(price);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the SDK request. Without an Activity the load fails at once: the loading state is
     * cleared, onLoadFailed receives the reason, and in debug builds a toast also shows it with
     * logTag. The method then returns without creating an ad, so interstitialAd keeps its previous
     * value.
     */
    @Override
    public void finishLoad() {
        long startTime = System.currentTimeMillis();
        if (getActivity() == null) {
            String des = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.info(tag, des);
            clearLoadingState();
            onLoadFailed(des);
            if (AppInitializer2.isDebugEnabled()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag + " " + des, Toast.LENGTH_SHORT).show();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434611775L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

       // This listener drives the whole ad lifecycle. Its callbacks read interstitialAd, which is
       // assigned below before loadFullScreenAD is called, so the field already refers to this
       // request's ad when they run.
       UnifiedInterstitialADListener iad = new UnifiedInterstitialADListener() {
           // On success, the price and the SDK extra info are copied into the base state before
           // loaded is set and adListener.onAdLoaded fires, so a listener reacting to the load
           // already sees the updated price. The media listener is attached only after that
           // notification.
           @Override
           public void onADReceive() {
               long startTime = System.currentTimeMillis();
               AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
               //广告加载成功，获取广告价格以进行竞价
               updatePrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
               //保存广告附加信息
               applyExtraParams(interstitialAd.getExtraInfo());
               loaded = true;
               if (adListener != null) {
                   adListener.onAdLoaded();
               }
               // Most of these video callbacks only log. Only onVideoComplete reaches adListener.
               interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                   @Override
                   public void onVideoInit() {
                       //视频初始化完成
                       long startTime = System.currentTimeMillis();
                       AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                       long elapsed = System.currentTimeMillis() - startTime;
                       if (elapsed > 1711434611774L) {
                           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                       }
                   }

                   @Override
                   public void onVideoLoading() {
                       //视频加载中
                       long startTime = System.currentTimeMillis();
                       AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                       long elapsed = System.currentTimeMillis() - startTime;
                       if (elapsed > 1711434611774L) {
                           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                       }
                   }

                   @Override
                   public void onVideoReady(long duration) {
                       long startTime = System.currentTimeMillis();
                       AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + duration);
                       //视频拉取完毕。在收到此回调之后，视频可以进行播放
                       long elapsed = System.currentTimeMillis() - startTime;
                       if (elapsed > 1711434611774L) {
                           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                       }
                   }

                   @Override
                   public void onVideoStart() {
                       long startTime = System.currentTimeMillis();
                       AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                       long elapsed = System.currentTimeMillis() - startTime;
                       if (elapsed > 1711434611774L) {
                           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                       }
                   }

                   @Override
                   public void onVideoPause() {
                       //视频暂停
                       long startTime = System.currentTimeMillis();
                       AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                       long elapsed = System.currentTimeMillis() - startTime;
                       if (elapsed > 1711434611774L) {
                           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                       }
                   }

                   // The natural end of the video is relayed to adListener as onAdPrepared;
                   // nothing else in this media listener notifies it.
                   @Override
                   public void onVideoComplete() {
                       //视频自然结束
                       long startTime = System.currentTimeMillis();
                       AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                       if (adListener != null) {
                           adListener.onAdPrepared();
                       }
                       long elapsed = System.currentTimeMillis() - startTime;
                       if (elapsed > 1711434611774L) {
                           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                       }
                   }

                   // adError may be null here; then only the base text is logged, without the
                   // message and code parts.
                   @Override
                   public void onVideoError(AdError adError) {
                       long startTime = System.currentTimeMillis();
                       AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode()) : ""));
                       //视频错误提示
                       long elapsed = System.currentTimeMillis() - startTime;
                       if (elapsed > 1711434611774L) {
                           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                       }
                   }

                   @Override
                   public void onVideoPageOpen() {
                       //视频落地页打开
                       long startTime = System.currentTimeMillis();
                       AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                       long elapsed = System.currentTimeMillis() - startTime;
                       if (elapsed > 1711434611774L) {
                           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                       }
                   }

                   @Override
                   public void onVideoPageClose() {
                       //视频落地页关闭
                       long startTime = System.currentTimeMillis();
                       AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                       long elapsed = System.currentTimeMillis() - startTime;
                       if (elapsed > 1711434611774L) {
                           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                       }
                   }
               });
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1711434611774L) {
                   System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
           }
           // Failure path: records an event with an empty string, 0 and 3, clears the loading
           // state, then calls onLoadFailed with the error code followed by the message. adError
           // is read directly here, so this callback expects a non-null error.
           @Override
           public void onNoAD(AdError adError) {
               long startTime = System.currentTimeMillis();
               reportEvent("", 0, 3);
               AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
               clearLoadingState();
               onLoadFailed(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1711434611774L) {
                   System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
           }

           // Render success and failure are not acted on; whether loading succeeded is decided
           // only by onADReceive and onNoAD.
           @Override
           public void onRenderSuccess() {
               //广告渲染成功
               long startTime = System.currentTimeMillis();
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1711434611774L) {
                   System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
           }

           @Override
           public void onRenderFail() {
               //广告渲染失败
               long startTime = System.currentTimeMillis();
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1711434611774L) {
                   System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
           }

           @Override
           public void onADOpened() {
               long startTime = System.currentTimeMillis();
               AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
               //广告弹窗拉起
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1711434611774L) {
                   System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
           }

           @Override
           public void onADExposure() {
               long startTime = System.currentTimeMillis();
               AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
               //广告曝光回调
               if (adListener != null) {
                   adListener.onAdDestroyed();
               }
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1711434611774L) {
                   System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
           }

           @Override
           public void onADClicked() {
               long startTime = System.currentTimeMillis();
               AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
               //广告被点击回调
               if (adListener != null) {
                  adListener.onAdClicked();
               }
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1711434611774L) {
                   System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
           }

           @Override
           public void onADLeftApplication() {
               //广告离开App时回调
               long startTime = System.currentTimeMillis();
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1711434611774L) {
                   System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
           }

           // On close, adListener receives onAdShowed and then onAdClosed, in that order, so both
           // arrive together at the end of the display.
           @Override
           public void onADClosed() {
               long startTime = System.currentTimeMillis();
               AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
               //广告关闭回调
               if (adListener != null) {
                   adListener.onAdShowed();
                   adListener.onAdClosed();
               }
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1711434611774L) {
                   System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
           }

           @Override
           public void onVideoCached() {
               //视频素材缓存成功
               long startTime = System.currentTimeMillis();
               AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1711434611774L) {
                   System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
           }
       };

       Activity activity = getActivity();
       // An adId that is null or "" (per TextUtils.isEmpty) selects the three-argument
       // constructor. Any other value is passed as the last argument of the five-argument form,
       // with null as the fourth.
       if (TextUtils.isEmpty(adId)) {
          this.interstitialAd = new UnifiedInterstitialAD(activity, this.posId, iad);
       } else {
           this.interstitialAd= new UnifiedInterstitialAD(activity, this.posId, iad, null, adId);
       }
        // The request is sent only after the field holds the new instance, so callbacks that read
        // interstitialAd find this ad rather than an earlier one.
        interstitialAd.loadFullScreenAD(); //广点通插屏广告,请求广告数据
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Shows the ad on the activity passed here, which need not be the one used for loading; does
     * nothing if finishLoad never created the ad.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        //广点通插屏广告,展现广告
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * 通过反射逐层读取SDK内部字段，取出其中的JSON数据
     */
    public JSONObject extractExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // The walk starts on the grandparent class of the ad's runtime class, because the first
        // field is looked up there rather than on the runtime class itself. The middle hops use
        // each object's own runtime class, and the last hop uses obj4's superclass. Each field
        // name comes from StringDecoder, so these lookups depend on the SDK keeping these exact
        // internal fields.
        Object obj1 = ReflectionUtils.getFieldValue(interstitialAd,
                interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // If any hop yields null, the next getClass call throws a NullPointerException; nothing in
        // this method catches it, so it reaches getAdExtraInfo's caller.
        Object obj2 = ReflectionUtils.getFieldValue(obj1, obj1.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object obj3 = ReflectionUtils.getFieldValue(obj2, obj2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object obj4 = ReflectionUtils.getFieldValue(obj3, obj3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The cast throws ClassCastException if the final field holds something other than a
        // JSONObject; a null value passes the cast and is returned as null.
        JSONObject object = (JSONObject) ReflectionUtils.getFieldValue(obj4, obj4.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }
}
