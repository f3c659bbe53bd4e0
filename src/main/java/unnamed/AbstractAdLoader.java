/*
 * Adds to the base ad loader the parsing of bid prices, price labels, report maps, Baidu request
 * parameters filled from cached bid records, error forwarding and reflective logging of the
 * fetched ad object. mPrice is the shared state: parsePrice writes it and getPriceLabel reads it,
 * so the label reflects the last parsed price, or MIN_PRICE if parsePrice was never called.
 * logFetchedFields reads fields only from what fetchAdObject returns, and that returns null here
 * unless a subclass overrides it. Every method times itself and prints the elapsed milliseconds
 * only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.util.HashMap;

public abstract class AbstractAdLoader extends AdLoader {
    /**
     * -1.0f widens to exactly -1.0, so the == checks in getPriceLabel match it reliably.
     */
    private static final double NO_PRICE = -1.0f;
    /**
     * Double.MIN_VALUE is the smallest positive double, not a negative number; as the initial
     * mPrice it is what getPriceLabel's middle branch detects.
     */
    private static final double MIN_PRICE = Double.MIN_VALUE;
    private static final double ERROR_PRICE = -2.0f;

    /**
     * Holds the last result of parsePrice and starts at MIN_PRICE.
     */
    private double mPrice = MIN_PRICE;

    public AbstractAdLoader(Context context, AdLoadController controller, PositionConfigBean.PositionConfigItem item,
                            AdEventListener2 listener, ContentItem contentItem, String id) {
        super(context, controller, item, listener, contentItem, id);
    }

    /**
     * 构造上报表: 父级加载器的价格比例(百分数)与按广告代码区分的渠道编号
     *
     * @param parent 父级加载器
     * @return 构造而来的上报表
     */
    public HashMap<String, Object> buildReportMap(AdLoader parent) {
        long start = System.currentTimeMillis();
        HashMap<String, Object> map = new HashMap<>();
        if (parent != null) {
            // The cast truncates toward zero, and floating error can cost a point: a ratio of 0.29
            // gives 28.999999999999996, stored as 28.
            Integer ratioValue = (int) (parent.getPriceRatio() * 100.0);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ratioValue);
            // getController() must not be null here, or this line throws.
            String code = parent.getController().getAdCode();
            // Calling equals on the constant rather than on code means a null ad code reaches the
            // final else and gets 10 instead of throwing.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                Integer division = 1;
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), division);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                Integer division = 2;
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), division);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                Integer division = 3;
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), division);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                Integer division = 4;
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), division);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                Integer division = 5;
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), division);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                Integer division = 9;
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), division);
            } else {
                Integer division = 10;
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), division);
            }
        }
        long end = System.currentTimeMillis();
        // The elapsed time is printed only when it is above this fixed threshold; the return value
        // is unaffected.
        if (end - start > 1711434612532L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * @return 加载状态是否为 5
     */
    public final boolean isLoaded() {
        long start = System.currentTimeMillis();
        // Compares the state inherited from AdLoader with STATE_LOADED, and is re-evaluated on
        // every call.
        boolean isLoaded = mState == STATE_LOADED;
        long end = System.currentTimeMillis();
        if (end - start > 1711434612532L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isLoaded;
    }

    /**
     * 解析广告的出价
     *
     * @param price 接口给出的出价
     * @return 出价除以 100; 为空时返回 -1, 解析失败时返回 -2
     */
    public final double parsePrice(@Nullable String price) {
        long start = System.currentTimeMillis();
        // TextUtils.isEmpty is true for both null and "", so either one yields NO_PRICE.
        if (TextUtils.isEmpty(price)) {
            mPrice = NO_PRICE;
        } else {
            try {
                // parseDouble trims surrounding whitespace and throws NumberFormatException for
                // text that is not a number; "1250" becomes 1250.0.
                mPrice = Double.parseDouble(price);
                // The float 100f widens to 100.0, so "1250" ends as 12.5.
                mPrice = mPrice / 100f;
            } catch (Exception e) {
                // Catching Exception means any parse failure stores ERROR_PRICE rather than
                // leaving the previous price in place.
                mPrice = ERROR_PRICE;
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1711434612532L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mPrice;
    }

    /**
     * Get string information of ad price
     *
     * @return information of ad price
     */
    public final String getPriceLabel() {
        long start = System.currentTimeMillis();
        String result;
        // Exact equality works because both sentinels are assigned directly, never computed.
        if (mPrice == NO_PRICE) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (mPrice == MIN_PRICE) {
            // A loader that has never been priced gets one of two labels, depending on whether it
            // has finished loading.
            result = isLoaded() ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                    StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // Every other value gets this label, including ERROR_PRICE and any real parsed price.
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long end = System.currentTimeMillis();
        if (end - start > 1711434612532L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 构造百度广告请求参数, 附带缓存的竞价记录
     */
    public RequestParameters.Builder buildRequestParameters() {
        long start = System.currentTimeMillis();
        RequestParameters.Builder builder = new RequestParameters.Builder();
        ArrayMap<String, String> params =
                BidRecordCache.getInstance().buildParams(mSlotId, isLoaded());
        // The log line holds the slot id, load state, ad type and params, with an empty string in
        // place of null params.
        AppLog.verbose(TAG, new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(mSlotId)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(isLoaded())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(mAdType)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(params != null ? params.toString() : "")
                .toString());
        // When no params are cached, the builder is returned with no custom extras and nothing is
        // reported.
        if (null != params) {
            // A key missing from params gives null, and that null is passed to addCustExt as it
            // is.
            String auctionPrice = params.get(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), auctionPrice);

            String priceList = params.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), priceList);

            String priceNumber = params.get(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), priceNumber);

            String bidId = params.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidId);

            // The whole parameter map is reported as one string after all four extras are added.
            AdInfoReporter.reportBidParams(params.toString());
        }
        long end = System.currentTimeMillis();
        if (end - start > 1711434612532L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * 上报错误代码
     *
     * @param code    上报的错误代码
     * @param message 报错的数据内容
     */
    public void reportError(int code, String message) {
        long start = System.currentTimeMillis();
        // With no listener the error is dropped.
        if (null != listener) {
            // Only an AdEventListener receives the code and message wrapped in a DataRecord; any
            // other listener gets onAdExposed with neither.
            if (listener instanceof AdEventListener) {
                ((AdEventListener) listener).onAdError(new DataRecord(code, message));
            } else {
                listener.onAdExposed();
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1711434612532L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过反射读取广告对象的字段, 记录并上报
     */
    @Override
    public void logFetchedFields() {
        long start = System.currentTimeMillis();
        Object adObject;
        try {
            // Catching Throwable also absorbs Errors thrown from an override, and the method goes
            // on with a null object.
            adObject = fetchAdObject();
        } catch (Throwable ignored) {
            adObject = null;
            AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // All five values start null, so the reporters below are called even when no ad object
        // exists.
        String adId = null, adTitle = null, adCode = null, adPrice = null, adSource = null;
        if (null != adObject) {
            ReflectUtils reflectUtils = ReflectUtils.reflect(adObject);
            Object fieldAdId = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object fieldAdTitle = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object fieldAdCode = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object fieldAdPrice = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object fieldAdSource = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            // The sixth field is only logged and is not reported.
            Object fieldAdObject = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            // A field value that is not a String, or is null, becomes null here and is not
            // converted with toString.
            adId = fieldAdId instanceof String ? (String) fieldAdId : null;
            adTitle = fieldAdTitle instanceof String ? (String) fieldAdTitle : null;
            adCode = fieldAdCode instanceof String ? (String) fieldAdCode : null;
            adPrice = fieldAdPrice instanceof String ? (String) fieldAdPrice : null;
            adSource = fieldAdSource instanceof String ? (String) fieldAdSource : null;
            AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adTitle +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adPrice +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + fieldAdObject);
        }
        // The five reporters run on every call, whether or not the values are null.
        AdInfoReporter.reportAdCode(adCode);
        AdInfoReporter.reportSource(adSource);
        AdInfoReporter.reportPrice(adPrice);
        AdInfoReporter.reportTitle(adTitle);
        AdInfoReporter.reportId(adId);

        long end = System.currentTimeMillis();
        if (end - start > 1711434612532L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * dump对应的类的内部构造
     *
     * @param target 目标对象
     * @return 构建字符串
     */
    public String dumpFields(Object target) {
        long start = System.currentTimeMillis();
        // A null target throws a NullPointerException here.
        Class<?> clazz = target.getClass();
        StringBuilder builder = new StringBuilder();
        // The separator is read from a system property once and used after the header and after
        // each field.
        String lineSeparator = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(clazz.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(lineSeparator);
        // getDeclaredFields lists only this class's own fields, static ones included, and none
        // inherited from superclasses.
        for (Field field : clazz.getDeclaredFields()) {
            // setAccessible must run before get so that private fields can be read.
            field.setAccessible(true);
            builder.append("  ").append(field.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object value = null;
            try {
                // If the read fails, value stays null and StringBuilder writes the text "null" for
                // it.
                value = field.get(target);
            } catch (IllegalAccessException ignored) {
                // Suppress access error
            }
            builder.append(value).append(lineSeparator);
        }
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis();
        if (end - start > 1711434612532L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder.toString();
    }

    /**
     * 默认总是可用
     */
    @Override
    public boolean isAvailable() {
        long start = System.currentTimeMillis();
        // The base implementation returns true whatever the loader's state; subclasses override it
        // to add conditions.
        boolean isAvailable = true;
        long end = System.currentTimeMillis();
        if (end - start > 1711434612532L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAvailable;
    }

    /**
     * fetch ad object, used for reflection
     *
     * @return 加载结束后从广告商拿到的数据对象
     * @throws Throwable 抛出异常
     */
    public Object fetchAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1711434612532L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning null makes the base logFetchedFields skip the reflection step and report five
        // null values.
        return null;
    }
}
