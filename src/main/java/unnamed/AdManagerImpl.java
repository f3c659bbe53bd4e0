package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

public final class AdManagerImpl extends AbstractApplicationHolder implements BuyFunctionApi {
    private InnerBuyImpl delegate;

    @Override
    public void trackEvent(String event) {
        long start = System.currentTimeMillis();

        delegate.trackEvent(event);

        long end = System.currentTimeMillis();
        long interval = end - start;
        if (interval > 1711434611991L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestAd(String adId, ResultCallback7<String> resultCallback, ResultListener2 resultListener) {
        long start = System.currentTimeMillis();

        delegate.requestAd(adId, resultCallback, resultListener);

        long end = System.currentTimeMillis();
        long interval = end - start;
        if (interval > 1711434611991L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long start = System.currentTimeMillis();

        String result = delegate.getUserId();

        long end = System.currentTimeMillis();
        long interval = end - start;
        if (interval > 1711434611991L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void fetchCommodities(ResultCallback7<FunctionInnerBuy.CommodityInfo> resultCallback) {
        long start = System.currentTimeMillis();

        delegate.fetchCommodities(resultCallback);

        long end = System.currentTimeMillis();
        long interval = end - start;
        if (interval > 1711434611991L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchOrders(ResultCallback7<JSONArray> resultCallback, ResultListener2 resultListener) {
        long start = System.currentTimeMillis();

        delegate.fetchOrders(resultCallback, resultListener);

        long end = System.currentTimeMillis();
        long interval = end - start;
        if (interval > 1711434611991L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchOrdersByType(@FunctionInnerBuy.CommodityType String commodityType, ResultCallback7<JSONArray> resultCallback, ResultListener2 resultListener) {
        long start = System.currentTimeMillis();

        delegate.fetchOrdersByType(commodityType, resultCallback, resultListener);

        long end = System.currentTimeMillis();
        long interval = end - start;
        if (interval > 1711434611991L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void purchase(
            Activity activity,
            int checkThrottleMs,
            FunctionInnerBuy.Commodity commodity,
            ResultCallback7<FunctionInnerBuy.PurchaseResult> resultCallback,
            ResultListener2 resultListener
    ) {
        long start = System.currentTimeMillis();

        delegate.purchase(activity, checkThrottleMs, commodity, resultCallback, resultListener);

        long end = System.currentTimeMillis();
        long interval = end - start;
        if (interval > 1711434611991L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void buyCommodity(FunctionInnerBuy.Commodity commodity, ResultCallback7<FunctionInnerBuy.PurchaseResult> resultCallback, ResultListener2 resultListener) {
        long start = System.currentTimeMillis();

        delegate.buyCommodity(commodity, resultCallback, resultListener);

        long end = System.currentTimeMillis();
        long interval = end - start;
        if (interval > 1711434611991L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchRecords(ResultCallback7<JSONArray> resultCallback, ResultListener2 resultListener) {
        long start = System.currentTimeMillis();

        delegate.fetchRecords(resultCallback, resultListener);

        long end = System.currentTimeMillis();
        long interval = end - start;
        if (interval > 1711434611991L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application application) {
        long start = System.currentTimeMillis();

        super.setApplication(application);
        delegate = new InnerBuyImpl(application);

        long end = System.currentTimeMillis();
        long interval = end - start;
        if (interval > 1711434611991L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrder(FunctionInnerBuy.Commodity commodity, ResultCallback7<FunctionInnerBuy.PurchaseResult> resultCallback, ResultListener2 resultListener) {
        long start = System.currentTimeMillis();

        delegate.queryOrder(commodity, resultCallback, resultListener);

        long end = System.currentTimeMillis();
        long interval = end - start;
        if (interval > 1711434611991L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void checkOrderStatus(String orderCode, ResultCallback7<FunctionInnerBuy.OrderStatus> resultCallback, ResultListener2 resultListener) {
        long start = System.currentTimeMillis();

        delegate.checkOrderStatus(orderCode, resultCallback, resultListener);

        long end = System.currentTimeMillis();
        long interval = end - start;
        if (interval > 1711434611991L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
