/*
 * Manages ad slots in a feed, each keyed by an ad code read from a JSON request. loadAd creates or
 * reuses an AdComponent whose content lives in a FrameLayout held by its request builder. It
 * attaches a listener that reports each ad event to the caller's callback as a JSON string, and
 * then starts loading. Once the ad renders, its frame is added to the shared FeedAdContainerView.
 * updateLayout and updateVisibility later move or show that frame using per-code state. destroy
 * sets a flag that several listener paths and both update methods check before acting.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.FeedAdContainerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedAdSlotManager {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private FeedAdContainerView adContainer;
    private Activity activity;
    private boolean destroyed;

    /**
     * One component per ad code, reused by later loadAd calls for that code until destroy clears
     * the map.
     */
    private HashMap<String, AdComponent> adComponents = new HashMap<>();
    /**
     * Set to false by each loadAd and to true in onAdRendered; updateLayout moves a slot only
     * while its entry is true.
     */
    private HashMap<String, Boolean> clickedMap = new HashMap<>();
    /**
     * Window position of the container, captured once in the constructor and never refreshed;
     * every layout offset is shifted by it.
     */
    private final int[] location;
    /**
     * Last show flag per code from updateLayout, read by onAdVisibilityChanged and
     * updateVisibility, where a missing entry counts as hidden.
     */
    private HashMap<String, Boolean> visibilityMap = new HashMap<>();

    public FeedAdSlotManager(FeedAdContainerView feedAdContainerView, Activity activity) {
        this.adContainer = feedAdContainerView;
        this.activity = activity;
        location = new int[]{0, 0};
        feedAdContainerView.getLocationInWindow(location);
    }

    public void updateLayout(JSONObject json) {
        if (json == null) {
            return;
        }
        // JSONObject.optDouble yields NaN for an absent key, and that value is what reaches
        // DisplayUtils.toPx.
        int left = DisplayUtils.toPx((float) json.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        int top = DisplayUtils.toPx((float) json.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        String adCode = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean show = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean safeVisibleCheck = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Stored before the component lookup, so a flag sent before loadAd is kept and used once
        // the slot exists.
        visibilityMap.put(adCode, show);

        AdComponent adComponent = adComponents.get(adCode);
        if (adComponent == null) {
            return;
        }
        // Boolean.TRUE.equals treats a missing entry the same as false.
        if (Boolean.TRUE.equals(clickedMap.get(adCode))) {
            if (destroyed) {
                return;
            }

            AdRequestBuilder requestBuilder = adComponent.getRequestBuilder();
            if (requestBuilder == null) {
                return;
            }
            ViewGroup containerView = requestBuilder.getContainer();
            if (containerView == null) {
                return;
            }
            // Offsets relative to the container become window offsets; for example, left 10 with
            // location[0] of 20 gives 30.
            adContainer.updateAdLayout(containerView, left + location[0], top + location[1], show, safeVisibleCheck);
        }
    }

    /**
     * Returns null without loading when json or activity is null. A repeated call with the same
     * code reuses the component but gives it a new listener that reports to the new callback with
     * a new result object.
     */
    public AdComponent loadAd(JSONObject json, StringCallback resaltCallback) throws JSONException {
        if (json == null) {
            return null;
        }
        if (activity == null) {
            return null;
        }
        String adCode = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int viewWidth = DisplayUtils.toPx((float) json.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        // Shared by every callback of this listener; each event writes its values into it and
        // sends the whole object, serialized, to the callback.
        JSONObject resaltJSON = new JSONObject();
        resaltJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adCode);
        AdComponent adComponentAdComponent = adComponents.get(adCode);
        // Reset so that updateLayout ignores the slot until it renders again.
        clickedMap.put(adCode, false);
        if (adComponentAdComponent == null) {
            FrameLayout rootView = new FrameLayout(activity);
            // Sets the frame bounds directly only for a positive width; otherwise they are left
            // untouched.
            if (viewWidth > 0) {
                rootView.setLeft(0);
                rootView.setRight(viewWidth);
            }

            AdRequestBuilder requestBuilder = new AdRequestBuilder();
            requestBuilder.setActivity(activity);
            requestBuilder.setAdCode(adCode);
            requestBuilder.setContainer(rootView);
            // Created through the ad provider of ComponentManager's instance and cached by code
            // for reuse.
            adComponentAdComponent = ComponentManager.Companion.getInstance().getAdProvider().createAdComponent(requestBuilder);
            adComponents.put(adCode, adComponentAdComponent);
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode;
        }

        adComponentAdComponent.setAdListener(new AdListener2() {
            @Override
            public void onAdRendered() {
                if (destroyed) {
                    return;
                }

                clickedMap.put(adCode, Boolean.TRUE);
                try {
                    resaltJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException ignore) {
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (resaltCallback != null) {
                    resaltCallback.call(resaltJSON.toString());
                }

                // Read from the map again, so nothing more happens if the code is no longer there.
                AdComponent adComponent = adComponents.get(adCode);
                if (adComponent == null) {
                    return;
                }

                AdRequestBuilder requestBuilder = adComponent.getRequestBuilder();
                if (adContainer == null) {
                    return;
                }

                if (requestBuilder == null) {
                    return;
                }
                ViewGroup adContentContainer = requestBuilder.getContainer();
                if (adContentContainer == null) {
                    return;
                }
                // The frame is handed to the shared container first; its old children are then
                // removed before attach(activity) runs below.
                adContainer.addAdView(viewWidth, adContentContainer);
                adContentContainer.removeAllViews();
                ViewGroup.LayoutParams adContentParams = adContentContainer.getLayoutParams();
                // A non-positive width falls back to MATCH_PARENT.
                adContentParams.width = viewWidth > 0 ? viewWidth : ViewGroup.LayoutParams.MATCH_PARENT;
                adContentContainer.setLayoutParams(adContentParams);

                adComponent.attach(activity);
                // Posted so the height is read after the pending layout; a height of zero or less
                // switches to a global layout listener.
                adContentContainer.post(() -> {
                    try {
                        resaltJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                        resaltJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayUtils.toDp(viewWidth));
                        int height = adContentContainer.getHeight();
                        if (height <= 0) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            // Height is not known yet: report it after the next layout pass.
                            // The listener is kept in the tag so a previous one can be removed.
                            ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {

                                    // Runs on the first layout pass, reports whatever height that
                                    // pass gives, even zero, and then unregisters itself through
                                    // the tag, where it was stored below.
                                    int childHeight = adContentContainer.getHeight();
                                    try {
                                        resaltJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                        resaltJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                                DisplayUtils.toDp(childHeight));
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
                                                + adCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + viewWidth
                                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + childHeight;
                                        if (resaltCallback != null) {
                                            resaltCallback.call(resaltJSON.toString());
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    Object oldChangeListener = adContentContainer.getTag();
                                    if (oldChangeListener instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                        adContentContainer.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) oldChangeListener);
                                        adContentContainer.setTag(null);
                                    }
                            };

                            // Removes a listener left in the tag by an earlier render of the same
                            // frame, so that only one listener reports.
                            Object oldChangeListener = adContentContainer.getTag();
                            if (oldChangeListener instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                adContentContainer.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) oldChangeListener);
                            }

                            adContentContainer.setTag(layoutListener);
                            adContentContainer.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                            return;
                        }

                        // Height known already: it is reported at once and no listener is
                        // registered.
                        resaltJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayUtils.toDp(height));
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + viewWidth
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;

                        if (resaltCallback != null) {
                            resaltCallback.call(resaltJSON.toString());
                        }
                    } catch (JSONException ignore) {
                    }

                });
            }

            @Override
            public void onAdClosed() {
                // No destroyed check here, so a close is still reported after destroy.
                try {
                    resaltJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (resaltCallback != null) {
                    resaltCallback.call(resaltJSON.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdError(String message) {
                // After destroy, errors are ignored and the callback is not called.
                if (destroyed) {
                    return;
                }
                try {
                    resaltJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (resaltCallback != null) {
                    resaltCallback.call(resaltJSON.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
            }

            @Override
            public void onAdLoaded() {
                // Like onAdClosed, this path still reports after destroy.
                try {
                    resaltJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (resaltCallback != null) {
                    resaltCallback.call(resaltJSON.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdVisibilityChanged() {
                try {
                    resaltJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                } catch (JSONException e) {
                }
                if (resaltCallback != null) {
                    resaltCallback.call(resaltJSON.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                AdComponent adComponent = adComponents.get(adCode);
                if (adComponent == null) {
                    return;
                }

                ViewGroup adContentContainer = adComponent.getRequestBuilder().getContainer();
                // Applies the last flag from updateLayout; no entry counts as hidden.
                Boolean show = visibilityMap.get(adCode);
                adContainer.updateAdVisibility(adContentContainer, show == null ? false : show);
            }
        });

        // load runs on every call, including for a reused component.
        adComponentAdComponent.load();
        return adComponentAdComponent;
    }

    /**
     * Returns true only when the code is non-empty and a component exists for it; hide is
     * delegated to that component.
     */
    public boolean hideAd(JSONObject json) {
        if (json == null) {
            return false;
        }
        String adCode = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adCode)) {
            AdComponent adComponent = adComponents.get(adCode);
            if (adComponent != null) {
                adComponent.hide();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Same conditions as hideAd, but calls show on the component.
     */
    public boolean showAd(JSONObject json) {
        if (json == null) {
            return false;
        }
        String adCode = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adCode)) {
            AdComponent adComponent = adComponents.get(adCode);
            if (adComponent != null) {
                adComponent.show();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Drops the container and clears the components, so later hide, show and update calls find
     * nothing; visibilityMap and clickedMap keep their entries.
     */
    public void destroy() {
        destroyed = true;
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
        adContainer = null;

        if (adComponents != null) {
            adComponents.clear();
        }
    }

    /**
     * Reapplies the stored show flag to the slot's frame and then calls refresh on the component.
     */
    public void updateVisibility(JSONObject jsonObject) {
        if (destroyed) {
            return;
        }
        if (adComponents == null) {
            return;
        }

        String adCode = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        AdComponent adComponent = adComponents.get(adCode);
        if (adComponent == null) {
            return;
        }

        // This local shadows the field: it is the component's own frame, while this.adContainer is
        // the shared container.
        ViewGroup adContainer = adComponent.getRequestBuilder().getContainer();
        Boolean show = visibilityMap.get(adCode);
        boolean emptyAd = show == null ? false : show;
        this.adContainer.updateAdVisibility(adContainer, emptyAd);
        adComponent.refresh();
    }
}
