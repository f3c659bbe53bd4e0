/*
 * Runs a server-to-server auction for a GDT reward video slot and turns the outcome into load
 * success or failure, price updates and win or loss notices. startBidding gets a buyer id from the
 * GDT SDK and asks GdtBiddingFetcher for a bid; the response is moved to the main thread, where
 * the first bid of the first seat goes to setBidInfo, or else the load fails with a code and text.
 * reportUpperPrice and reportEvent fill placeholders in the win and loss notice URLs and fire them
 * through AdRequestChain. Bidding paths run only when getBiddingType is MODE_BIDDING and
 * bidSwitch, read once from AdConfig3 in the constructor, is MODE_ENABLED. Subclasses supply
 * onBidResult and onAdLoaded2, called from the lower and upper result callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class GdtRewardVideoBidding extends AuctionAdLoader {
    /**
     * Token in the notice URLs that is replaced by the price in both reportUpperPrice and
     * reportEvent; decoded once when the class loads.
     */
    private static final String indexPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Token in the loss notice URL replaced by reportEvent's content argument.
     */
    private static final String stringPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Token in the loss notice URL replaced by reportEvent's adIndex argument as a decimal string.
     */
    private static final String typePlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Cache filled lazily by getActivity; being weak, it does not keep the Activity from being
     * collected, so a later call may find it cleared and look it up again.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Fixed for the life of the loader; every bidding branch and isReady compare it against
     * BidState.MODE_ENABLED (1).
     */
    public final int bidSwitch;
    public boolean loaded;
    public NativeAdController adController;

    public GdtRewardVideoBidding(
            Context context, AdLoadController controller, PositionConfigBean.PositionConfigItem config,
            AdEventListener2 event, ContentItem origin, String logTag
    ) {
        super(context, controller, config, event, origin, logTag);
        // Must be set before anything reads isReady or starts bidding, since it never changes
        // afterwards.
        this.bidSwitch = AdConfig3.getInstance().getBidType();
        // Resolves the Activity from the constructor's context up front, so activityRef is filled
        // before hasActivity is first asked.
        getActivity();
    }

    /**
     * Called by onLowerResult with one of two decoded labels chosen from the lower loader's
     * platform name, and with lossPrice passed as bidStatus.
     */
    public abstract void onBidResult(String price, int bidStatus);

    /**
     * Called by onUpperResult once the base class has handled the upper result.
     */
    public abstract void onAdLoaded2();

    @Override
    public void onLowerResult(AdLoader ad) {
        long startTime = System.currentTimeMillis();
        // The base class runs first, so isLoaded and lossPrice reflect this result before the
        // check below.
        super.onLowerResult(ad);
        // With isReady as defined here, this branch runs only when bidSwitch is not MODE_ENABLED.
        if (isLoaded() && !isReady()) {
            // The label depends only on whether the lower platform name equals one decoded
            // constant; any other platform gets the second label.
            onBidResult(ad.getAdapter().getPlatformName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{}), this.lossPrice);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711434611770L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onUpperResult(AdLoader ad) {
        long startTime = System.currentTimeMillis();
        // As in onLowerResult, base handling comes first and the subclass hook fires only for a
        // loaded loader whose isReady is false.
        super.onUpperResult(ad);
        if (isLoaded() && !isReady()) {
            onAdLoaded2();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711434611770L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void applyBidResponse() {
        long startTime = System.currentTimeMillis();
        JSONObject adInfo = null;
        try {
            // A result that is not a JSONObject throws here; adInfo then stays null and the
            // finally block reports nothing.
            JSONObject resp = (JSONObject) getAdInfo();
            if (resp != null) {
                // adInfo is created before any field is copied, so a failure partway through still
                // leaves the fields copied so far for the finally block.
                adInfo = new JSONObject();
                adInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        resp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        resp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        resp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                // The nested bid response is stored as a JSON string inside resp, with a decoded
                // default when the key is absent; a malformed string throws here, after three
                // fields are already in adInfo, and those three are still reported in finally.
                JSONObject bidResp = new JSONObject(resp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
                adInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        bidResp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        bidResp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
            if (AppInitializer2.isDebugEnabled()) {
                String logContent;
                String tag = this.logTag;
                StringBuilder builder = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adInfo != null) {
                    logContent = adInfo.toString();
                } else {
                    logContent = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                AppLog.info(tag, builder.append(logContent).toString());
            }
        } catch (Throwable th) {
            // Errors are logged and swallowed, so the caller never sees a failure from this
            // method.
            th.printStackTrace();
            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            // Runs on both success and failure; optString with a null fallback hands null to the
            // reporter for any key that was never copied.
            if (adInfo != null) {
                AdInfoReporter.reportFieldOne(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdInfoReporter.reportFieldTwo(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdInfoReporter.reportFieldThree(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdInfoReporter.reportFieldFour(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdInfoReporter.reportFieldFive(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711434611770L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportUpperPrice() {
        long startTime = System.currentTimeMillis();
        String url = this.winNotice;
        // A win notice is sent only in bidding mode with the switch on and when the server
        // supplied a win URL.
        if (url != null && getBiddingType() == BidState.MODE_BIDDING && this.bidSwitch == BidState.MODE_ENABLED) {
            String str = indexPlaceholder;
            int i = this.price;

            // A price of 0 fills the placeholder with an empty string, and 350 fills it with
            // "350"; winNotice is overwritten with the filled URL.
            this.winNotice = url.replace(str, i == 0 ? "" : String.valueOf(i));
            // Success is routed to onError(String) and failure to onError2(VolleyError); both only
            // write a debug log, so the outcome of the notice does not affect the auction.
            AdRequestChain.newBuilder(AppInitializer2.getAppContext()).url(this.winNotice).successListener(
                    GdtRewardVideoBidding.this::onError
            ).errorListener(GdtRewardVideoBidding.this::onError2).build().execute();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711434611770L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportLowerPrice() {
        long startTime = System.currentTimeMillis();
        // Sends a loss notice whose content is a HashUtils.digestHex digest of the lower loader's
        // platform name, with lossPrice and adIndex 1; reportEvent applies the mode and switch
        // checks, but lowerLoader is dereferenced first, so it must be set.
        reportEvent(HashUtils.digestHex(this.lowerLoader.getAdapter().getPlatformName()), this.lossPrice, 1);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711434611770L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // The source type is resolved entirely by AdSourceTypeMap from this loader.
        AdSourceType type = AdSourceTypeMap.resolveSourceType(this);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711434611770L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        // The token sent in the bid request is the app id of the adapter, which must be a
        // GdtSdkInitializer or the cast throws ClassCastException.
        String token = ((GdtSdkInitializer) getAdapter()).getAppId();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711434611770L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    @Override
    public boolean hasActivity() {
        long startTime = System.currentTimeMillis();
        // Goes through getActivity, so a cleared or empty cache is looked up again before
        // answering.
        boolean result = getActivity() != null;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711434611770L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void startBidding() {
        long startTime = System.currentTimeMillis();
        // Outside bidding mode, or with the switch off, no request is made: adId and bidPrice are
        // cleared and finishLoad runs, so updatePrice cannot pick up a bidPrice from an earlier
        // auction.
        if (getBiddingType() == BidState.MODE_BIDDING) {
            if (this.bidSwitch == BidState.MODE_ENABLED) {
                // The buyer id comes from the GDT SDK with an empty extra map; without it no bid
                // request is possible.
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
                // An empty or null buyer id fails the load at once, with a decoded message, and
                // updates the bid state without any network call.
                if (TextUtils.isEmpty(buyerId)) {
                    onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    updateBidState();
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1711434611770L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // The request carries the app id as token, this slot's placement id, the buyer id
                // and the IP held by AdConfig3; the callback below receives the response.
                GdtBiddingFetcher.getInstance().requestBid(getBidToken(), this.placementId, buyerId, AdConfig3.getInstance().getIp(), new Callback2() {
                    // Runs on the main thread through dispatchResponse and looks only at the first
                    // bid of the first seat; an empty seat or bid list falls through to the
                    // failure path.
                    private void handleResponse(GDTS2SBiddingBean.Resp adResponse) {
                        long startTime = System.currentTimeMillis();
                        String token = adResponse.getToken();
                        List<GDTS2SBiddingBean.SeatBid> seats = adResponse.getSeatbidList();
                        if (!seats.isEmpty()) {
                            List<GDTS2SBiddingBean.Bid> bids = seats.get(0).getBidList();
                            if (!bids.isEmpty()) {
                                GDTS2SBiddingBean.Bid bid = bids.get(0);
                                if (String.valueOf(bid.getPrice()) != null) {
                                    // Stays false when the hand-over throws, which sends a bid
                                    // that was present down the same failure path as no bid.
                                    boolean notified = false;
                                    try {
                                        // The bid price is divided by 100 before hand-over, so a
                                        // price of 1250 becomes 12.5.
                                        Double price = bid.getPrice() / 100.0d;
                                        // Passes the response token, the price and the bid's nurl
                                        // and lurl to setBidInfo on the outer loader.
                                        GdtRewardVideoBidding.notifyBidResult(GdtRewardVideoBidding.this, token, price,
                                                bid.getNurl(), bid.getLurl());
                                        notified = true;
                                    } catch (Exception e) {
                                        // a failed price hand-over falls through to the no-bid path
                                    }
                                    if (notified) {
                                        long duration = System.currentTimeMillis() - startTime;
                                        if (duration > 1711434611769L) {
                                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                        // Code 512 is the default failure code when the server sends no nbr value;
                        // a non-empty nbr replaces it.
                        String errorCode = String.valueOf(512);
                        String errorText = StringDecoder.decode(new byte[]{}, new byte[]{});
                        // Each known nbr value appends its own decoded text to the base message;
                        // an unknown nbr keeps the base text but still becomes the reported code.
                        if (!TextUtils.isEmpty(adResponse.getNbr())) {
                            errorCode = adResponse.getNbr();
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorText = errorText + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorText = errorText + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorText = errorText + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorText = errorText + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorText = errorText + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorText = errorText + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorText = errorText + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorText = errorText + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorText = errorText + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorText = errorText + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorText = errorText + StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        }
                        // The error code goes in as postResult's first argument, which that method
                        // names token.
                        postResult(errorCode, errorText);
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1711434611769L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Posts applyResult to the main thread; from handleResponse it is already
                    // there, while from onError it is the hop off the network thread.
                    private void postResult(String token, String error) {
                        long startTime = System.currentTimeMillis();
                        ThreadUtils3.runOnMainThread(() -> {
                            applyResult(token, error);
                        });
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1711434611768L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Order matters: the bid state is updated first, then the load fails with
                    // code, a decoded separator and text joined into one message, and last a loss
                    // notice goes out.
                    private void applyResult(String token, String error) {
                        long startTime = System.currentTimeMillis();
                        resetAdState(GdtRewardVideoBidding.this);
                        reportBidToken(GdtRewardVideoBidding.this,
                                token + StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                        // The loss notice carries empty content, price 0, which fills the price
                        // placeholder with an empty string, and STATUS_FAILED (4) as adIndex.
                        GdtRewardVideoBidding.this.reportEvent("", 0, GdtRewardVideoBidding.BidState.STATUS_FAILED);
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1711434611768L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        long startTime = System.currentTimeMillis();
                        postResult(String.valueOf(510), errorMsg);
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1711434611768L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Moves response handling onto the main thread, so the seat and bid checks and
                    // setBidInfo run there.
                    public void dispatchResponse(final GDTS2SBiddingBean.Resp adResponse) {
                        long startTime = System.currentTimeMillis();
                        ThreadUtils3.runOnMainThread(() -> {
                            handleResponse(adResponse);
                        });
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1711434611768L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object adResponse) {
                        long startTime = System.currentTimeMillis();
                        dispatchResponse((GDTS2SBiddingBean.Resp) adResponse);
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1711434611768L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                });
            } else {
                // Clearing adId and bidPrice here has the same effect as in the non-bidding branch
                // below.
                this.adId = null;
                this.bidPrice = null;
                finishLoad();
            }
        } else {
            this.adId = null;
            this.bidPrice = null;
            finishLoad();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711434611770L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure callback for the win notice request; it writes a debug line only.
     */
    private void onError2(VolleyError error) {
        long startTime = System.currentTimeMillis();
        AppLog.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711434611770L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback for the win notice request despite its name; it writes a debug line only.
     */
    private void onError(String customData) {
        long startTime = System.currentTimeMillis();
        AppLog.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711434611770L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fills the loss notice URL and fires it, under the same mode, switch and non-null URL checks
     * as reportUpperPrice.
     */
    public void reportEvent(String content, int price, int adIndex) {
        long startTime = System.currentTimeMillis();
        String key = this.lossNotice;
        if (key != null && getBiddingType() == BidState.MODE_BIDDING && this.bidSwitch == BidState.MODE_ENABLED) {
            // With content "", price 0 and adIndex 4, the price and content placeholders become
            // empty and the type placeholder becomes "4"; lossNotice is overwritten with the
            // result.
            this.lossNotice = key.replace(indexPlaceholder, price == 0 ? "" : String.valueOf(price)).replace(stringPlaceholder, content).replace(typePlaceholder, String.valueOf(adIndex));
            AppLog.debug(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + this.lossNotice);

            // The response and error handlers only log, so a failed loss notice is not retried and
            // does not change any state.
            AdRequestChain.newBuilder(AppInitializer2.getAppContext()).url(this.lossNotice).successListener(
                    (String response) -> {
                        logBidResponse(response);
                    }
            ).errorListener((VolleyError error) -> {
                logBidError(error);
            }).build().execute();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711434611770L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error handler for the loss notice request; it writes a debug line only.
     */
    private void logBidError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        AppLog.debug(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711434611770L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success handler for the loss notice request; the response text is not read.
     */
    private void logBidResponse(String error) {
        long startTime = System.currentTimeMillis();
        AppLog.debug(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711434611770L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null map is ignored, and only a String under the decoded key is passed to
     * AdInfoReporter.reportFirst; any other type or a missing key reports nothing.
     */
    public void applyExtraParams(Map<String, Object> extra) {
        long startTime = System.currentTimeMillis();
        if (extra != null) {
            Object fillAdIdObj = extra.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (fillAdIdObj instanceof String) {
                AdInfoReporter.reportFirst((String) fillAdIdObj);
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711434611770L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static helpers that let the anonymous callback reach outer methods; each calls one method on
     * the given loader.
     */
    public static void resetAdState(GdtRewardVideoBidding ad) {
        long startTime = System.currentTimeMillis();
        ad.updateBidState();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711434611770L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportBidToken(GdtRewardVideoBidding ad, String token) {
        long startTime = System.currentTimeMillis();
        // The joined code-and-text message from applyResult becomes the load failure reason.
        ad.onLoadFailed(token);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711434611770L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyBidResult(GdtRewardVideoBidding ad, String token, Double price, String targetUrl, String flag) {
        long startTime = System.currentTimeMillis();
        // Passes the token, the divided price, the win URL and the loss URL from the bid, in that
        // order.
        ad.setBidInfo(token, price, targetUrl, flag);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711434611770L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public DebugOverlayView wrapAdRequest(DebugOverlayView adView) {
        long startTime = System.currentTimeMillis();
        // Wraps the given view in a TextViewWrapper; no other work is done.
        TextViewWrapper wrapper = new TextViewWrapper(adView);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711434611770L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapper;
    }

    @Override
    public AdViewHolder wrapBidRequest(AdViewHolder adView) {
        long startTime = System.currentTimeMillis();
        // Wraps the holder in a NativeAdWrapper2; no other work is done.
        NativeAdWrapper2 wrapper = new NativeAdWrapper2(adView);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711434611770L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapper;
    }

    @Override
    public boolean isSupported() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711434611770L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true unconditionally.
        return true;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        // True only when the switch from AdConfig3 is MODE_ENABLED (1); the result callbacks above
        // use the negation.
        boolean ready = this.bidSwitch == BidState.MODE_ENABLED;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711434611770L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    public RewardVideoAD createRewardVideoAd(Context context, String bidToken, RewardVideoADListener listener, String placementId) {
        long startTime = System.currentTimeMillis();
        RewardVideoAD rewardVideoAd;
        Boolean videoMuted = null;
        // muted 0 leaves the flag unset so the SDK default applies; 1 yields false and any other
        // value yields true for the constructor's boolean.
        if (this.positionConfigItem.muted != 0) {
            videoMuted = this.positionConfigItem.muted == 1 ? Boolean.FALSE : Boolean.TRUE;
        }
        // An empty placement id uses the constructors without one, with or without the flag; with
        // a placement id and no flag, true is passed.
        if (TextUtils.isEmpty(placementId)) {
            if (videoMuted == null) {
                rewardVideoAd = new RewardVideoAD(context, bidToken, listener);
            } else {
                rewardVideoAd = new RewardVideoAD(context, bidToken, listener, videoMuted.booleanValue());
            }
        } else if (videoMuted != null) {
            rewardVideoAd = new RewardVideoAD(context, bidToken, listener, videoMuted.booleanValue(), placementId);
        } else {
            rewardVideoAd = new RewardVideoAD(context, bidToken, listener, true, placementId);
        }
        // Every ad gets server-side verification options built from the base loader's user id and
        // custom data.
        rewardVideoAd.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder().setUserId(getUserId()).setCustomData(getCustomData()).build());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711434611770L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;

    }

    public void notifyError(int code, String error) {
        long startTime = System.currentTimeMillis();
        // A null listener means no callback; an AdEventListener gets onAdError with the code and
        // message wrapped in a DataRecord.
        AdEventListener2 listener = this.adListener;
        if (listener != null) {
            if (listener instanceof AdEventListener) {
                ((AdEventListener) listener).onAdError(new DataRecord(code, error));
            } else {
                listener.onAdExposed();
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711434611770L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Picks the source of the price from the mode and switch, as traced in the steps below.
     */
    public void updatePrice(int bidMode, String mode) {
        long startTime = System.currentTimeMillis();
        if (getBiddingType() == BidState.MODE_BIDDING) {
            if (this.bidSwitch == BidState.MODE_ENABLED) {
                // With bidding and the switch on, the price from the last bid is used only if one
                // was set; a cleared bidPrice leaves the price unchanged.
                if (this.bidPrice != null) {
                    setPrice(this.bidPrice);
                }
            } else if (bidMode != BidState.STATUS_NONE) {
                setPrice(bidMode / 100.0d);
            }
        } else {
            try {
                // Outside bidding mode the string is parsed as a double, so "3.5" becomes 3.5;
                // null or unparsable text throws inside the try and leaves the price unchanged.
                setPrice(Double.valueOf(mode));
            } catch (Exception e) {
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711434611770L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Activity getActivity() {
        long startTime = System.currentTimeMillis();
        // Returns the cached Activity while it is still alive, without any lookup.
        if (this.activityRef != null && this.activityRef.get() != null) {
            Activity result = this.activityRef.get();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1711434611770L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            // Looks for an Activity in the loader's context first and falls back to the top
            // Activity; either may be null.
            Activity tempActivity = ActivityUtils.getActivityByContext(this.context);
            if (tempActivity == null) {
                tempActivity = ActivityUtils.getTopActivity();
            }
            // A null result is still cached as an empty reference, so the next call finds it empty
            // and looks again.
            this.activityRef = new WeakReference<>(tempActivity);
            Activity result = this.activityRef.get();
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1711434611770L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Shared constants: MODE_BIDDING (5) is compared against getBiddingType, MODE_ENABLED (1)
     * against bidSwitch, STATUS_NONE (-1) against bidMode in updatePrice, and STATUS_FAILED (4) is
     * sent as the loss notice type.
     */
    public interface BidState {
        int MODE_BIDDING = 5;
        int STATUS_SUCCESS = 2;
        int STATUS_NONE = -1;
        int STATUS_FAILED = 4;
        int STATUS_PENDING = 3;
        int MODE_ENABLED = 1;
    }
}
