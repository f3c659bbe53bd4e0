package com.talratra.guang.pack.activity;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import com.syvetor.drama.AppHost;
import com.syvetor.drama.DramaTestStart;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import unnamed.AdInfo3;
import unnamed.AdUserState;
import unnamed.AppGateManager;

/** The gate of a deregistered account: the launcher shows the tip; OK hands the waiting launcher back to the gate. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTipTest {
    @Test
    public void okHandsTheLauncherBackToTheGate() throws Exception {
        DramaTestStart.boot();
        AdInfo3 answer = new AdInfo3(); // the user-state answer: the account is deregistered, the launcher waits
        answer.statusCode = 200;
        answer.enabled4 = true;
        answer.clickable = true;
        AppGateManager.getInstance().onAdResponse(answer);
        AppHost host = new AppHost().launch();
        Activity tip = host.top();
        assertTrue(String.valueOf(tip), tip instanceof LogoutTipActivity);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
        // the launcher asks the gate again, which still answers with the tip (not a blank launcher)
        assertTrue(String.valueOf(host.top()), host.top() instanceof LogoutTipActivity);
        assertNotSame(tip, host.top());
    }

    /** The answer's flags went under the blank (hidden) key of the store that the SDK's user state keeps across tests. */
    @After
    public void tearDown() {
        AdUserState.getPrefs(AdUserState.getInstance()).remove("");
    }
}
