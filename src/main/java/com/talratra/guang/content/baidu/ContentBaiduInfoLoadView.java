/*
 * Builds, in code, a pull-to-refresh list whose footer holds either a spinner row or a tappable
 * tip row, and reports refresh and load-more events to one LoadListener. A swipe gesture calls
 * listener.onRefresh. onScroll records how far the list is scrolled, and onScrollStateChanged uses
 * that to fire onLoadMore once the list rests at its last item. The loading flag then blocks
 * further onLoadMore calls until the caller ends the load with updateLoadingState or stopLoading.
 * Tapping the tip row runs the same bottom check again, so it works as a retry.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.StringDecoder;
import unnamed.TimedFloatConverter;

public final class ContentBaiduInfoLoadView extends LinearLayout implements AbsListView.OnScrollListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    private ListView listView;
    private ViewGroup footerLayout;
    private View loadingLayout;
    private View tipLayout;

    /**
     * Item count last reported by onScroll. Because a footer is added to the list, this count
     * includes the footer row.
     */
    private int totalCount;
    /**
     * Position just past the last visible row, from onScroll. For example, first visible 10 with 5
     * visible gives 15; if totalCount is also 15, the footer row is showing and the list counts as
     * at the bottom.
     */
    private int scrollBottom;
    /**
     * True from the moment onLoadMore is fired until updateLoadingState or stopLoading clears it,
     * so one load-more cannot be triggered twice.
     */
    private boolean loading = false;

    /**
     * May be null; then pulling does nothing beyond the spinner, and onScrollStateChanged never
     * starts a load.
     */
    private LoadListener listener;

    public ContentBaiduInfoLoadView(Context context) {
        super(context);
        initView(context);
    }

    public ContentBaiduInfoLoadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ContentBaiduInfoLoadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor ends here, so the whole view tree exists before any public method can
     * touch swipeRefreshLayout, listView or the footer rows.
     */
    private void initView(Context context) {
        long startTime = System.currentTimeMillis();
        //loading
        LinearLayout loadingLayout = new LinearLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        TextView textLoading = new TextView(context);

        //tip
        TextView textTip = new TextView(context);
        LinearLayout tipLayout = new LinearLayout(context);

        //refresh and list
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        listView = new ListView(context);
        footerLayout = new FrameLayout(context);

        // The locals are kept in fields because updateLoadingState, stopLoading and
        // onScrollStateChanged switch their visibility later.
        this.loadingLayout = loadingLayout;
        this.tipLayout = tipLayout;

        //text config
        int color = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        textLoading.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        textLoading.setTextColor(color);
        textLoading.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textTip.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        textTip.setTextColor(color);
        textTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        loadingLayout.setOrientation(HORIZONTAL);
        loadingLayout.setGravity(Gravity.CENTER);
        // Both rows start hidden; they are first shown by onScrollStateChanged or
        // updateLoadingState.
        loadingLayout.setVisibility(GONE);
        tipLayout.setOrientation(HORIZONTAL);
        tipLayout.setGravity(Gravity.CENTER);
        tipLayout.setVisibility(GONE);

        //view param
        LayoutParams progressParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LayoutParams textParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LayoutParams tipTextParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LayoutParams rootParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ViewGroup.LayoutParams listParam = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams footParam = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams tipParam = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        //margin
        int padding = TimedFloatConverter.convertToIntLogged(6f);
        tipTextParam.setMargins(padding, padding, padding, padding);

        //add view
        loadingLayout.addView(progressBar, progressParam);
        loadingLayout.addView(textLoading, textParam);
        tipLayout.addView(textTip, tipTextParam);
        // Both rows sit in the same FrameLayout at the same spot; the state methods keep only one
        // of them visible at a time.
        footerLayout.addView(tipLayout, tipParam);
        footerLayout.addView(loadingLayout, footParam);

        // The footer is added while the list has no adapter yet, which older platform versions
        // require before setAdapter is called.
        listView.addFooterView(footerLayout);
        swipeRefreshLayout.addView(listView, listParam);

        addView(swipeRefreshLayout, rootParam);

        //listen
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                long startTime = System.currentTimeMillis();
                if (listener != null) {
                    listener.onRefresh();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434611748L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        listView.setOnScrollListener(this);

        tipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                long startTime = System.currentTimeMillis();
                // Passes 0, which is SCROLL_STATE_IDLE, so a tap starts a new load only if the
                // list is still at the bottom, a listener is set and no load is running.
                onScrollStateChanged(listView, 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434611749L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611749L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置刷新状态
     *
     * @param refresh true刷新中 fasle 不刷新
     */
    public void setRefreshing(boolean refresh) {
        long startTime = System.currentTimeMillis();
        swipeRefreshLayout.setRefreshing(refresh);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611749L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取刷新状态
     *
     * @return true刷新中 fasle 不刷新
     */
    public boolean isRefreshing() {
        long startTime = System.currentTimeMillis();
        boolean refreshing = swipeRefreshLayout.isRefreshing();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611749L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return refreshing;
    }

    /**
     * Ends both a pull refresh and a load-more at once: the spinner stops, the flag clears, and
     * the whole footer is hidden.
     */
    public void stopLoading() {
        long startTime = System.currentTimeMillis();
        setRefreshing(false);
        loading = false;
        footerLayout.setVisibility(View.GONE);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611749L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置刷新是否可用
     *
     * @param isEnable true刷新可用 fasle 不可用
     */
    public void setRefreshEnabled(boolean isEnable) {
        long startTime = System.currentTimeMillis();
        swipeRefreshLayout.setEnabled(isEnable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611749L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取对用listview
     *
     * @return listView
     */
    public ListView getListView() {
        long startTime = System.currentTimeMillis();
        ListView result = this.listView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611749L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 设置刷新加载监听
     *
     * @param loadListener {@link LoadListener}
     */
    public void setLoadListener(LoadListener loadListener) {
        long startTime = System.currentTimeMillis();
        this.listener = loadListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611749L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载完成 隐藏加载状态，不隐藏引导状态
     */
    public void updateLoadingState() {
        long startTime = System.currentTimeMillis();

        // loading is true only while a load-more started by onScrollStateChanged is open. In that
        // case the footer stays shown and the spinner row is swapped for the tip row; the
        // pull-refresh spinner is left as it is. Otherwise, for example after a pull refresh, the
        // footer is hidden and the spinner is stopped.
        if (loading) {
            footerLayout.setVisibility(View.VISIBLE);
            tipLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        } else {
            footerLayout.setVisibility(View.GONE);
            setRefreshing(false);
        }

        // Cleared in both branches, so the next idle stop at the bottom can fire onLoadMore again.
        loading = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611749L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        long startTime = System.currentTimeMillis();
        // Called many times during a scroll; it only stores values, and onScrollStateChanged reads
        // them when the scroll settles.
        scrollBottom = firstVisibleItem + visibleItemCount;
        this.totalCount = totalItemCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611749L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        long startTime = System.currentTimeMillis();
        // All four conditions must hold: the last row (the footer) is visible, scrolling has
        // stopped, someone listens, and no load is open. A list shorter than the screen also
        // passes the first test, since every row is visible.
        if (totalCount == scrollBottom && scrollState == SCROLL_STATE_IDLE && listener != null && !loading) {
            // The flag and the footer rows are set before the callback, so an onLoadMore that
            // calls updateLoadingState at once finds loading true and shows the tip row.
            loading = true;

            footerLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.VISIBLE);
            tipLayout.setVisibility(View.GONE);

            listener.onLoadMore();

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611749L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Implemented by the owner of this view and set with setLoadListener. onRefresh comes from the
     * swipe gesture; onLoadMore comes from reaching the bottom or tapping the tip row.
     */
    public interface LoadListener {

        /**
         * 加载更多
         */
        void onLoadMore();

        /**
         * 刷新
         */
        void onRefresh();
    }
}
