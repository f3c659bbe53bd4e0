/*
 * Registers for privacy events and asks PrivacyPolicyManager to check the policy, showing it if
 * needed. Acceptance can arrive through the callback or a sticky PrivacyChangedEvent. Either path
 * goes to onAccepted, which runs the start-up once and closes this activity.
 */
package com.syvetor.main.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.basis.componentprovider.ComponentManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdCallback4;
import unnamed.AppInitializer;
import unnamed.LaunchTarget;
import unnamed.PrivacyChangedEvent;
import unnamed.PrivacyPolicyManager;

/**
 * The launcher: shows the privacy flow and, once the policy is accepted, hands the start on to
 * AppInitializer, whose ad module opens the launch target (MainActivity).
 */
public class SplashScreen extends AppCompatActivity {

    /**
     * This flag keeps the start-up to one run per instance when both acceptance paths fire.
     */
    private boolean accepted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentManager.Companion.getInstance().getMainService().applyImmersiveStyle(this);
        EventBus.getDefault().register(this);
        PrivacyPolicyManager.getInstance().checkAndShowPolicy(this, new AdCallback4() {
            @Override
            public void onEvent(int event) {
                // Only event code 2 closes the launcher. Other codes leave it open.
                if (event == 2) {
                    finish();
                }
            }

            @Override
            public void onShow() {
                // onShow starts the app directly, with no further check of the policy state.
                onAccepted();
            }
        });
    }

    /**
     * As a sticky subscriber, this also receives a change posted before registration. Removing the
     * event keeps it from reaching the next launcher.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onPrivacyChanged(PrivacyChangedEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        // The decision reads the manager's current state, not the event's contents.
        if (PrivacyPolicyManager.getInstance().isAccepted()) {
            onAccepted();
        }
    }

    private void onAccepted() {
        if (accepted) {
            return;
        }
        accepted = true;
        // AppInitializer gets the launch target before the SDKs start. The activity finishes last,
        // so the launcher does not stay in the back stack.
        AppInitializer.getInstance().onPolicyAccepted(new LaunchTarget());
        // the content SDKs and the main module's SDK, once the policy is accepted
        ComponentManager.Companion.getInstance().getThirdGGSdkService().initSdk(getApplication());
        ComponentManager.Companion.getInstance().getMainService().initSdk();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops events from reaching an activity that has been destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
