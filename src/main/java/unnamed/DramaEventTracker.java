/*
 * Builds analytics property objects for drama-related events and sends each one through
 * SensorsDataAPI. Each tracker that builds properties calls buildEventObject with its own event
 * number. That method first collects drama fields and cached user data through
 * buildDramaProperties, then adds the module, order and keyword fields. The tracker appends its
 * own extra keys and passes the object to sendTrack, and a JSONException anywhere in that chain
 * drops the event without reporting it. Track50Data and Track51Data bundle popup arguments for
 * sendTrack50 and sendTrack51, and the short methods at the end forward to the numbered trackers.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 剧集事件追踪工具类，统一构建短剧相关的事件属性并通过神策上报
 */
public class DramaEventTracker {

    /**
     * <p>上报 event_53</p>
     *
     * @param dramaItem      剧集对象
     * @param moduleName     所属模块名称
     * @param moduleOrder    所属模块序号
     * @param searchKeywords 搜索关键词
     */
    public static void trackEvent53(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        // The catch covers only JSONException, which JSONObject.put raises for a null key or a
        // non-finite number; on such a failure nothing is sent, and other runtime exceptions still
        // reach the caller.
        try {
            // Event number 53 becomes the integer state value, stored beside the decoded state
            // text and on top of the drama and user fields.
            JSONObject props = buildEventObject(53, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            // sendTrack is reached only when every put has succeeded, so a half-built object is
            // never reported.
            sendTrack(props);
        } catch (JSONException e) {
            // 忽略
        }
    }

    /**
     * <p>上报弹窗相关的 event_51</p>
     *
     * @param dramaItem      剧集对象
     * @param moduleName     所属模块名称
     * @param moduleOrder    所属模块序号
     * @param searchKeywords 搜索关键词
     * @param popName        弹窗名称
     * @param popButton      弹窗按钮
     */
    public static void trackEvent51Pop(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords,
                                       String popName, String popButton) {
        try {
            // Same shape as the other trackers, with 51 as the state value; the popup keys are
            // added after the shared fields.
            JSONObject props = buildEventObject(51, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            // With Android's org.json a null value removes the key instead of storing it, so a
            // null popName or popButton leaves that property out of the event.
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            sendTrack(props);
        } catch (JSONException e) {
            // 忽略
        }
    }

    /**
     * <p>红包气泡 event_7</p>
     *
     * @param dramaItem             剧集对象
     * @param moduleName            所属模块名称
     * @param moduleOrder           所属模块序号
     * @param searchKeywords        搜索关键词
     * @param floatingRedpacketType 红包气泡类型
     * @param redpacketPrice        红包金额
     */
    public static void trackRedpacketFloating(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords
            , String floatingRedpacketType, String redpacketPrice) {
        try {
            // Event 7 starts from the same shared fields before the red packet pair is added.
            JSONObject props = buildEventObject(7, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            // redpacketPrice and floatingRedpacketType are stored as the caller's strings without
            // parsing, so their formatting is whatever the caller passed.
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), redpacketPrice);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), floatingRedpacketType);
            sendTrack(props);
        } catch (JSONException e) {
            // 忽略
        }
    }


    /**
     * Returns a fresh object on each call, so callers can add keys without touching shared state.
     * It holds drama fields and, only when cached user data exists, the user's tickets, balance,
     * viewing counts, experience and level. Episode number and operate mode come from DataCenter
     * and are added only when positive.
     */
    private static JSONObject buildDramaProperties(DramaItem dramaItem) throws JSONException {
        JSONObject props = new JSONObject();
        // A null dramaItem yields an empty object and also skips the DataCenter lookups below.
        // buildEventObject still adds its five fields, so the event carries only those plus the
        // caller's extras.
        if (dramaItem == null) return props;
        // The heat number is converted to text with String.valueOf, so 1200 is sent as "1200". The
        // getters that follow are put with whatever type they return.
        props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(dramaItem.getHeatNum()));
        props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.getDramaId());
        props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.getEpisodeCount());
        // The title is added only when gzdpDrama exists; otherwise the key is absent rather than
        // empty.
        if (dramaItem.gzdpDrama != null) {
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.gzdpDrama.title);
        }
        props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.getHeatType());
        // 优先级标识
        if (dramaItem.dramaSourceType == DataCenter.DRAMA_SOURCE_TYPE_1) {
            // For source type 1 a fixed decoded key and value pair is written.
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The two source checks are independent ifs. A dramaSourceType that matches neither
        // DataCenter constant adds no priority field.
        if (dramaItem.dramaSourceType == DataCenter.DRAMA_SOURCE_TYPE_2) {
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 用户信息（可为空）
        DataCenter dataCenter = DataCenter.Companion.getInstance();
        // getDramaIndexByCache reads only the cached response. When it returns null, the whole
        // block below is skipped.
        UserDataResponse userDataResponseBean = dataCenter.getDramaIndexByCache();
        if (userDataResponseBean != null) {
            // The current movie ticket count is an int and is put unchanged.
            int currMovieTicket = userDataResponseBean.currMovieTicket;
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currMovieTicket);

            // The balance is added only when balanceInfo is non-null, and it passes through
            // DecimalMath.formatWithPattern, so the event carries that method's result rather than
            // the raw double.
            UserDataResponse.BalanceInfo balanceInfo = userDataResponseBean.balanceInfo;
            if (balanceInfo != null) {
                double balance = balanceInfo.balance;
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DecimalMath.formatWithPattern(balance));
            }

            // dramaCount and episodeCount are added or left out together, depending on
            // userStatisticalData.
            if (userDataResponseBean.userStatisticalData != null) {
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userDataResponseBean.userStatisticalData.dramaCount);
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userDataResponseBean.userStatisticalData.episodeCount);
            }
            // userExp and userLevel are written whenever the cached response exists, whether or
            // not the nested objects above were present.
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userDataResponseBean.userExp);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userDataResponseBean.userLevel);
            // The finished-episode count and the highest finished episode come from dramaItem
            // itself. Because they sit inside the cache check, they are missing whenever no cached
            // user data exists.
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.countFinishedEpisodes());
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.maxFinishedEpisode());

            // localTag is added only when non-empty; TextUtils.isEmpty treats null and "" alike.
            String localTag = dramaItem.localTag;
            if (!TextUtils.isEmpty(localTag)) {
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), localTag);
            }
        }

        // This runs whether or not user data was cached. The number comes from DataCenter and is
        // written only when above 0, so a result of 0 or -1 leaves the key out.
        int episodeNumber = DataCenter.Companion.getInstance().resolveEpisodeNumber(dramaItem);
        if (episodeNumber > 0) {
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), episodeNumber);
        }

        // Operate mode follows the same rule: a value of 2 is written, and 0 is dropped.
        int operateModeValue = DataCenter.Companion.getInstance().getOperateModeValue();
        if (operateModeValue > 0) {
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), operateModeValue);
        }
        return props;
    }

    /**
     * <p>上报 event_57</p>
     *
     * @param dramaItem      剧集对象
     * @param moduleName     所属模块名称
     * @param moduleOrder    所属模块序号
     * @param searchKeywords 搜索关键词
     */
    public static void trackEvent57(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            // Event 57 sends only the shared fields.
            JSONObject props = buildEventObject(57, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendTrack(props);
        } catch (JSONException e) {
            // 忽略
        }
    }

    /**
     * <p>上报带 ecpm 的弹窗 event_51</p>
     *
     * @param dramaItem      剧集对象
     * @param moduleName     所属模块名称
     * @param moduleOrder    所属模块序号
     * @param searchKeywords 搜索关键词
     * @param popName        弹窗名称
     * @param popButton      弹窗按钮
     * @param ecpm           广告 ecpm
     */
    public static void trackEvent51Ecpm(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords,
                                        String popName, String popButton, String ecpm) {
        try {
            // Event 51 again, like trackEvent51Pop, with an ecpm key added after the popup name
            // and button.
            JSONObject props = buildEventObject(51, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            // Here ecpm is a string, unlike the double in trackAdEcpm, so put performs no
            // finite-number check on it.
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            sendTrack(props);
        } catch (JSONException e) {
            // 忽略
        }
    }

    /**
     * <p>上报观看时长 event_4</p>
     *
     * @param dramaItem      剧集对象
     * @param moduleName     所属模块名称
     * @param moduleOrder    所属模块序号
     * @param searchKeywords 搜索关键词
     * @param viewTime       观看时长
     */
    public static void trackViewDuration(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, long viewTime) {
        try {
            // Event 4 adds one numeric field after the shared ones.
            JSONObject props = buildEventObject(4, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            // viewTime is put as a long with no unit conversion, so it stays in whatever unit the
            // caller measured.
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), viewTime);
            sendTrack(props);
        } catch (JSONException e) {
            // 忽略
        }
    }

    /**
     * Builds on buildDramaProperties and adds the five common fields in the same order for every
     * event. activityStateValue is the number each tracker passes; for example, trackAdEcpm passes
     * 9 and trackQuitState passes 52.
     */
    private static JSONObject buildEventObject(int activityStateValue, String activityState, String moduleName, int moduleOrder,
                                               String searchKeywords,
                                               DramaItem dramaItem) throws JSONException {
        final JSONObject props = buildDramaProperties(dramaItem);
        // These puts come after the drama fields, so any key they shared with those fields would
        // keep the value written here.
        props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);
        props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName);
        props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), moduleOrder);
        // trackEvent1 and trackEvent2 pass null here. With Android's org.json that removes the
        // key, so those events carry no keyword property.
        props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchKeywords);
        return props;
    }

    /**
     * <p>上报广告 ecpm event_9</p>
     *
     * @param dramaItem      剧集对象
     * @param moduleName     所属模块名称
     * @param moduleOrder    所属模块序号
     * @param searchKeywords 搜索关键词
     * @param adEcpmNumber   广告 ecpm 数值
     */
    public static void trackAdEcpm(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, double adEcpmNumber) {
        try {
            // Event 9 carries the numeric ecpm value.
            JSONObject props = buildEventObject(9, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            // adEcpmNumber is a double. JSONObject.put rejects NaN and infinity with
            // JSONException, which the catch swallows, so such a value drops the whole event.
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adEcpmNumber);
            sendTrack(props);
        } catch (JSONException e) {
            // 忽略
        }
    }

    /**
     * <p>上报 event_54</p>
     *
     * @param dramaItem      剧集对象
     * @param moduleName     所属模块名称
     * @param moduleOrder    所属模块序号
     * @param searchKeywords 搜索关键词
     */
    public static void trackEvent54(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            // Event 54 sends only the shared fields.
            JSONObject props = buildEventObject(54, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendTrack(props);
        } catch (JSONException e) {
            // 忽略
        }
    }

    /**
     * <p>上报 event_1</p>
     *
     * @param dramaItem   剧集对象
     * @param moduleName  所属模块名称
     * @param moduleOrder 所属模块序号
     */
    public static void trackEvent1(DramaItem dramaItem, String moduleName, int moduleOrder) {
        try {
            // Event 1 has no keyword parameter and passes null in its place.
            JSONObject props = buildEventObject(1, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, null, dramaItem);
            sendTrack(props);
        } catch (JSONException e) {
            // 忽略
        }
    }

    /**
     * <p>上报带选集序号的 event_5</p>
     *
     * @param dramaItem      剧集对象
     * @param moduleName     所属模块名称
     * @param moduleOrder    所属模块序号
     * @param searchKeywords 搜索关键词
     */
    public static void trackEvent5(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            // Event 5 adds the episode position after the shared fields.
            JSONObject props = buildEventObject(5, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            // localIndex is read from dramaItem with no null check, so this tracker needs a
            // non-null dramaItem. A null one throws NullPointerException, which the JSONException
            // catch does not handle.
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.localIndex);
            sendTrack(props);
        } catch (JSONException e) {
            // 忽略
        }
    }

    /**
     * <p>上报退出状态 event_52</p>
     *
     * @param dramaItem      剧集对象
     * @param moduleName     所属模块名称
     * @param moduleOrder    所属模块序号
     * @param searchKeywords 搜索关键词
     * @param quitState      退出状态
     */
    public static void trackQuitState(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, String quitState) {
        try {
            // Event 52 adds the quit state string as given.
            JSONObject props = buildEventObject(52, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), quitState);
            sendTrack(props);
        } catch (JSONException e) {
            // 忽略
        }
    }

    /**
     * <p>上报 event_3</p>
     *
     * @param dramaItem      剧集对象
     * @param moduleName     所属模块名称
     * @param moduleOrder    所属模块序号
     * @param searchKeywords 搜索关键词
     */
    public static void trackEvent3(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            // Event 3 sends only the shared fields.
            JSONObject props = buildEventObject(3, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendTrack(props);
        } catch (JSONException e) {
            // 忽略
        }
    }

    /**
     * <p>上报 event_8</p>
     *
     * @param dramaItem      剧集对象
     * @param moduleName     所属模块名称
     * @param moduleOrder    所属模块序号
     * @param searchKeywords 搜索关键词
     */
    public static void trackEvent8(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            // Event 8 sends only the shared fields.
            JSONObject props = buildEventObject(8, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendTrack(props);
        } catch (JSONException e) {
            // 忽略
        }
    }

    /**
     * <p>上报弹窗 event_51</p>
     */
    public static void sendTrack51(Track51Data track51Data) {
        // track51Data must be non-null, because reading its fields throws NullPointerException,
        // and the catch handles only JSONException.
        try {
            String moduleName = track51Data.moduleName;
            int moduleOrder = track51Data.moduleOrder;
            String searchKeywords = track51Data.searchKeywords;
            DramaItem dramaItem = track51Data.dramaItem;
            String popupName = track51Data.popName;
            String popupAction = track51Data.extraInfo;
            boolean triggered = track51Data.enabled;
            int thresholdVolume = track51Data.count;
            String tag = track51Data.tag;
            // Event 51 built from the holder's fields, with the same shared fields as
            // trackEvent51Pop.
            JSONObject props = buildEventObject(51, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popupName);
            // tag is written every time. The copy constructor does not fill it, so it stays null
            // unless assigned afterwards, and a null value leaves the key out.
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
            // extraInfo is added only when non-empty, so an empty string and null both leave it
            // out.
            if (!TextUtils.isEmpty(popupAction)) {
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popupAction);
            }
            // enabled and count are primitives, so both keys are always present, as false and 0
            // when the holder never set them.
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), triggered);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thresholdVolume);
            sendTrack(props);
        } catch (JSONException e) {
            // 忽略
        }
    }

    /**
     * <p>上报影券变动 event_6</p>
     *
     * @param dramaItem              剧集对象
     * @param moduleName             所属模块名称
     * @param moduleOrder            所属模块序号
     * @param searchKeywords         搜索关键词
     * @param movieTicketBalanceBean 影券变动内容，为空时不附带
     */
    public static void trackMovieTicketBalance(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords
            , UserData movieTicketBalanceBean) {
        try {
            JSONObject props = buildEventObject(6, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            // A null movieTicketBalanceBean sends the event with only the shared fields.
            if (movieTicketBalanceBean != null) {
                // 值为 -1 的项不上报
                if (movieTicketBalanceBean.awardMovieTicket != -1) {
                    // Each award is checked against -1 separately. For example, ticket 5, balance
                    // -1 and exp 0 add the ticket and exp keys and skip balance, since 0 is not
                    // the skip value.
                    props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), movieTicketBalanceBean.awardMovieTicket);
                }
                if (movieTicketBalanceBean.awardBalance != -1) {
                    props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), movieTicketBalanceBean.awardBalance);
                }
                if (movieTicketBalanceBean.awardExp != -1) {
                    props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), movieTicketBalanceBean.awardExp);
                }
            }
            // The event is still sent when all three awards were -1 and no award key was added.
            sendTrack(props);
        } catch (JSONException e) {
            // 忽略
        }
    }

    /**
     * <p>上报弹窗 event_50</p>
     */
    public static void sendTrack50(Track50Data track50Data) {
        try {
            // Same path as sendTrack51 but with event 50 and no tag. A null track50Data throws
            // NullPointerException here, outside what the catch handles.
            String moduleName = track50Data.moduleName;
            int moduleOrder = track50Data.moduleOrder;
            String searchKeywords = track50Data.searchKeywords;
            DramaItem dramaItem = track50Data.dramaItem;
            String popupName = track50Data.popName;
            String popupAction = track50Data.extraInfo;
            boolean sceneTriggered = track50Data.enabled;
            int thresholdVolume = track50Data.count;

            JSONObject props = buildEventObject(50, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popupName);
            // As in sendTrack51, an empty or null extraInfo is left out.
            if (!TextUtils.isEmpty(popupAction)) {
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popupAction);
            }
            // The boolean and int are always written, defaulting to false and 0.
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneTriggered);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thresholdVolume);
            sendTrack(props);
        } catch (JSONException e) {
            // 忽略
        }
    }

    /**
     * <p>上报 event_56</p>
     *
     * @param dramaItem      剧集对象
     * @param moduleName     所属模块名称
     * @param moduleOrder    所属模块序号
     * @param searchKeywords 搜索关键词
     */
    public static void trackEvent56(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            // Event 56 sends only the shared fields.
            JSONObject props = buildEventObject(56, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendTrack(props);
        } catch (JSONException e) {
            // 忽略
        }
    }

    /**
     * <p>上报 event_2</p>
     *
     * @param dramaItem   剧集对象
     * @param moduleName  所属模块名称
     * @param moduleOrder 所属模块序号
     */
    public static void trackEvent2(DramaItem dramaItem, String moduleName, int moduleOrder) {
        try {
            // Event 2 also passes null keywords, so its event has no keyword key.
            JSONObject props = buildEventObject(2, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, null, dramaItem);
            sendTrack(props);
        } catch (JSONException e) {
            // 忽略
        }
    }

    /**
     * <p>上报带 ecpm 的弹窗 event_50</p>
     *
     * @param dramaItem      剧集对象
     * @param moduleName     所属模块名称
     * @param moduleOrder    所属模块序号
     * @param searchKeywords 搜索关键词
     * @param popName        弹窗名称
     * @param ecpm           广告 ecpm
     */
    public static void trackEvent50Ecpm(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords,
                                        String popName, String ecpm) {
        try {
            // Event 50 with the popup name and a string ecpm, in that order.
            JSONObject props = buildEventObject(50, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            sendTrack(props);
        } catch (JSONException e) {
            // 忽略
        }
    }

    // ========== 核心能力 ==========
    private static void sendTrack(final JSONObject properties) {
        // The track call uses the same StringDecoder arguments for every event, so the event name
        // does not change with the event number. The state fields added by buildEventObject are
        // what tell events apart.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        // Reporting happens before this check and does not depend on FeatureFlags. The flag only
        // gates formatting the properties with JsonUtils.formatJson behind a decoded prefix.
        if (FeatureFlags.getDeviceInfoEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String flag = StringDecoder.decode(new byte[]{}, new byte[]{});
            // properties.toString() is taken after track has already been called on the same
            // object.
            String msg = flag + JsonUtils.formatJson(properties.toString());
        }
    }

    /**
     * <p>上报 event_58</p>
     */
    public static void trackEvent58(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            // Event 58 sends only the shared fields.
            JSONObject props = buildEventObject(58, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendTrack(props);
        } catch (JSONException e) {
            // 忽略
        }
    }

    /**
     * <p>上报弹窗 event_50</p>
     */
    public static void trackEvent50Pop(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords
            , String popName) {
        try {
            // Event 50 with only the popup name added. trackClose and trackAppViewScreen both
            // reach it.
            JSONObject props = buildEventObject(50, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            sendTrack(props);
        } catch (JSONException e) {
            // 忽略
        }
    }

    /**
     * <p>上报 event_59</p>
     */
    public static void trackEvent59(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            // Event 59 sends only the shared fields.
            JSONObject props = buildEventObject(59, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendTrack(props);
        } catch (JSONException e) {
            // 忽略
        }
    }

    /**
     * Mutable holder for the arguments of sendTrack50. Unset reference fields stay null and unset
     * primitives stay false or 0, and sendTrack50 writes the boolean and int regardless.
     */
    public static class Track50Data {
        public DramaItem dramaItem;
        public String moduleName;
        public int moduleOrder;
        public String searchKeywords;
        public String popName;
        public String extraInfo;
        public boolean enabled;
        public int count;
    }

    /**
     * Adds tag for sendTrack51. One filled Track50Data can feed both popup events by wrapping it
     * here.
     */
    public static class Track51Data extends Track50Data {
        public String tag;

        /**
         * Copies all eight inherited fields from the given holder but not tag. A null track50Data
         * throws NullPointerException on the first read.
         */
        public Track51Data(Track50Data track50Data) {
            dramaItem = track50Data.dramaItem;
            moduleName = track50Data.moduleName;
            moduleOrder = track50Data.moduleOrder;
            searchKeywords = track50Data.searchKeywords;
            popName = track50Data.popName;
            extraInfo = track50Data.extraInfo;
            enabled = track50Data.enabled;
            count = track50Data.count;
        }
    }

    // The names the pages report under, joined to the numbered events of the same form:
    // a drama shown in a module (event_1), a drama clicked (event_2), a popup shown (event_50) or clicked (event_51).
    public static void trackModuleShow(DramaItem dramaItem, String moduleName, int moduleOrder) { trackEvent1(dramaItem, moduleName, moduleOrder); }
    /**
     * trackSwitch makes the same call as trackModuleShow, so the reported properties cannot show
     * which of the two was used.
     */
    public static void trackSwitch(DramaItem dramaItem, String moduleName, int moduleOrder) { trackEvent1(dramaItem, moduleName, moduleOrder); }
    /**
     * This three-argument trackClick and the next three methods all forward to event 2 with
     * identical arguments, so their reports are indistinguishable.
     */
    public static void trackClick(DramaItem dramaItem, String moduleName, int moduleOrder) { trackEvent2(dramaItem, moduleName, moduleOrder); }
    public static void trackDrama(DramaItem dramaItem, String moduleName, int moduleOrder) { trackEvent2(dramaItem, moduleName, moduleOrder); }
    public static void trackDramaClick(DramaItem dramaItem, String moduleName, int moduleOrder) { trackEvent2(dramaItem, moduleName, moduleOrder); }
    public static void trackItemClick(DramaItem dramaItem, String moduleName, int moduleOrder) { trackEvent2(dramaItem, moduleName, moduleOrder); }
    /**
     * trackClose and trackAppViewScreen both report event 50 through trackEvent50Pop, with the
     * popup name as the only extra.
     */
    public static void trackClose(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, String popName) {
        trackEvent50Pop(dramaItem, moduleName, moduleOrder, searchKeywords, popName);
    }
    public static void trackAppViewScreen(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, String popName) {
        trackEvent50Pop(dramaItem, moduleName, moduleOrder, searchKeywords, popName);
    }
    /**
     * This six-argument overload sends event 51 with popup name and button, whereas the
     * three-argument trackClick sends event 2.
     */
    public static void trackClick(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, String popName, String popButton) {
        trackEvent51Pop(dramaItem, moduleName, moduleOrder, searchKeywords, popName, popButton);
    }
    /**
     * trackShowWithExtras also sends event 51, with the same fields as the six-argument
     * trackClick.
     */
    public static void trackShowWithExtras(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, String popName, String popButton) {
        trackEvent51Pop(dramaItem, moduleName, moduleOrder, searchKeywords, popName, popButton);
    }
}
