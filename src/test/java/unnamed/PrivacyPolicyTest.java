package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import com.syvetor.drama.DramaTestStart;
import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** J2 privacy policy, J3 revoke, J4 server kill switch. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {
    private final List<String> events = new ArrayList<>();
    private Application app;
    private Activity activity;

    private final AdCallback4 callback = new AdCallback4() {
        @Override
        public void onEvent(int event) {
            events.add("event" + event);
        }

        @Override
        public void onShow() {
            events.add("show");
        }
    };

    @Before
    public void setUp() {
        app = DramaTestStart.boot();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void press(int which) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstStartShowsThePolicyAndAgreeingLetsTheStartGoOn() {
        PrivacyPolicyManager.getInstance().checkAndShowPolicy(activity, callback);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(List.of("event0"), events);

        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("event0", "event1", "show"), events);
        assertTrue(PrivacyPolicyManager.getInstance().isAccepted());

        ShadowAlertDialog.reset();
        PrivacyPolicyManager.getInstance().checkAndShowPolicy(activity, callback);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(List.of("event0", "event1", "show", "show"), events);
    }

    @Test
    public void refusingThePolicyStopsTheStart() {
        PrivacyPolicyManager.getInstance().checkAndShowPolicy(activity, callback);
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(List.of("event0", "event2"), events);
        assertFalse(PrivacyPolicyManager.getInstance().isAccepted());
    }

    @Test
    public void revokingTheConsentClosesEveryPage() {
        DramaTestStart.start();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        PrivacyPolicyManager.getInstance().showRevokeDialog(page);
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(page.isFinishing());
        // then System.exit waits on the main looper: the test's clock is not advanced to it
    }

    @Test
    public void serverMarkingTheAppUnusableShowsTheNoticeInsteadOfThePolicy() {
        AdInfo3 answer = new AdInfo3();
        answer.statusCode = 200;
        answer.visible = true;
        AppGateManager.getInstance().onAdResponse(answer);
        assertTrue(AppGateManager.getInstance().isBlocked());

        PrivacyPolicyManager.getInstance().checkAndShowPolicy(activity, callback);
        assertEquals(AppUnusableNoticeActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(events.isEmpty());
    }

    @Test
    public void serverLoggingTheUserOutShowsTheLogoutTip() {
        AdInfo3 answer = new AdInfo3();
        answer.statusCode = 200;
        answer.enabled4 = true;
        AppGateManager.getInstance().onAdResponse(answer);

        PrivacyPolicyManager.getInstance().checkAndShowPolicy(activity, callback);
        assertEquals(LogoutTipActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
