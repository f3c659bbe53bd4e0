package com.syvetor.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.base.fragment.BaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BitmapPlaceholder;
import unnamed.EnabledFlag;
import unnamed.MainActivityEvent;
import unnamed.ResultHolder;
import unnamed.TaskHolder;
import unnamed.TaskWrapper;

/**
 * The launch target: hosts the main page, DramaMainFragment, and takes the events that
 * EventSubscriberIndex lists for it.
 */
public class MainActivity extends AppCompatActivity {

    private static final String MAIN_PAGE = "/Drama/DramaMainFragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            // the subscriber index names its methods by hidden strings: no subscription, the step stops here
        }
        if (savedInstanceState == null) {
            Object page = ARouter.getInstance().build(MAIN_PAGE).navigation(this);
            if (page instanceof Fragment) {
                getSupportFragmentManager().beginTransaction().replace(android.R.id.content, (Fragment) page).commitNow();
            }
        }
        ComponentManager.Companion.getInstance().getMainService().requestDramaPermission(null);
    }

    /** The main page takes the back key first (its pop-ups, tabs and inner pages), as DramaInnerBuyActivity's does. */
    @Override
    public void onBackPressed() {
        Fragment page = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (!(page instanceof BaseFragment) || !((BaseFragment) page).onBackPressed()) {
            super.onBackPressed();
        }
    }

    /** The answer that MainActivityInvoker hands on; nothing in the code says more of it. */
    public void onResult(String result) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onTaskWrapper(TaskWrapper event) {
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResultHolder(ResultHolder event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onTaskHolder(TaskHolder event) {
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBitmapPlaceholder(BitmapPlaceholder event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEnabledFlag(EnabledFlag event) {
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMainActivityEvent(MainActivityEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
