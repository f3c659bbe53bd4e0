package com.syvetor.drama.innerbuy;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.drama.DramaTestStart;
import java.lang.reflect.Method;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import unnamed.UserDataResponse.MemberInfo.MemberGoods;

/**
 * Buying VIP on the purchase page. The page opens by a hidden route; built by its @Route path, its view stops at its
 * customer panel's hidden route, and its goods and their selection stop at hidden strings (README). So the test creates
 * the page, with its presenter, but not its view (whose start writes under blank store keys that later ad loads read),
 * and runs its confirm handler (onConfirmClick, what its confirm tap runs) on goods as the server would list them: the
 * presenter orders through the SDK's inner-buy service, the order that no server takes comes back, and the page tells
 * the user (a toast, where a paid order shows the pay-success dialog).
 */
@RunWith(RobolectricTestRunner.class)
public class DramaInnerBuyPresenterTest {
    @Test
    public void anOrderThatIsNotPaidIsReportedAsNotBought() throws Exception {
        DramaTestStart.start();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DramaInnerBuyFragment page = (DramaInnerBuyFragment) ARouter.getInstance().build("/Drama/DramaInnerBuyFragment").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page)
                .setMaxLifecycle(page, Lifecycle.State.CREATED).commitNow();
        MemberGoods goods = new MemberGoods();
        goods.commodityId = "vip-month";
        goods.payTypes = Collections.singletonList(MemberGoods.PAY_TYPE_TWO);
        Method confirm = DramaInnerBuyFragment.class.getDeclaredMethod("onConfirmClick", int.class, MemberGoods.class);
        confirm.setAccessible(true);
        assertNull(ShadowToast.getTextOfLatestToast());
        confirm.invoke(page, MemberGoods.PAY_TYPE_TWO, goods);
        DramaTestStart.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}
