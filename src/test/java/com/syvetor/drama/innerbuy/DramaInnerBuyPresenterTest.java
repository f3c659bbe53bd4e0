package com.syvetor.drama.innerbuy;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import com.syvetor.drama.DramaTestStart;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.CommodityCallback;
import unnamed.DramaItem;
import unnamed.UserDataResponse;

/**
 * Buying VIP on the inner-buy page: the presenter orders through the SDK's inner-buy service; an order that
 * no server confirms (the order server is blank here) is reported to the page as not bought.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaInnerBuyPresenterTest {
    private final List<String> orders = new CopyOnWriteArrayList<>();

    @Test
    public void anOrderThatIsNotPaidIsReportedAsNotBought() throws Exception {
        DramaTestStart.start();
        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DramaInnerBuyPresenter presenter = new DramaInnerBuyPresenter(new CommodityCallback() {
            @Override public void orderWithCommodityCallback(boolean success, String value) { orders.add("bought " + success); }
            @Override public void goodsListCallback(List<? extends UserDataResponse.MemberInfo.MemberGoods> goods) {}
            @Override public void carouselDramasCallback(List<? extends DramaItem> dramas, int centerPosition) {}
        });
        presenter.startPay(page, "vip-month", 2);
        DramaTestStart.await(() -> !orders.isEmpty());
        assertEquals(Collections.singletonList("bought false"), orders);
    }
}
