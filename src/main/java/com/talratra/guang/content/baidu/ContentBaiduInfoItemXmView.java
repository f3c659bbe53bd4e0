/*
 * Serves as a list row that shows the ad for a Holder item, keeping one ContentAdContainer per
 * Holder so that showing the same Holder again reuses its container. showAd fetches or creates the
 * container, hides the row's other children and asks the container to load again. The removal
 * listener is handed to a container only when it is created, so setItemListener must be called
 * before showAd for it to take effect. release frees every cached container and drops the cache
 * and listener.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

import unnamed.ContentAdContainer;
import unnamed.ContentMeta;
import unnamed.Holder;
import unnamed.StringDecoder;

/**
 * 信息流广告子项
 */
public final class ContentBaiduInfoItemXmView extends RelativeLayout {

    //视图缓存对象
    private Map<ContentMeta, ContentAdContainer> viewCache;
    //移除监听
    private ItemRemoveListener itemListener;

    public ContentBaiduInfoItemXmView(Context context) {
        this(context, null);
    }

    public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewCache = new HashMap<>();
    }

    /**
     * A null holder does nothing.
     */
    public void showAd(Holder unit) {
        long currentTimeMillis = System.currentTimeMillis();
        if (unit == null) {
            long cost = System.currentTimeMillis() - currentTimeMillis;
            if (cost > 1711434611748L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        ContentAdContainer adBinder = viewCache.get(unit);
        if (adBinder == null) {
            adBinder = new ContentAdContainer(this, unit);
            // Only newly created containers get the listener; containers already cached keep the
            // one they were given.
            adBinder.setListener(itemListener);
            viewCache.put(unit, adBinder);
        }
        View adView = adBinder.getAdView();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            // Every child other than the ad view is made INVISIBLE, which keeps its space in the
            // layout rather than removing it.
            if (adView != childAt && childAt != null && childAt.getVisibility() != View.INVISIBLE) {
                childAt.setVisibility(View.INVISIBLE);
            }
        }
        // Called on every showAd, including for cached containers.
        adBinder.retryLoad();
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1711434611748L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 设置广告移除监听
     *
     * @param listener {@link  ItemRemoveListener}
     */
    public void setItemListener(ItemRemoveListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        itemListener = listener;
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1711434611748L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Releases each cached container, then clears and nulls the cache and drops the listener.
     */
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        if (viewCache != null) {
            for (ContentMeta key : viewCache.keySet()) {
                ContentAdContainer ads = viewCache.get(key);
                if (ads != null) {
                    ads.release();
                }
            }
            viewCache.clear();
            viewCache = null;
        }
        itemListener = null;
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1711434611748L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Receives the item to drop from the feed; the fragment's implementation removes only Holder
     * entries.
     */
    public interface ItemRemoveListener {
        void onItemRemove(ContentMeta info);
    }

}
