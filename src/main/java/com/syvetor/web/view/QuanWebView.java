/*
 * Builds, in code, a vertical column with a title bar above a pull-to-refresh area that holds a
 * BaseWebView, and lays a centred spinner over it. It also wires the web view's clients to this
 * chrome. The WebViewClient and the public setters share a few flags. showLoading decides whether
 * the spinner appears when a page starts. loadFailed is reset at page start, set by main-frame
 * errors and reported through the load callback when the page finishes. clearHistoryOnLoad is a
 * one-shot request used up on the next finish. setWebCallback registers the JS interface, and
 * destroy releases it along with the web view.
 */
package com.syvetor.web.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvetor.basis.componentprovider.ComponentManager;

import unnamed.IWebInterface;
import unnamed.JsLifecycleHost;
import unnamed.LiveValue;
import unnamed.TouchAreaCallback;

/**
 * A complete web page view: an optional title bar (back key and page title), pull-to-refresh, a loading spinner,
 * and the app's JS interface registered on its {@link BaseWebView}.
 */
public class QuanWebView extends FrameLayout {

    private final BaseWebView webView;
    private final SwipeRefreshLayout refreshLayout;
    private final LinearLayout titleBar;
    private final TextView titleView;
    private final ProgressBar loadingView;
    private boolean showLoading = true;
    /**
     * Stays false until a main-frame error arrives; it only describes the current load once
     * onPageStarted has reset it.
     */
    private boolean loadFailed;
    private boolean clearHistoryOnLoad;
    private IWebInterface webInterface;
    private LiveValue<Boolean> loadCallback;

    public QuanWebView(Context context) {
        this(context, null);
    }

    public QuanWebView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // 48 dp converted to pixels, used for the bar's height and for the square back key; at
        // density 2.0 this is 96 px, and the cast drops any fraction.
        int barHeight = (int) (48 * getResources().getDisplayMetrics().density);
        titleBar = new LinearLayout(context);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView back = new TextView(context);
        back.setText("\u2039");
        back.setTextSize(24);
        back.setGravity(Gravity.CENTER);
        back.setOnClickListener(v -> goBackOrFinish());
        titleBar.addView(back, new LinearLayout.LayoutParams(barHeight, barHeight));
        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setSingleLine(true);
        // Zero width with weight 1 lets the title take all the bar width left after the back key.
        titleBar.addView(titleView, new LinearLayout.LayoutParams(0, barHeight, 1));
        column.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));

        refreshLayout = new SwipeRefreshLayout(context);
        webView = new BaseWebView(context);
        refreshLayout.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // A pull reloads the page; the refresh indicator is cleared again in onPageFinished.
        refreshLayout.setOnRefreshListener(webView::reload);
        // Zero height with weight 1 makes the web area fill whatever height the title bar leaves,
        // or the whole column when the bar is gone.
        column.addView(refreshLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        // Added after the column so it is drawn on top of the page, centred in the frame.
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loadFailed = false;
                // Reset here so a failure from the previous page does not carry into this page's
                // result.
                loadingView.setVisibility(showLoading ? VISIBLE : GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                loadingView.setVisibility(GONE);
                refreshLayout.setRefreshing(false);
                // Cleared at finish rather than at load, so the new page is already in the list;
                // the flag is dropped first so that later navigations keep their history.
                if (clearHistoryOnLoad) {
                    clearHistoryOnLoad = false;
                    view.clearHistory();
                }
                if (loadCallback != null) {
                    // Reports true unless a main-frame error arrived after the page started.
                    loadCallback.onChanged(!loadFailed);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors for sub-resources such as images or scripts do not mark the load as
                // failed.
                if (request.isForMainFrame()) {
                    loadFailed = true;
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                titleView.setText(title);
            }
        });
    }

    private void goBackOrFinish() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else if (getContext() instanceof android.app.Activity) {
            ((android.app.Activity) getContext()).onBackPressed();
        }
    }

    /** Loads the page; with {@code clearHistory} the page becomes the first one (back leaves the web view). */
    public void loadUrl(String url, boolean clearHistory) {
        // Set before loading so that onPageFinished for this load sees it.
        clearHistoryOnLoad = clearHistory;
        webView.loadUrl(url);
    }

    public void enablePullToRefresh(boolean enabled) {
        refreshLayout.setEnabled(enabled);
    }

    public void setShowLoading(boolean show) {
        showLoading = show;
        // Turning the spinner off hides one that is already showing; turning it on waits for the
        // next page start.
        if (!show) {
            loadingView.setVisibility(GONE);
        }
    }

    public void setShowTitleBar(boolean show) {
        titleBar.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Registers the JS interface the page talks to (the web module's own when null) and the container it reports
     * touch areas and back-key wishes to.
     */
    public void setWebCallback(@Nullable IWebInterface jsInterface, @Nullable TouchAreaCallback container) {
        // The previous interface is told to let go of the web view before the new one is added,
        // under a null namespace, and then told to start.
        if (webInterface instanceof JsLifecycleHost) {
            ((JsLifecycleHost) webInterface).onDestroy(webView);
        }
        webInterface = jsInterface != null ? jsInterface
                : ComponentManager.getInstance().getWebService().createWebInterface();
        webView.addJavascriptObject(webInterface, null);
        if (webInterface instanceof JsLifecycleHost) {
            ((JsLifecycleHost) webInterface).onCreate(webView, container);
        }
    }

    /** Told true when a page has loaded, false when it failed. */
    public void setLoadCallback(LiveValue<Boolean> callback) {
        loadCallback = callback;
    }

    /**
     * Answers at once, on the calling thread, with the current history state.
     */
    public void queryCanGoBack(LiveValue<Boolean> callback) {
        callback.onChanged(webView.canGoBack());
    }

    public BaseWebView getWebView() {
        return webView;
    }

    public boolean isLoadFailed() {
        return loadFailed;
    }

    /** Ends the page: the JS interface lets go of the web view, which is destroyed. */
    public void destroy() {
        // webInterface is cleared afterwards, so a later setWebCallback or destroy finds no old
        // interface to destroy again.
        if (webInterface instanceof JsLifecycleHost) {
            ((JsLifecycleHost) webInterface).onDestroy(webView);
        }
        webInterface = null;
        webView.destroy();
    }
}
