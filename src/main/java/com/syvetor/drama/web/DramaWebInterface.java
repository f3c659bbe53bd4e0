/*
 * Exposes methods that a DSBridge DWebView page calls with a JSON argument. Some methods return
 * nothing and move their work to the UI thread, where they post EventBus events, update the float
 * window or change the navigation bar colour. Others take a CompletionHandler and answer later
 * with a fastjson string built from DataCenter callbacks. onCreate must run first, because it
 * stores the web view and the touch-area container that controlMainTabMask and
 * videoDisableTouchArea depend on. The static helpers cut result lists down to a requested count
 * and then complete the handler.
 */
package com.syvetor.drama.web;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.ActivityEventSubscriber;
import unnamed.BalanceEventSubscriber;
import unnamed.BalanceViewSubscriber;
import unnamed.DramaHistoryCallback;
import unnamed.HeatDrama;
import unnamed.HeatListCallback;
import unnamed.HeatTypeCallback;
import unnamed.HomeEventSubscriber;
import unnamed.JsLifecycleHost;
import unnamed.StringDecoder;
import unnamed.TouchAreaCallback;
import unnamed.TouchAreaHandler;
import kotlin.Unit;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/**
 * Keeps the class and its bridge methods under their names when code is shrunk, so the page can
 * still reach them by name.
 */
@Keep
public class DramaWebInterface implements JsLifecycleHost {

    /**
     * Null until onCreate runs; controlMainTabMask does nothing while it is null.
     */
    private DWebView dWebView;
    /**
     * Used only when it also implements TouchAreaHandler.
     */
    private TouchAreaCallback injectJSContainer;


    /**
     * 控制底部导航遮罩，开启或者关闭
     */
    @JavascriptInterface
    public void controlMainTabMask(JSONObject object) {
        if (object == null) {
            return;
        }
        // Copied to a local so the queued lambdas use the view that was present at call time.
        DWebView targetView = dWebView;
        if (targetView == null) {
            return;
        }
        String debugHeadTag = unnamed.StringDecoder.decode(new byte[]{},new byte[]{});
        String debugLog = debugHeadTag + JsonUtils.formatJson(object.toString());
        // JavascriptInterface methods are called off the main thread, and WebView methods such as
        // getOriginalUrl must be called on the UI thread.
        ThreadUtils.runOnUiThread(() -> {
            String url = targetView.getOriginalUrl();
            String status = object.optString(unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));
            String dramaId = object.optString(unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));
            // The delay defaults to 0 and the animation duration to 250; both are read from the
            // JSON.
            long delay = object.optLong(unnamed.StringDecoder.decode(new byte[]{},new byte[]{}), 0L);
            long duration = object.optLong(unnamed.StringDecoder.decode(new byte[]{},new byte[]{}), 250L);

            // When the home tab is showing, a show or hide event goes to the home screen;
            // otherwise the top activity's navigation bar is tinted black or white. A status that
            // matches neither constant does nothing.
            if (ComponentManager.Companion.getInstance().getHomeProvider().isHomeTabShowing()) {
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    if (unnamed.StringDecoder.decode(new byte[]{},new byte[]{}).equals(status)) {
                        EventBus.getDefault().post(new HomeEventSubscriber(true, dramaId, duration, url));
                    } else if (unnamed.StringDecoder.decode(new byte[]{},new byte[]{}).equals(status)) {
                        EventBus.getDefault().post(new HomeEventSubscriber(false, dramaId, duration, url));
                    }
                }, delay);
            } else {
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    // The top activity is looked up only after the delay, so it is the one on top
                    // when the runnable runs.
                    Activity activity = ActivityUtils.getTopActivity();
                    if (unnamed.StringDecoder.decode(new byte[]{},new byte[]{}).equals(status)) {
                        BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, R.color.color_000000));
                    } else if (unnamed.StringDecoder.decode(new byte[]{},new byte[]{}).equals(status)) {
                        BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, R.color.color_ffffff));
                    }
                }, delay);
            }
        });
    }

    /**
     * 设置视频不可点击区域
     */
    @JavascriptInterface
    public void videoDisableTouchArea(JSONObject object) {
        if (object == null) {
            return;
        }
        String debugHeadTag = unnamed.StringDecoder.decode(new byte[]{},new byte[]{});
        String debugLog = debugHeadTag + JsonUtils.formatJson(object.toString());
        // The field holds a JSON array string, which is parsed into beans on the calling thread; a
        // null parse result is skipped.
        String flatten = object.optString(unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));
        List<DisableTouchAreaBean> areaBeanList = JSON.parseArray(flatten, DisableTouchAreaBean.class);
        ThreadUtils.runOnUiThread(() -> {
            if (areaBeanList != null && injectJSContainer instanceof TouchAreaHandler) {
                ((TouchAreaHandler) injectJSContainer).applyTouchAreas(areaBeanList);
            }
        });
    }

    /**
     * 查询是否为会员用户
     */
    @JavascriptInterface
    public void isMemberUser(JSONObject object, CompletionHandler<String> handler) {
        // The boolean is returned to the page as its JSON text.
        DataCenter.Companion.getSingleInstance().isMemberUser(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                handler.complete(JSON.toJSONString(aBoolean));
                // The callback is a Kotlin function returning Unit, and null is returned from Java
                // to satisfy that type.
                return null;
            }
        });
    }

    /**
     * 查询会员权益是否生效
     */
    @JavascriptInterface
    public void memberUserWhetherItWorks(JSONObject object, CompletionHandler<String> handler) {
        DataCenter.Companion.getSingleInstance().checkMemberWorksWithDefault(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                handler.complete(JSON.toJSONString(aBoolean));
                return null;
            }
        });
    }

    /**
     * 按热度类型获取剧苑数据
     */
    @JavascriptInterface
    public void requestAllDramaListByHeatType(JSONObject object, CompletionHandler<String> handler) {
        // The count defaults to 10 and limits the items per result; isDetail defaults to true.
        int count = object.optInt(unnamed.StringDecoder.decode(new byte[]{},new byte[]{}), 10);
        boolean isDetail = object.optBoolean(unnamed.StringDecoder.decode(new byte[]{},new byte[]{}), true);
        // Detail requests get Long.MAX_VALUE, which in effect means no time limit; other requests
        // get 30000.
        long timeout = isDetail ? Long.MAX_VALUE : 30000L;
        DataCenter.Companion.getSingleInstance().requestAllDramaListByHeatType(timeout, new HeatListCallback(count, handler));
    }

    /**
     * 按首集热度类型获取剧苑数据
     */
    @JavascriptInterface
    public void requestAllDramaListByFirstHeatType(JSONObject object, CompletionHandler<String> handler) {
        int count = object.optInt(unnamed.StringDecoder.decode(new byte[]{},new byte[]{}), 10);
        boolean isDetail = object.optBoolean(unnamed.StringDecoder.decode(new byte[]{},new byte[]{}), true);
        long timeout = isDetail ? Long.MAX_VALUE : 30000L;

        DataCenter.Companion.getSingleInstance().requestAllDramaListByFirstHeatType(timeout, new HeatTypeCallback(count, handler));
    }

    /**
     * 更改floatWindow状态数据
     */
    @JavascriptInterface
    public void floatWindowStateChange(JSONObject object) {
        if (object == null) {
            return;
        }
        String debugHeadTag = unnamed.StringDecoder.decode(new byte[]{},new byte[]{});
        String debugLog = debugHeadTag + JsonUtils.formatJson(object.toString());
        // A missing or empty state returns here, before the float window is touched.
        String state = object.optString(unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));
        if (TextUtils.isEmpty(state)) return;
        // Every non-empty state is passed to the float window first, and only then checked against
        // the event constants below.
        DramaCommonWebView.Companion.getFloatWindow().updateMessage(state);
        if (unnamed.StringDecoder.decode(new byte[]{},new byte[]{}).equals(state)
                || unnamed.StringDecoder.decode(new byte[]{},new byte[]{}).equals(state)) {
            EventBus.getDefault().post(new BalanceViewSubscriber());
        }
        if (unnamed.StringDecoder.decode(new byte[]{},new byte[]{}).equals(state)) {
            EventBus.getDefault().post(new BalanceEventSubscriber());
        }
        if (unnamed.StringDecoder.decode(new byte[]{},new byte[]{}).equals(state)) {
            EventBus.getDefault().post(new ActivityEventSubscriber());
            // For this state, the float window also records the play activity's simple class name
            // as the current page.
            DramaCommonWebView.Companion.getFloatWindow().setCurrentPageName(DramaPlayActivity.class.getSimpleName());
        }
    }

    /**
     * history记录
     */
    @JavascriptInterface
    public void dramaHistory(JSONObject object, final CompletionHandler<String> handler) {
        int count = object.optInt(unnamed.StringDecoder.decode(new byte[]{},new byte[]{}), 10);
        boolean isDetail = object.optBoolean(unnamed.StringDecoder.decode(new byte[]{},new byte[]{}), true);
        long timeout = isDetail ? Long.MAX_VALUE : 30000L;

        // The count is handed to DramaHistoryCallback together with the handler.
        DataCenter.Companion.getSingleInstance().requestDramaListHistory(timeout, new DramaHistoryCallback(count, handler));
    }

    @Override
    public void onCreate(DWebView view, TouchAreaCallback callback) {
        // The references stay in place after this; onDestroy leaves them as they are.
        this.dWebView = view;
        this.injectJSContainer = callback;
    }

    @Override
    public void onDestroy(DWebView view) {
    }

    /**
     * Cuts each drama's episodes in place to their first count items, using a subList view, and
     * then serialises the whole list. Example: with count 10, a drama with 25 episodes keeps 10
     * and one with 4 keeps all 4.
     */
    public static Unit limitHeatTypeResult(int count, CompletionHandler<String> handler, List<HeatDrama> list) {
        for (HeatDrama item : list) {
            if (item.episodes.size() > count) {
                item.episodes = item.episodes.subList(0, count);
            }
        }
        handler.complete(JSON.toJSONString(list));
        return null;
    }

    /**
     * Does the same per-drama episode trimming for first-heat results, then completes the handler.
     */
    public static Unit limitFirstHeatTypeResult(int count, CompletionHandler<String> handler, List<HeatDrama> list) {
        for (HeatDrama item : list) {
            if (item.episodes.size() > count) {
                item.episodes = item.episodes.subList(0, count);
            }
        }
        handler.complete(JSON.toJSONString(list));
        return null;
    }

    /**
     * Trims the outer list itself, not the items inside it. Example: with count 10, 15 entries
     * send the first 10 and 7 entries send all 7.
     */
    public static Unit sendDramaHistory(int count, CompletionHandler<String> handler, List<?> list) {
        if (list.size() > count) {
            handler.complete(JSON.toJSONString(list.subList(0, count)));
        } else {
            handler.complete(JSON.toJSONString(list));
        }
        return null;
    }
}
