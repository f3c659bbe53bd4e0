/*
 * Builds the main page once, from a router path, and places it in the content view. It then lays a
 * splash ad over the whole window and starts the update and debug steps. Each creation sets up the
 * status bar and reads the intent through the main service. Back presses go to the page first. The
 * sticky subscribers receive and clear their events when registering, and onDestroy finishes the
 * splash before unregistering.
 */
package com.syvetor.main;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.base.fragment.BaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdStatusListener;
import unnamed.AppConfig2;
import unnamed.BitmapPlaceholder;
import unnamed.DebugFlags;
import unnamed.DebugPermissionHelper;
import unnamed.EnabledFlag;
import unnamed.MainActivityEvent;
import unnamed.ResultHolder;
import unnamed.SplashAdManager;
import unnamed.TaskHolder;
import unnamed.TaskWrapper;
import unnamed.UpdateDaemon;
import unnamed.ViewUtils;

/**
 * The launch target: hosts the main page, DramaMainFragment, and takes the events that
 * EventSubscriberIndex lists for it. On its first creation it shows the splash ad over the page, starts the
 * self-update check and, in a debug build, opens the debug panel.
 */
public class MainActivity extends AppCompatActivity {

    private static final String MAIN_PAGE = "/Drama/DramaMainFragment";

    private SplashAdManager splash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering delivers any sticky event already posted to the sticky subscribers below,
        // before the rest of onCreate runs.
        EventBus.getDefault().register(this);
        ComponentManager.Companion.getInstance().getMainService().restoreStatusBar(this);
        ComponentManager.Companion.getInstance().getMainService().readPendingExtra(this, getIntent());
        // After a recreation, the fragment manager restores the page by itself. Adding it again
        // would stack a second copy, and the splash and update check would run twice.
        if (savedInstanceState == null) {
            // If the router returns something other than a Fragment, no page is added.
            Object page = ARouter.getInstance().build(MAIN_PAGE).navigation(this);
            if (page instanceof Fragment) {
                // commitNow makes the page available at once through findFragmentById, which
                // onBackPressed relies on.
                getSupportFragmentManager().beginTransaction().replace(android.R.id.content, (Fragment) page).commitNow();
            }
            showSplash();
            UpdateDaemon.start(getApplication());
            if (DebugFlags.isDebug()) {
                DebugPermissionHelper.requestDebugPermission(this);
            }
        }
        // Unlike the steps above, this runs on every creation, including recreations.
        ComponentManager.Companion.getInstance().getMainService().requestDramaPermission(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ComponentManager.Companion.getInstance().getMainService().onActivityResume(this);
    }

    /** The main page takes the back key first (its pop-ups, tabs and inner pages), as DramaInnerBuyActivity's does. */
    @Override
    public void onBackPressed() {
        Fragment page = getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The default back behaviour runs only when the page is not a BaseFragment or does not
        // consume the press.
        if (!(page instanceof BaseFragment) || !((BaseFragment) page).onBackPressed()) {
            super.onBackPressed();
        }
    }

    /** The splash ad of the build config's slot, over the window until it closes or fails. */
    private void showSplash() {
        FrameLayout container = new FrameLayout(this);
        ((ViewGroup) getWindow().getDecorView()).addView(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The flow goes loadAd, then onLoad, which shows the ad, then exposure, then close. Close
        // and error both remove the container. The callbacks read splash, which is assigned before
        // loadAd starts.
        splash = new SplashAdManager(this, new AppConfig2(getApplication()).getSplashAdSlot(), container, new AdStatusListener() {
            @Override
            public void onLoad() {
                splash.show(MainActivity.this);
            }

            @Override
            public void onExpose() {
                ComponentManager.Companion.getInstance().getMainService().reportPageExposure(splash.getAdComponent());
            }

            @Override
            public void onClose() {
                ComponentManager.Companion.getInstance().getMainService().reportCurrentPage(splash.getAdComponent());
                ViewUtils.removeFromParent(container);
            }

            @Override
            public void onError(String message) {
                ViewUtils.removeFromParent(container);
            }
        });
        splash.loadAd();
    }

    /** The answer that MainActivityInvoker hands on; nothing in the code says more of it. */
    public void onResult(String result) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onTaskWrapper(TaskWrapper event) {
        // Removing the sticky event keeps it from being delivered again when an activity registers
        // later, such as a recreated one.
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
        // splash stays null after a recreation, because showSplash runs only on the first
        // creation.
        if (splash != null) {
            splash.onFinish();
        }
        ComponentManager.Companion.getInstance().getMainService().onActivityDestroyed(this);
        ComponentManager.Companion.getInstance().getMainService().releaseResources();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
