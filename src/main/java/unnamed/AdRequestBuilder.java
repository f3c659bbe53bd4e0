/*
 * Mutable description of one ad request, which AdSlot2 reads when it builds its controller and on
 * each show and timeout. Several differently named setters write the same placementId field, and
 * the single context field serves both the application and the activity forms. A value set through
 * one alias is read back through all the others.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

/** Describes one ad request: the placement, where it shows, and who hears about it. */
public class AdRequestBuilder {
    /**
     * Holds whichever of setContext, setApplication or setActivity ran last. An activity set here
     * is therefore replaced by a later setApplication call.
     */
    private Context context;
    /**
     * Written by setPositionId, setSlotId, setAdId, setAdCode and setAdPosition, and read by
     * getPlacementId, getPositionId, positionId and getAdPosition. The last write wins.
     */
    private String placementId;
    private ViewGroup container;
    private AdListener2 listener;
    private BannerSource bannerSource;
    private boolean ready;
    private String tag;
    private boolean autoShow;
    private boolean autoRequest;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setApplication(Application application) {
        this.context = application;
    }

    public Activity getActivity() {
        // Returns null when the context is an Application or any other non-activity context, so
        // callers showing an ad must handle null.
        return context instanceof Activity ? (Activity) context : null;
    }

    public void setActivity(Activity activity) {
        this.context = activity;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getPositionId() {
        return placementId;
    }

    public String positionId() {
        return placementId;
    }

    public void setPositionId(String positionId) {
        this.placementId = positionId;
    }

    public void setSlotId(String slotId) {
        this.placementId = slotId;
    }

    public void setAdId(String adId) {
        this.placementId = adId;
    }

    public void setAdCode(String adCode) {
        this.placementId = adCode;
    }

    public String getAdPosition() {
        return placementId;
    }

    public void setAdPosition(String adPosition) {
        this.placementId = adPosition;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public AdListener2 getListener() {
        return listener;
    }

    public void setListener(AdListener2 listener) {
        this.listener = listener;
    }

    /**
     * Same as setListener: it replaces the single listener rather than adding a second one.
     */
    public void registerListener(AdListener2 listener) {
        this.listener = listener;
    }

    public BannerSource getBannerSource() {
        return bannerSource;
    }

    public boolean getReady() {
        return ready;
    }

    /** Tag of the request, reported as its label. */
    public String getLabel() {
        // Returns the value given to setTag, or null if setTag was never called.
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /** Show the ad as soon as it has loaded. */
    public boolean isAutoShow() {
        return autoShow;
    }

    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }

    /** Start loading as soon as the slot is made. */
    public boolean isAutoRequest() {
        return autoRequest;
    }

    public void setAutoRequest(boolean autoRequest) {
        this.autoRequest = autoRequest;
    }
}
