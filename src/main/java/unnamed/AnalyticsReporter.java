/*
 * Builds Sensors Analytics payloads for the search flow and sends them. Each public track method
 * starts from buildBaseProperties, which copies the ticket count, balance and source type from the
 * DataCenter cache. It then adds an integer code from 1 to 4 that identifies the call, a fixed
 * decoded key/value pair and any caller arguments, and passes the object to sendTrack. A
 * JSONException anywhere in that chain is swallowed, so a failed build sends no event and the
 * caller is never told.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策事件上报管理器
 * 负责处理搜索相关的事件上报
 */
public class AnalyticsReporter {

    /**
     * 上报搜索开始事件
     */
    public static void trackSearchStart() {
        try {
            JSONObject properties = buildBaseProperties();
            // The integer code 1 marks this call; the cancel, source and result calls put 2, 3 and
            // 4 in the matching position.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Reached only if every put succeeded; a JSONException above skips sending entirely.
            sendTrack(properties);
        } catch (JSONException e) {
            // 忽略异常
        }
    }

    /**
     * 上报搜索取消事件
     */
    public static void trackSearchCancel() {
        try {
            JSONObject properties = buildBaseProperties();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            sendTrack(properties);
        } catch (JSONException e) {
            // 忽略异常
        }
    }

    /**
     * 上报搜索来源事件
     *
     * @param searchKeywords 搜索关键词
     * @param searchSource   来源区域标识
     */
    public static void trackSearchSource(String searchKeywords, String searchSource) {
        try {
            JSONObject properties = buildBaseProperties();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Keywords and source are passed through unchanged; a null argument makes
            // JSONObject.put drop that key rather than fail.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchKeywords);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchSource);
            sendTrack(properties);
        } catch (JSONException e) {
            // 忽略异常
        }
    }

    /**
     * 上报搜索结果事件
     *
     * @param searchKeywords  搜索关键词
     * @param searchSource    来源区域标识
     * @param searchResultNum 结果数量
     */
    public static void trackSearchResult(String searchKeywords, String searchSource, int searchResultNum) {
        try {
            JSONObject properties = buildBaseProperties();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchKeywords);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchSource);
            // The count goes in as an int, so a search with no hits still reports 0 rather than
            // omitting the key.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchResultNum);
            sendTrack(properties);
        } catch (JSONException e) {
            // 忽略异常
        }
    }

    /**
     * 构建基础属性
     */
    private static JSONObject buildBaseProperties() throws JSONException {
        JSONObject properties = new JSONObject();

        // When this lookup returns null the object stays empty, and events are still sent without
        // these fields.
        UserDataResponse data = DataCenter.Companion.getDataCenter().getDramaIndexByCache();
        if (data != null) {
            int currMovieTicket = data.currMovieTicket;
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currMovieTicket);

            UserDataResponse.BalanceInfo balanceInfo = data.balanceInfo;
            // Balance is added only when balanceInfo exists; otherwise the key is absent rather
            // than 0.
            if (balanceInfo != null) {
                double balance = balanceInfo.balance;
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), balance);
            }

            // Whether dramaSourceType is included depends on userStatisticalData being non-null,
            // not on the source type value itself.
            if (data.userStatisticalData != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data.dramaSourceType);
            }
        }

        return properties;
    }

    /**
     * 发送事件
     *
     * @param properties 事件属性
     */
    private static void sendTrack(final JSONObject properties) {
        // Every call is sent under the same decoded event name, so the integer code added by the
        // callers is what tells the events apart.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);

        // The properties are formatted with JsonUtils.formatJson only when this flag is on, so the
        // formatting cost is skipped otherwise.
        if (FeatureFlags.getDeviceInfoEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }
}
