/*
 * Shows one content page for a channel. The factory packs the channel, refresh flag and content
 * position into arguments, and onViewCreated unpacks them and calls refreshData. refreshData
 * either reruns a stored refresh action on an attached content fragment or asks the content
 * provider to load one, passing a NewsTabFragmentInvoker that holds this fragment.
 * onDpFragmentReady stores a supplied fragment and refresh action and places that fragment in the
 * id_dp_content container, so later refreshData calls reuse it instead of loading again.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import unnamed.NewsTabFragmentInvoker;
import unnamed.StringDecoder;
import kotlin.Unit;

/**
 * 百度公用首页的 tab fragment 的数据 fragment
 */
public class TabBaiduNewsItemFragment extends LayoutBaseFragment {
    /**
     * These argument keys are decoded once, when the class loads, and are shared by the factory
     * and onViewCreated.
     */
    private static final String CHANNEL            = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String NEED_REFRESH       = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CONTENT_POS_NAME   = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CONTENT_POS_ID     = StringDecoder.decode(new byte[]{}, new byte[]{});
    private              String channel;
    private              boolean        needRefresh;
    private              String         contentPosName;
    private              String         contentPosId;
    /**
     * Both of these start as null and are set only through onDpFragmentReady. Until both are set,
     * refreshData falls back to a fresh load.
     */
    private              Fragment       dpFragment;
    private              Runnable       refreshFragmentRunnable;

    public static TabBaiduNewsItemFragment newInstance(String channle, boolean needRefresh, String contentPosName, String contentPosId) {

        Bundle args = new Bundle();
        args.putString(CHANNEL, channle);
        args.putBoolean(NEED_REFRESH, needRefresh);
        args.putString(CONTENT_POS_NAME, contentPosName);
        args.putString(CONTENT_POS_ID, contentPosId);
        TabBaiduNewsItemFragment fragment = new TabBaiduNewsItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Any state handed in, such as what a state pager adapter saved for this page, is dropped, so
     * the page always starts from its arguments.
     */
    @Override
    public void setInitialSavedState(@Nullable SavedState savedState) {
        //有意忽略传入的保存状态
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_item_fragment_layout;
    }

    /**
     * dp model 渲染 item fragment 成功
     */
    public Unit onDpFragmentReady(Fragment dpFragment, Runnable refreshFragmentRunnable) {
        bindDpFragment(dpFragment, refreshFragmentRunnable);
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, the fields keep their defaults and no load is started.
        if (args == null) return;
        channel = args.getString(CHANNEL);
        needRefresh = args.getBoolean(NEED_REFRESH);
        contentPosName = args.getString(CONTENT_POS_NAME);
        contentPosId = args.getString(CONTENT_POS_ID);

        refreshData();
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // The stored refresh action is reused only while the content fragment is still attached. A
        // detached or missing fragment leads to a new load instead.
        if (dpFragment != null && dpFragment.isAdded() && refreshFragmentRunnable != null) {
            refreshFragmentRunnable.run();
            return;
        }
        // A null or empty channel means nothing is requested. The count argument 2 and the invoker
        // are passed through unchanged.
        if (!TextUtils.isEmpty(this.channel))
            ComponentManager.Companion.getInstance().getContentProvider()
                    .loadContentFragment(getContext(), contentPosId, channel, needRefresh, 2, new NewsTabFragmentInvoker(this));
    }


    private void bindDpFragment(Fragment dpFragment, Runnable refreshFragmentRunnable) {
        // The fragment is shown before its refresh action is stored. refreshData needs both of
        // them plus an attached fragment before it will skip loading.
        showDpFragment(dpFragment);
        this.refreshFragmentRunnable = refreshFragmentRunnable;
    }

    private void showDpFragment(Fragment dpFragment) {
        this.dpFragment = dpFragment;
        // The fragment reference is kept even when this fragment is not added, but the transaction
        // runs only while this fragment is added.
        if (isAdded()) {
            try {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String dpFragmentTag = this + StringDecoder.decode(new byte[]{}, new byte[]{});
                // commitNowAllowingStateLoss swaps in the content right away and does not throw if
                // the state has already been saved.
                getChildFragmentManager().beginTransaction().replace(R.id.id_dp_content, dpFragment).commitNowAllowingStateLoss();
            } catch (Exception e) {
            }

        } else {
            if (getView() != null) {
            }
        }

    }

}
