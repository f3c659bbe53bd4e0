/*
 * Builds analytics property objects and sends each one as an event through the SensorsData SDK.
 * Every public track method starts from buildBaseProperties and adds a numeric action code (1, 2,
 * 3, 4, 51, 53, 54 or 55) and a fixed decoded value. It then adds any popup name or button, page
 * entry and supplier detail, and finally calls sendTrack. buildBaseProperties fills in price and
 * merchant details only when goods are passed, and always adds a daily count from AppStateStore. A
 * JSONException inside a track method is swallowed, so a failed build sends nothing.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker {
    /**
     * This key is decoded once when the class loads, unlike the other keys, which are decoded at
     * each use.
     */
    public static final String PAGE_ENTRY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Popup button events use code 54 and carry the popup name and button label. No goods are
     * passed, so the daily count is the only value that comes from the base properties.
     */
    public static void trackPopupButtonClick(String activityPageEntry, String popName, String popButton) {
        try {
            JSONObject buildBaseProperties = buildBaseProperties(null);
            buildBaseProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 54);
            buildBaseProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            buildBaseProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            buildBaseProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            putPageEntryIfPresent(buildBaseProperties, activityPageEntry);
            sendTrack(buildBaseProperties);
        } catch (JSONException e) {
        }
    }

    /**
     * Page-level events with code 55 carry only the base daily count, the fixed value and an
     * optional page entry.
     */
    public static void trackPageEvent55(String activityPageEntry) {
        try {
            JSONObject buildBaseProperties = buildBaseProperties(null);
            buildBaseProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 55);
            buildBaseProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntryIfPresent(buildBaseProperties, activityPageEntry);
            sendTrack(buildBaseProperties);
        } catch (JSONException e) {
        }
    }

    /**
     * Goods events with code 2 include the price and merchant fields that buildBaseProperties
     * derives from goodConfig. A null goodConfig still sends the event, just without those fields.
     */
    public static void trackGoodsAction2(String activityPageEntry, UserDataResponse.MemberInfo.MemberGoods goodConfig) {
        try {
            JSONObject buildBaseProperties = buildBaseProperties(goodConfig);
            buildBaseProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            buildBaseProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntryIfPresent(buildBaseProperties, activityPageEntry);
            sendTrack(buildBaseProperties);
        } catch (JSONException e) {
        }
    }

    /**
     * Same as trackGoodsAction2, but with code 3.
     */
    public static void trackGoodsAction3(String activityPageEntry, UserDataResponse.MemberInfo.MemberGoods goodConfig) {
        try {
            JSONObject buildBaseProperties = buildBaseProperties(goodConfig);
            buildBaseProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            buildBaseProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntryIfPresent(buildBaseProperties, activityPageEntry);
            sendTrack(buildBaseProperties);
        } catch (JSONException e) {
        }
    }

    /**
     * Goods event with code 4, the only method here that adds the supplier return detail, which is
     * skipped when null or empty.
     */
    public static void trackGoodsAction4(String activityPageEntry, UserDataResponse.MemberInfo.MemberGoods goodConfig, String supplierReturnDetail) {
        try {
            JSONObject buildBaseProperties = buildBaseProperties(goodConfig);
            buildBaseProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            buildBaseProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntryIfPresent(buildBaseProperties, activityPageEntry);
            putSupplierReturnDetail(buildBaseProperties, supplierReturnDetail);
            sendTrack(buildBaseProperties);
        } catch (JSONException e) {
        }
    }

    /**
     * Same shape as trackPageEvent55, with code 51.
     */
    public static void trackPageEvent51(String activityPageEntry) {
        try {
            JSONObject buildBaseProperties = buildBaseProperties(null);
            buildBaseProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
            buildBaseProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntryIfPresent(buildBaseProperties, activityPageEntry);
            sendTrack(buildBaseProperties);
        } catch (JSONException e) {
        }
    }

    /**
     * Same shape as trackPageEvent55, with code 1.
     */
    public static void trackPageEvent1(String activityPageEntry) {
        try {
            JSONObject buildBaseProperties = buildBaseProperties(null);
            buildBaseProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            buildBaseProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntryIfPresent(buildBaseProperties, activityPageEntry);
            sendTrack(buildBaseProperties);
        } catch (JSONException e) {
        }
    }

    /**
     * Returns a new object on each call. The string fields firstPrice, unitPrice and timeliness
     * are parsed as BigDecimal so they are sent as numbers. A value that is not numeric is skipped
     * with a printed stack trace while the other fields still go in, and empty strings are skipped
     * before parsing.
     */
    public static JSONObject buildBaseProperties(UserDataResponse.MemberInfo.MemberGoods goodConfig) throws JSONException {
        JSONObject json = new JSONObject();
        if (goodConfig != null) {
            if (!TextUtils.isEmpty(goodConfig.firstPrice)) {
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new BigDecimal(goodConfig.firstPrice));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // The price is always written when goods are given, as 0 if the period-type-2 division
            // fails. For example, price 100 with period type 2 gives 100/24 = 4.1666..., which
            // rounds half up to 4.17.
            double priceFinal = 0;
            if (goodConfig.firstPeriodType == 2) {
                // period type 2 reports the price divided by 24
                try {
                    priceFinal = new BigDecimal(goodConfig.price).divide(new BigDecimal(24), 2, RoundingMode.HALF_UP).doubleValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                priceFinal = goodConfig.price;
            }
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), priceFinal);
            if (!TextUtils.isEmpty(goodConfig.unitPrice)) {
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new BigDecimal(goodConfig.unitPrice));
                } catch (NumberFormatException e2) {
                    e2.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(goodConfig.timeliness)) {
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new BigDecimal(goodConfig.timeliness));
                } catch (NumberFormatException e3) {
                    e3.printStackTrace();
                }
            }
            // The pay count comes from the DataCenter's current member detail and is left out when
            // no detail is loaded.
            UserDataResponse.MemberInfo.UserMemberInfo memberInfo = DataCenter.Companion.getDataCenterHolder().getResponseDetail();
            if (memberInfo != null) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), memberInfo.payTimes);
            }
            // The commodity name is put unconditionally, and org.json drops a key whose value is
            // null. mchid and merchantSubjectName are added only when non-empty.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), goodConfig.commodityName);
            if (!TextUtils.isEmpty(goodConfig.mchid)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), goodConfig.mchid);
            }
            if (!TextUtils.isEmpty(goodConfig.merchantSubjectName)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), goodConfig.merchantSubjectName);
            }
        }
        // This is added whether or not goods are passed, so every object built here carries the
        // daily count.
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppStateStore.instance.getTodayCount());
        return json;
    }

    /**
     * Popup event with code 53, carrying the popup name but no button.
     */
    public static void trackPopupEvent53(String activityPageEntry, String popName) {
        try {
            JSONObject buildBaseProperties = buildBaseProperties(null);
            buildBaseProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 53);
            buildBaseProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            buildBaseProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            putPageEntryIfPresent(buildBaseProperties, activityPageEntry);
            sendTrack(buildBaseProperties);
        } catch (JSONException e) {
        }
    }

    /**
     * Every property object goes out under the same decoded event id. The SDK call happens before
     * the feature-flag check and regardless of its result.
     */
    private static void sendTrack(final JSONObject properties) {
        String eventId = StringDecoder.decode(new byte[]{}, new byte[]{});
        SensorsDataAPI.sharedInstance().track(eventId, properties);
        if (FeatureFlags.getDeviceInfoEnabled()) {
            // the debug text is assembled here but never written anywhere
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String line = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }

    /**
     * Both helpers ignore a null properties object and a null or empty value, so callers can pass
     * optional arguments straight through.
     */
    private static void putPageEntryIfPresent(JSONObject properties, String activityPageEntry) throws JSONException {
        if (properties != null && !TextUtils.isEmpty(activityPageEntry)) {
            properties.put(PAGE_ENTRY_KEY, activityPageEntry);
        }
    }

    private static void putSupplierReturnDetail(JSONObject properties, String supplierReturnDetail) throws JSONException {
        if (properties != null && !TextUtils.isEmpty(supplierReturnDetail)) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), supplierReturnDetail);
        }
    }
}
