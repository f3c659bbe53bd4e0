/*
 * Gates a fragment's lazy loading on two lifecycle events, the view being created and the host
 * activity being created, and hands visibility changes to a LazyFragmentDelegate. Once both flags
 * are set, the fragment tells the delegate it is prepared. The resume and user-visible-hint
 * callbacks also go to the delegate. The delegate calls back into the three abstract hooks that
 * subclasses implement. Every overridden callback runs its super call first and also reports to
 * FragmentTrackHelper, except onActivityCreated.
 */
package com.talratra.guang.content.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import unnamed.LazyFragmentDelegate;
import unnamed.StringDecoder;

public abstract class LazyLoadFragment extends Fragment {

    /**
     * Paired with mActivityCreate so markPrepared fires only after both callbacks have run, from
     * whichever of the two comes second. Neither flag is ever reset in this class, so a later
     * onViewCreated (the view rebuilt while the fragment instance survives) calls markPrepared
     * again.
     */
    private boolean mViewCreate = false;

    private boolean mActivityCreate = false;

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        long blockStartTime = System.currentTimeMillis();
        super.onResume();
        // Called after super.onResume completes, so the delegate sees a resumed fragment every
        // time it is asked to act on the stored visibility hint.
        lazyLoadProxyFragment.restoreUserVisibleHint();
        FragmentTrackHelper.trackFragmentResume(this);
        long cost = System.currentTimeMillis() - blockStartTime;
        if (cost > 1711434617417L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        long blockStartTime = System.currentTimeMillis();
        super.onViewCreated(view, savedInstanceState);
        mViewCreate = true;
        // Handles the case where the activity callback already arrived; onActivityCreated handles
        // the opposite order, so the two branches together cover both sequences.
        if (mActivityCreate) {
            lazyLoadProxyFragment.markPrepared();
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        long cost = System.currentTimeMillis() - blockStartTime;
        if (cost > 1711434617417L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        long blockStartTime = System.currentTimeMillis();
        super.onActivityCreated(savedInstanceState);
        mActivityCreate = true;
        // Mirror of the check in onViewCreated; without it, a view created before the activity
        // would never mark the delegate prepared.
        if (mViewCreate) {
            lazyLoadProxyFragment.markPrepared();
        }
        long cost = System.currentTimeMillis() - blockStartTime;
        if (cost > 1711434617417L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        long blockStartTime = System.currentTimeMillis();
        super.setUserVisibleHint(isVisibleToUser);
        // Placed after super.setUserVisibleHint, so anything the delegate reads through
        // getUserVisibleHint already holds the new value.
        lazyLoadProxyFragment.onVisibilityChanged();
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        long cost = System.currentTimeMillis() - blockStartTime;
        if (cost > 1711434617417L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        long blockStartTime = System.currentTimeMillis();
        // Hiding or showing through a transaction is only tracked; the delegate is not notified
        // from this callback.
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        long cost = System.currentTimeMillis() - blockStartTime;
        if (cost > 1711434617417L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        long blockStartTime = System.currentTimeMillis();
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
        long cost = System.currentTimeMillis() - blockStartTime;
        if (cost > 1711434617417L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 装饰模式：懒加载标准的代理类
     */
    private LazyFragmentDelegate lazyLoadProxyFragment = new LazyFragmentDelegate(this) {

        // Each override forwards to the matching abstract method of the enclosing fragment, so
        // subclasses implement the hooks without touching the delegate. The field holding this
        // object is set at construction, before any lifecycle callback can reach it.
        @Override
        public void onVisible() {
            long blockStartTime = System.currentTimeMillis();
            LazyLoadFragment.this.onVisible();
            long cost = System.currentTimeMillis() - blockStartTime;
            if (cost > 1711434617417L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onInvisible() {
            long blockStartTime = System.currentTimeMillis();
            LazyLoadFragment.this.onInvisible();
            long cost = System.currentTimeMillis() - blockStartTime;
            if (cost > 1711434617417L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onLazyLoad() {
            long blockStartTime = System.currentTimeMillis();
            // The delegate's load callback maps to lazyFetchData rather than to a method of the
            // same name.
            LazyLoadFragment.this.lazyFetchData();
            long cost = System.currentTimeMillis() - blockStartTime;
            if (cost > 1711434617417L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };

    /**
     * 可见的时候触发
     */
    @Keep
    public abstract void onVisible();

    /**
     * 不可见的时候触发
     */
    @Keep
    public abstract void onInvisible();

    /**
     * 懒加载函数
     */
    @Keep
    public abstract void lazyFetchData();

}
