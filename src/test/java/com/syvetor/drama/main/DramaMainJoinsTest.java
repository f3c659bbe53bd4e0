package com.syvetor.drama.main;

import static com.syvetor.drama.DramaTestStart.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.AppHost;
import com.syvetor.drama.DramaTestStart;
import com.syvetor.drama.play.DoubleItSuccessRedEnvelopeViewDialog;
import com.syvetor.drama.play.UnlockDramaDialog;
import com.syvetor.drama.util.OperateModeUtil;
import com.syvetor.drama.util.UserUtil;
import com.syvetor.drama.web.DramaCommonWebView;
import com.syvetor.drama.web.DramaOverallWebView;
import com.syvetor.drama.web.DramaWebInterface;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.RedPocketSuccessDialog;
import unnamed.RewardBean;
import unnamed.UserDataResponse;
import wendu.dsbridge.DWebView;

/**
 * The main page past the server's answers. The page starts as StartTest starts it; its start waits for the index
 * config, whose request has a hidden URL (README). The test then sets in DataCenter what that config answers
 * (and the operate mode it gives) and makes the page's own calls again: the start flow, the float window check,
 * the award answer the presenter hands the page, and the member check of the JS bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaMainJoinsTest {
    private AppHost host;
    private DramaMainFragment page;

    @Before
    public void setUp() throws Exception {
        host = AppHost.accepted();
        host.apply("back"); // closes the debug panel that MainActivity opens over the page in a debug build (README)
        page = host.mainPage();
    }

    private static void operateMode(int mode) {
        DramaTestStart.set(OperateModeUtil.class, null, "operateMode", mode);
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private View floatWindow() {
        ViewGroup content = page.requireActivity().findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof DramaOverallWebView) {
                return content.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void aNewUserOfTheBigCashbackModeGetsTheNewUserTip() throws Exception {
        operateMode(OperateModeUtil.MODE_BIG_CASHBACK);
        answer("enabled", true); // a new user
        page.presenter.startMainFlow(page.requireActivity());
        DramaTestStart.await(() -> {
            try {
                return field(page, "newUserTipView") != null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        assertNotNull(field(page, "newUserTipView"));
    }

    @Test
    public void theWeakNetEarnStartOpensTheRedPocketOfTheUsersWithdrawGuideGroup() {
        operateMode(OperateModeUtil.MODE_WEAK_NET_EARN);
        answer("counter", 1002); // the withdraw guide group
        answer("lastErrorCode", 1); // the user has a new-user red pocket
        page.presenter.startMainFlow(page.requireActivity());
        DramaTestStart.await(() -> !host.dialogs().isEmpty());
        assertTrue(host.dialogs().get(0) instanceof UnlockDramaDialog);
    }

    @Test
    public void theLotteryModeShowsTheFloatWindowUnlessTheNewUserGuideComesFirst() throws Exception {
        operateMode(OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW);
        answer("lastErrorCode", 1);
        answer("currentUrl", "lottery"); // the user mode (its marker is hidden: any mode passes)
        answer("totalCount", 8); // group 8 gets the new-user guide, which shows the window when it closes
        page.presenter.checkShowFloatWindow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(floatWindow());

        answer("totalCount", 5);
        page.presenter.checkShowFloatWindow();
        DramaTestStart.await(() -> floatWindow() != null);
        assertNotNull(floatWindow());

        // its page reports no touch areas, from the page's thread
        DWebView web = (DWebView) ((DramaOverallWebView) floatWindow()).getWebView();
        Thread js = new Thread(() -> web.new Bridge().call("videoDisableTouchArea", "{\"data\":\"{}\"}"));
        js.start();
        js.join();
        DramaTestStart.idle();
        assertNotNull(floatWindow());
    }

    @Test
    public void theDoubleItGroupsAwardDialogCloseAddsTheAwardToTheBalance() throws Exception {
        answer("counter", 1001);
        UserDataResponse.BalanceInfo balance = new UserDataResponse.BalanceInfo();
        balance.balance = 5.5;
        answer("accountInfo", balance);
        RewardBean award = new RewardBean();
        award.setAwardNumber(1.5);
        page.receiveAward(true, award);
        DramaTestStart.await(() -> !host.dialogs().isEmpty());
        assertTrue(host.dialogs().get(0) instanceof DoubleItSuccessRedEnvelopeViewDialog);

        host.apply("iv_close");
        DramaTestStart.await(() -> host.find("double_it_red_envelope_view") != null);
        assertEquals("+1.5", ((TextView) host.find("tv_balance_add")).getText().toString());
    }

    /** Group 8's award: the strong-net-earn dialog at once (its buttons close it at the end of an animation). */
    @Test
    public void group8sAwardShowsTheStrongNetEarnDialog() {
        answer("counter", 8);
        page.receiveAward(true, new RewardBean());
        DramaTestStart.await(() -> !host.dialogs().isEmpty());
        assertTrue(host.dialogs().get(0) instanceof RedPocketSuccessDialog);
    }

    @Test
    public void theBridgeCountsOnlyAUserWithAMemberRecordAsMember() throws Exception {
        DramaWebInterface bridge = (DramaWebInterface) ComponentManager.Companion.getInstance().getWebService().createWebInterface();
        answer("configInfo", new UserDataResponse.ConfigInfo());
        UserDataResponse.MemberInfo member = new UserDataResponse.MemberInfo();
        answer("memberInfo", member);
        List<String> answers = new ArrayList<>();
        bridge.isMemberUser(new JSONObject(), answers::add);
        member.userMemberInfo = new UserDataResponse.MemberInfo.UserMemberInfo();
        bridge.isMemberUser(new JSONObject(), answers::add);
        assertEquals(Arrays.asList("false", "true"), answers);
    }

    /** The answers set here and what the flows keep of them, the float window. */
    @After
    public void tearDown() {
        operateMode(0);
        for (String f : new String[] {"enabled", "lastErrorCode", "currentUrl", "accountInfo", "configInfo", "memberInfo"}) {
            answer(f, null);
        }
        answer("counter", 0);
        answer("totalCount", 0);
        UserUtil.INSTANCE.setNewUser(null);
        UserUtil.INSTANCE.setHasRedPocket(null);
        UserUtil.INSTANCE.setUserGroup(0);
        DramaTestStart.set(UserUtil.class, null, "testGroup", -1);
        DramaCommonWebView.Companion.getFloatWindow().hide();
    }
}
