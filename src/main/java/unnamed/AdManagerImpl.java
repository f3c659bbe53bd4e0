/*
 * Forwards each payment, order and user-record call of BuyFunctionApi to an InnerBuyImpl delegate,
 * with a timing wrapper as the only addition. setApplication is the one place that creates the
 * delegate, so it must run before any other method; an earlier call would dereference a null
 * field. Each method reads System.currentTimeMillis before and after the delegated call and prints
 * the elapsed milliseconds with a decoded suffix only when that difference exceeds a fixed long
 * constant. Results and errors reach callers through the ResultCallback7 and ResultListener2
 * objects, which are passed straight through, so the delegate is the only state held here.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

public final class AdManagerImpl extends AbstractApplicationHolder implements BuyFunctionApi {
    /**
     * Null until setApplication runs. Each setApplication call builds a new InnerBuyImpl and
     * replaces the previous one, so calls made afterwards go to the newer instance.
     */
    private InnerBuyImpl delegate;

    @Override
    public void setUserId(String event) {
        // Start of the timing pattern that every method below repeats: read the clock, delegate,
        // read the clock again, then compare the difference.
        long start = System.currentTimeMillis();

        delegate.setUserId(event);

        long end = System.currentTimeMillis();
        long interval = end - start;
        // The print runs only when the delegated call took longer than this constant number of
        // milliseconds. The delegate's behaviour and any callbacks do not depend on this check.
        if (interval > 1711434611991L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void recordUser(String adId, ResultCallback7<String> resultCallback, ResultListener2 resultListener) {
        long start = System.currentTimeMillis();

        // The callback and listener are handed over unchanged, so any asynchronous result arrives
        // through them, possibly after this method has returned.
        delegate.recordUser(adId, resultCallback, resultListener);

        long end = System.currentTimeMillis();
        long interval = end - start;
        if (interval > 1711434611991L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long start = System.currentTimeMillis();

        // The delegate's result is stored before the timing check so that it is returned unchanged
        // afterwards.
        String result = delegate.getUserId();

        long end = System.currentTimeMillis();
        long interval = end - start;
        if (interval > 1711434611991L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void requestServerInfo(ResultCallback7<FunctionInnerBuy.InServerInfo> resultCallback) {
        long start = System.currentTimeMillis();

        delegate.requestServerInfo(resultCallback);

        long end = System.currentTimeMillis();
        long interval = end - start;
        if (interval > 1711434611991L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestDefaultConfig(ResultCallback7<JSONArray> resultCallback, ResultListener2 resultListener) {
        long start = System.currentTimeMillis();

        delegate.requestDefaultConfig(resultCallback, resultListener);

        long end = System.currentTimeMillis();
        long interval = end - start;
        if (interval > 1711434611991L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestConfig(@FunctionInnerBuy.CommodityType String commodityType, ResultCallback7<JSONArray> resultCallback, ResultListener2 resultListener) {
        long start = System.currentTimeMillis();

        delegate.requestConfig(commodityType, resultCallback, resultListener);

        long end = System.currentTimeMillis();
        long interval = end - start;
        if (interval > 1711434611991L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * checkThrottleMs and the Activity are passed through untouched, so any throttling or UI use
     * is left to the delegate.
     */
    @Override
    public void pay(
            Activity activity,
            int checkThrottleMs,
            FunctionInnerBuy.PayInfo commodity,
            ResultCallback7<FunctionInnerBuy.PayCodeInfo> resultCallback,
            ResultListener2 resultListener
    ) {
        long start = System.currentTimeMillis();

        delegate.pay(activity, checkThrottleMs, commodity, resultCallback, resultListener);

        long end = System.currentTimeMillis();
        long interval = end - start;
        if (interval > 1711434611991L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Differs from pay only in taking no Activity argument; the delegate is left to choose which
     * one to use.
     */
    @Override
    public void payOnTopActivity(FunctionInnerBuy.PayInfo commodity, ResultCallback7<FunctionInnerBuy.PayCodeInfo> resultCallback, ResultListener2 resultListener) {
        long start = System.currentTimeMillis();

        delegate.payOnTopActivity(commodity, resultCallback, resultListener);

        long end = System.currentTimeMillis();
        long interval = end - start;
        if (interval > 1711434611991L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestUserRecords(ResultCallback7<JSONArray> resultCallback, ResultListener2 resultListener) {
        long start = System.currentTimeMillis();

        delegate.requestUserRecords(resultCallback, resultListener);

        long end = System.currentTimeMillis();
        long interval = end - start;
        if (interval > 1711434611991L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application application) {
        long start = System.currentTimeMillis();

        // The application is first stored in the base holder, and the delegate is then built from
        // the same instance.
        super.setApplication(application);
        delegate = new InnerBuyImpl(application);

        long end = System.currentTimeMillis();
        long interval = end - start;
        if (interval > 1711434611991L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pure pass-through; the PayCodeInfo result comes back only through resultCallback.
     */
    @Override
    public void payByApp(FunctionInnerBuy.PayInfo commodity, ResultCallback7<FunctionInnerBuy.PayCodeInfo> resultCallback, ResultListener2 resultListener) {
        long start = System.currentTimeMillis();

        delegate.payByApp(commodity, resultCallback, resultListener);

        long end = System.currentTimeMillis();
        long interval = end - start;
        if (interval > 1711434611991L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderStatus(String orderCode, ResultCallback7<FunctionInnerBuy.OrderStatus> resultCallback, ResultListener2 resultListener) {
        long start = System.currentTimeMillis();

        // orderCode goes to the delegate as given, with no null or empty check at this layer.
        delegate.queryOrderStatus(orderCode, resultCallback, resultListener);

        long end = System.currentTimeMillis();
        long interval = end - start;
        if (interval > 1711434611991L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
