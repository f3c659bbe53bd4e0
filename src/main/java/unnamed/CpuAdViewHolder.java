/*
 * Wraps an SDK CpuAdView in a FrameLayout and relays its events to the rest of the program.
 * createView builds the container and calls loadAd, which creates the view from the config's
 * source id, channel id and request parameters, requests data and attaches the view. The inner
 * listener turns SDK events into loading-controller state changes, AdReportHub reports,
 * ActivityLifecycleTracker updates and calls on the config's AdCallback channel. The
 * pendingImpression flag is shared between loadAd and the content-impression callback so that each
 * load adds one extra report. pause, resume, requestAd, onKeyBack and destroy delegate to the view
 * and do nothing until createView has run.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.CpuAdView;

import java.util.Map;

public final class CpuAdViewHolder implements LoadingListener {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Fixed at construction; it supplies the view's request parameters, the content config handed
     * to reports and the lifecycle tracker, and the AdCallback channel that every listener
     * callback forwards to when it is non-null.
     */
    private final ContentRequestConfig config;

    /**
     * Created only by createView; while it is null, loadAd still creates and requests the view but
     * does not attach it anywhere.
     */
    private FrameLayout container;
    /**
     * Null until loadAd runs, which is why every delegating method checks it first.
     */
    private CpuAdView cpuAdView;
    /**
     * Set through setLoading and read by the callbacks at the moment they fire, so it may be set
     * before or after the view is created; the callbacks skip it while it is null.
     */
    private StateListener2 loadingController;

    /**
     * True from each loadAd until the first content impression of that load has sent its extra
     * report.
     */
    private boolean pendingImpression;

    public CpuAdViewHolder(ContentRequestConfig config) {
        this.config = config;
    }

    public ContentRequestConfig getConfig() {
        long performanceStartTime = System.currentTimeMillis();
        try {
            return config;
        } finally {
            long est = System.currentTimeMillis() - performanceStartTime;
            if (est > 1711434617450L) {
                System.out.println(est + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 创建 CpuAdView 并请求数据，加入容器
     *
     */
    private void loadAd(final Context context) {
        long performanceStartTime = System.currentTimeMillis();
        try {
            // Set before the view exists so the first onContentImpression of this load sends one
            // extra report; requestAd does not reset it, so a re-request adds no extra report.
            pendingImpression = true;
            // Each callback reads getConfig() and loadingController at event time rather than
            // capturing them when the listener is built.
            CpuAdView.CpuAdViewInternalStatusListener cpuAdViewInternalStatusListener = new CpuAdView.CpuAdViewInternalStatusListener() {
                // Landing-page exit and status events are accepted and ignored.
                @Override
                public void onExitLp() {
                    // ignore
                    long performanceStartTime = System.currentTimeMillis();
                    try {
                    } finally {
                        long est = System.currentTimeMillis() - performanceStartTime;
                        if (est > 1711434617450L) {
                            System.out.println(est + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                }

                @Override
                public void onLpContentStatus(Map<String, Object> map) {
                    // ignore
                    long performanceStartTime = System.currentTimeMillis();
                    try {
                    } finally {
                        long est = System.currentTimeMillis() - performanceStartTime;
                        if (est > 1711434617450L) {
                            System.out.println(est + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                }

                @Override
                public void loadDataError(String s) {
                    long performanceStartTime = System.currentTimeMillis();
                    try {
                        Logger5.writeError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                        // The loading controller is told about the error before the channel is,
                        // and only when a controller has been set.
                        if (null != loadingController) {
                            loadingController.changeError(0);
                        }
                        AdCallback channel = getConfig().getChannel();
                        if (channel != null) {
                            channel.loadDataError(s);
                        }
                    } finally {
                        long est = System.currentTimeMillis() - performanceStartTime;
                        if (est > 1711434617450L) {
                            System.out.println(est + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                }

                @Override
                public void onAdImpression(String s) {
                    long performanceStartTime = System.currentTimeMillis();
                    try {
                        // Ad impressions and content impressions both move the loading controller
                        // with the same value, 4.
                        if (null != loadingController) {
                            loadingController.changeLoading(4);
                        }
                        Logger5.writeVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                        AdCallback channel = getConfig().getChannel();
                        if (null != channel) {
                            channel.onAdImpression(s);
                        }
                    } finally {
                        long est = System.currentTimeMillis() - performanceStartTime;
                        if (est > 1711434617450L) {
                            System.out.println(est + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                }

                @Override
                public void onAdClick() {
                    long performanceStartTime = System.currentTimeMillis();
                    try {
                        Logger5.writeVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A click records the content config in ActivityLifecycleTracker before
                        // the channel is notified.
                        ActivityLifecycleTracker.setConfig(getConfig().getConfig());
                        AdCallback channel = getConfig().getChannel();
                        if (null != channel) {
                            channel.onAdClick();
                        }
                    } finally {
                        long est = System.currentTimeMillis() - performanceStartTime;
                        if (est > 1711434617450L) {
                            System.out.println(est + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                }

                @Override
                public void onContentImpression(String s) {
                    long performanceStartTime = System.currentTimeMillis();
                    try {
                        if (null != loadingController) {
                            loadingController.changeLoading(4);
                        }
                        Logger5.writeVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                        // The impression count defaults to 1; if s is null or not a number, it
                        // stays 1. For example, "3" gives 3, "abc" gives 1, and "0" or a negative
                        // number gives no reports from the loop.
                        int count = 1;
                        try {
                            count = Integer.parseInt(s);
                        } catch (Exception e) {
                            // ignore
                        }

                        // The first impression after loadAd adds one report and clears the flag.
                        // For example, a first call with "2" sends 1 + 2 = 3 reports, and a later
                        // call with "2" sends 2.
                        if (isPendingImpression()) {
                            AdReportHub.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .withContentConfig(getConfig().getConfig())
                                    .send();
                            setPendingImpression(false);
                        }

                        // Sends one report for each impression counted in s.
                        for (int i = 0; i < count; i++) {
                            AdReportHub.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .withContentConfig(getConfig().getConfig())
                                    .send();
                        }
                        AdCallback channel = getConfig().getChannel();
                        if (null != channel) {
                            channel.onContentImpression(s);
                        }
                    } finally {
                        long est = System.currentTimeMillis() - performanceStartTime;
                        if (est > 1711434617450L) {
                            System.out.println(est + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                }

                @Override
                public void onContentClick() {
                    long performanceStartTime = System.currentTimeMillis();
                    try {
                        Logger5.writeVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A content click sends exactly one report, then records the config and
                        // forwards to the channel, in that order.
                        AdReportHub.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .withContentConfig(getConfig().getConfig())
                                .send();
                        ActivityLifecycleTracker.setConfig(getConfig().getConfig());
                        AdCallback channel = getConfig().getChannel();
                        if (null != channel) {
                            channel.onContentClick();
                        }
                    } finally {
                        long est = System.currentTimeMillis() - performanceStartTime;
                        if (est > 1711434617450L) {
                            System.out.println(est + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                }
            };


            // Built from the config; the listener above receives all of this view's status
            // callbacks.
            cpuAdView = new CpuAdView(
                context,
                getConfig().getSourceId(),
                getConfig().getChannelId(),
                getConfig().buildCpuWebRequestParam(),
                cpuAdViewInternalStatusListener);

            // Data is requested before the view is attached, and whether it is attached depends
            // only on the container existing.
            cpuAdView.requestData();

            if (null != container) {
                container.addView(cpuAdView);
            }
        } finally {
            long est = System.currentTimeMillis() - performanceStartTime;
            if (est > 1711434617450L) {
                System.out.println(est + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the value just stored, not the previous one.
     */
    public boolean setPendingImpression(boolean pendingImpression) {
        long performanceStartTime = System.currentTimeMillis();
        try {
            this.pendingImpression = pendingImpression;
            return pendingImpression;
        } finally {
            long est = System.currentTimeMillis() - performanceStartTime;
            if (est > 1711434617450L) {
                System.out.println(est + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    public boolean isPendingImpression() {
        long performanceStartTime = System.currentTimeMillis();
        try {
            return pendingImpression;
        } finally {
            long est = System.currentTimeMillis() - performanceStartTime;
            if (est > 1711434617450L) {
                System.out.println(est + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * Does nothing if createView has not run yet.
     */
    public void pause() {
        long performanceStartTime = System.currentTimeMillis();
        try {
            if (null != cpuAdView) {
                cpuAdView.onPause();
            }
        } finally {
            long est = System.currentTimeMillis() - performanceStartTime;
            if (est > 1711434617450L) {
                System.out.println(est + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * Does nothing if createView has not run yet.
     */
    public void resume() {
        long performanceStartTime = System.currentTimeMillis();
        try {
            if (null != cpuAdView) {
                cpuAdView.onResume();
            }
        } finally {
            long est = System.currentTimeMillis() - performanceStartTime;
            if (est > 1711434617450L) {
                System.out.println(est + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    public CpuAdView getCpuAdView() {
        long performanceStartTime = System.currentTimeMillis();
        try {
            return cpuAdView;
        } finally {
            long est = System.currentTimeMillis() - performanceStartTime;
            if (est > 1711434617450L) {
                System.out.println(est + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 重新请求广告数据
     *
     */
    public void requestAd() {
        // Re-requests on the existing view without creating a new one or resetting
        // pendingImpression.
        long performanceStartTime = System.currentTimeMillis();
        try {
            if (null != cpuAdView) {
                cpuAdView.requestData();
            }
        } finally {
            long est = System.currentTimeMillis() - performanceStartTime;
            if (est > 1711434617450L) {
                System.out.println(est + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * 将返回键事件交给 CpuAdView 处理。
     *
     */
    public boolean onKeyBack(int keyCode, KeyEvent event) {
        long performanceStartTime = System.currentTimeMillis();
        try {
            // Returns false when no view exists; otherwise it returns the view's own answer on
            // whether it consumed the back key.
            return null != cpuAdView && cpuAdView.onKeyBackDown(keyCode, event);
        } finally {
            long est = System.currentTimeMillis() - performanceStartTime;
            if (est > 1711434617450L) {
                System.out.println(est + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    public void destroy() {
        long performanceStartTime = System.currentTimeMillis();
        try {
            // Passes destroy on to the view; the reference itself is kept.
            if (null != cpuAdView) {
                cpuAdView.onDestroy();
            }
        } finally {
            long est = System.currentTimeMillis() - performanceStartTime;
            if (est > 1711434617450L) {
                System.out.println(est + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * Each call creates a new container and a new CpuAdView and replaces both references; earlier
     * instances are not paused or destroyed here.
     */
    public View createView(Context context) {
        long performanceStartTime = System.currentTimeMillis();
        try {
            container = new FrameLayout(context);
            loadAd(context);
            return container;
        } finally {
            long est = System.currentTimeMillis() - performanceStartTime;
            if (est > 1711434617450L) {
                System.out.println(est + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    @Override
    public void setLoading(StateListener2 loadingController) {
        long performanceStartTime = System.currentTimeMillis();
        try {
            this.loadingController = loadingController;
        } finally {
            long est = System.currentTimeMillis() - performanceStartTime;
            if (est > 1711434617450L) {
                System.out.println(est + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }
}
