/*
 * Shows a list feed of content items with an ad holder inserted after every third item, and passes
 * item clicks and ad removals back into that list. initView finds the load view and list and hides
 * them, and initData reads the content position id from the arguments and then calls initSetup.
 * initSetup starts loadData and wires refresh, load-more and click handling. initSetup
 * dereferences mLoadView and mRecyclerView, so initView must run before initData. onLoaded caches
 * a loader and channel ids and asks for content of the first channel; onLoadedContent wraps the
 * results, interleaves Holder entries and pushes the shared mInfoData list to the adapter, while
 * the two error callbacks only update loading or error state.
 */
package com.talratra.guang.content.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.base.BaseFragment;
import com.talratra.guang.content.R;
import com.talratra.guang.content.base.model.ContentConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.CacheConfig3;
import unnamed.AdSdk;
import unnamed.ContentFragmentFactory;
import unnamed.ContentInfo;
import unnamed.ContentLoadCallback;
import unnamed.ContentLoadListener;
import unnamed.ContentMeta;
import unnamed.Holder;
import unnamed.LoadingListener;
import unnamed.StateListener2;
import unnamed.StringDecoder;
import unnamed.TimedContentInfo;
import unnamed.ToastUtils3;
import unnamed.ViewUtils;

/**
 * 资讯 Fragment 实现
 */
public final class ContentBaiduInfoFragment extends BaseFragment implements
        LoadingListener, ContentLoadListener, ContentLoadCallback {
    //广告条目
    private static final String[] XM_AD_POSITION = new String[]{
    };
    /**
     * Number of content items after which one ad Holder is appended; mCount counts up to it and
     * resets to 0.
     */
    private static final int BAIDU_COUNT = 3;

    /**
     * Cached by onLoaded so load-more and refresh can request again with the same loader and
     * channel list.
     */
    private ContentFragmentFactory mLoader;
    private List<String> mChannels;

    private ContentBaiduInfoAdapter mAdapter;
    /**
     * Mixed list of TimedContentInfo and Holder entries; the adapter is given this same instance,
     * so click positions index straight into it.
     */
    private List<ContentMeta> mInfoData;
    private ListView mRecyclerView;
    private ContentBaiduInfoLoadView mLoadView;
    /**
     * Content items added since the last Holder; it carries across pages so ad spacing continues
     * over load-more, and only refresh resets it.
     */
    private int mCount = 0;
    /**
     * Position of the next ad id in XM_AD_POSITION, advanced each time a Holder is created.
     */
    private int mAdIdIndex;
    /**
     * Taken from ContentConfig.contentPosId; while null or empty, loadData returns without
     * initializing anything.
     */
    private String mContentId;
    /**
     * Set through setLoading and possibly null, so every use is guarded.
     */
    private StateListener2 mPluginViewState;

    /**
     * Starts loadData, then attaches the refresh, load-more and click handlers; mAdapter and
     * mInfoData must already exist because both handlers and setAdapter use them.
     */
    private void initSetup() {
        long currentTimeMillis = System.currentTimeMillis();
        loadData();

        mLoadView.setLoadListener(new ContentBaiduInfoLoadView.LoadListener() {

            @Override
            public void onLoadMore() {
                // Load-more keeps mCount, and since the view is not refreshing, onLoadedContent
                // appends to the existing list.
                long currentTimeMillis = System.currentTimeMillis();
                onLoaded(mLoader, mChannels);
                long cost = System.currentTimeMillis() - currentTimeMillis;
                if (cost > 1711434611743L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRefresh() {
                // Resetting mCount restarts ad spacing; the list itself is cleared later, in
                // onLoadedContent, when isRefreshing is true.
                long currentTimeMillis = System.currentTimeMillis();
                mCount = 0;
                onLoaded(mLoader, mChannels);
                long cost = System.currentTimeMillis() - currentTimeMillis;
                if (cost > 1711434611743L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                long currentTimeMillis = System.currentTimeMillis();
                // Positions at or past the end of mInfoData get only the tracking call.
                if (position >= mInfoData.size()) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    long cost = System.currentTimeMillis() - currentTimeMillis;
                    if (cost > 1711434611743L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                ContentMeta info = mInfoData.get(position);
                // Only wrapped content items act on a click; Holder rows are just tracked.
                if (info instanceof TimedContentInfo) {
                    ((TimedContentInfo) info).onClick(view);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                long cost = System.currentTimeMillis() - currentTimeMillis;
                if (cost > 1711434611743L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1711434611744L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void loadData() {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(mContentId)) {
            long cost = System.currentTimeMillis() - currentTimeMillis;
            if (cost > 1711434611744L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Builds the config keyed by the content id, with this fragment passed as the policy.
        CacheConfig3 params = CacheConfig3.newBuilder(mContentId).withPolicy(this).build();
        AdSdk.getController().initialize(requireActivity(), params);
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1711434611744L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int contentSdkFragmentContentBaidu = R.layout.content_sdk_fragment_content_baidu;
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1711434611744L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return contentSdkFragmentContentBaidu;
    }

    @Override
    public void initData() {
        long currentTimeMillis = System.currentTimeMillis();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Only a ContentConfig stored under this key sets mContentId and resets mAdIdIndex;
            // anything else leaves them unset.
            Serializable pair = arguments.getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (pair instanceof ContentConfig) {
                ContentConfig channel = (ContentConfig) pair;
                mContentId = channel.contentPosId;
                mAdIdIndex = 0;
            }
        }
        // Created before initSetup, which hands the adapter to the list and reads the data list in
        // its click handler.
        mAdapter = new ContentBaiduInfoAdapter();
        mInfoData = new ArrayList<>();
        initSetup();
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1711434611744L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void initView() {
        long currentTimeMillis = System.currentTimeMillis();
        mLoadView = (ContentBaiduInfoLoadView) findViewById(R.id.content_sdk_content_layout);
        mRecyclerView = mLoadView.getListView();
        // Stays hidden until onLoadedContent shows it on the first result.
        ViewUtils.hide(mLoadView);
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1711434611744L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onDestroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // Releases the ad containers held by list rows currently attached as children of the
        // ListView before the base teardown.
        if (mRecyclerView != null) {
            for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
                View childAt = mRecyclerView.getChildAt(i);
                if (childAt instanceof ContentBaiduInfoItemXmView) {
                    ContentBaiduInfoItemXmView layout = (ContentBaiduInfoItemXmView) childAt;
                    layout.release();
                }
            }
        }
        super.onDestroy();
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1711434611744L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onLoaded(@NonNull ContentFragmentFactory loader, List<String> ids) {
        long currentTimeMillis = System.currentTimeMillis();
        //缓存对象
        if (ids != mChannels) {
            mChannels = ids;
        }
        if (loader != mLoader) {
            mLoader = loader;
        }
        if (ids != null && !ids.isEmpty()) {
            // Results come back through onLoadedContent or onLoadedContentError on this fragment.
            mLoader.loadContent(mChannels.get(0), this);
            long cost = System.currentTimeMillis() - currentTimeMillis;
            if (cost > 1711434611744L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1711434611744L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onLoadedContent(String channelId, List<ContentInfo> details) {
        long currentTimeMillis = System.currentTimeMillis();
        if (mPluginViewState != null) {
            // Hides the loading indicator as soon as any result arrives, even an empty one.
            mPluginViewState.changeLoading(View.INVISIBLE);
        }
        if (mAdapter != null) {
            ViewUtils.show(mLoadView);
            // A refresh replaces the previous page, whereas load-more keeps it and appends.
            if (mLoadView.isRefreshing()) {
                mInfoData.clear();
            }
            if (details != null && !details.isEmpty()) {
                int count = details.size();
                // Trace: with mCount at 1 and four items A–D, B brings it to 3, so a Holder
                // follows B and the count resets; C and D leave it at 2 for the next page, giving
                // A, B, Holder, C, D.
                for (int index = 0; index < count; index++) {
                    TimedContentInfo info = new TimedContentInfo(details.get(index));
                    mInfoData.add(info);
                    mCount++;
                    if (mCount == BAIDU_COUNT) {
                        //获取广告id
                        if (mAdIdIndex >= XM_AD_POSITION.length) {
                            // Wraps the index back into the array's range so ad ids are reused in
                            // rotation.
                            mAdIdIndex = mAdIdIndex % XM_AD_POSITION.length;
                        }
                        // Post-increment, so the next Holder takes the following id.
                        Holder unit = new Holder(XM_AD_POSITION[mAdIdIndex++]);
                        mInfoData.add(unit);
                        mCount = 0;
                    }
                }
                // Installed again on every non-empty page; it removes only Holder entries and
                // re-pushes the list when something was actually removed.
                mAdapter.setItemRemoveListener(new ContentBaiduInfoItemXmView.ItemRemoveListener() {
                    @Override
                    public void onItemRemove(ContentMeta item) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The lock is this listener object, not the fragment.
                        synchronized (this) {
                            if (item instanceof Holder) {
                                if (mInfoData.remove((Holder) item)) {
                                    mAdapter.setData(mInfoData);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                            long cost = System.currentTimeMillis() - currentTimeMillis;
                            if (cost > 1711434611743L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Gives the adapter the same list instance that the click and remove handlers use.
                mAdapter.setData(mInfoData);
                mAdapter.notifyDataSetChanged();
            }
        }
        // Runs whether or not any items were added, ending the refresh or load-more state.
        mLoadView.stopLoading();
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1711434611744L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onLoadedContentError(String error) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only a failed refresh shows the error text; a failed load-more just updates the loading
        // state.
        if (mLoadView.isRefreshing()) {
            ToastUtils3.showTextAsync(requireContext(), error);
        }
        mLoadView.updateLoadingState();
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1711434611744L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onLoadedError(String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        if (mPluginViewState != null) {
            // Shows the error state on the stored listener, if any.
            mPluginViewState.changeError(View.VISIBLE);
        }
        mLoadView.updateLoadingState();
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1711434611744L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setLoading(StateListener2 stateListener) {
        long currentTimeMillis = System.currentTimeMillis();
        mPluginViewState = stateListener;
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1711434611744L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
