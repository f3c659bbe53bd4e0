/*
 * Turns org.json objects into AdConfig5, AdInfo3 and StringListConfig instances. parseBaseConfig
 * and parseExtendedConfig both call fillBaseConfig for the shared fields, which uses
 * parseSubConfig for a nested object and parseStringList for arrays; parseExtendedConfig then adds
 * its own fields to the same AdInfo3, so AdInfo3 must be assignable to AdConfig5.
 * parseResultBundle parses raw text itself and fills three lists. Each public parser logs its
 * result, serialized with fastjson, when AppInitializer2.isDebugEnabled() is true, and every
 * method reports its elapsed time through printTimeIfSlow.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON解析工具类：解析基础配置、扩展配置、子配置以及字符串列表配置。
 */
public class JsonParser2 {

    // -------------------------- 基础配置解析（核心方法） --------------------------
    /**
     * 填充通用配置字段（扩展配置同样复用）
     */
    private static void fillBaseConfig(AdConfig5 config, JSONObject json) {
        long startMs = System.currentTimeMillis();
        // A null json leaves every field of config at the value it already had.
        if (json == null) {
            printTimeIfSlow(startMs);
            return;
        }

        // optString returns an empty string rather than null when the key is absent, so
        // placementId is not null after a missing key.
        config.placementId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Missing keys fall back to the defaults given in these calls: autoPlay true, priority 0,
        // maxCount 1, loaded false, preload false.
        config.autoPlay = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        config.priority = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        config.maxCount = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        // optJSONObject yields null for a missing or non-object value, and parseSubConfig passes
        // that null through, so adInfo may be null.
        config.adInfo = parseSubConfig(json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
        config.loaded = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        config.slotId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        config.preload = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // 复用工具方法：解析数组（统一空值处理）
        config.tags = parseStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        config.lastUpdateTime = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);

        printTimeIfSlow(startMs);
    }

    /**
     * 解析扩展配置（调用基础配置解析，补充扩展字段）
     */
    public static AdInfo3 parseExtendedConfig(JSONObject json) {
        long startMs = System.currentTimeMillis();
        // Unlike parseSubConfig, a null json still returns a new AdInfo3, with the defaults of its
        // constructor.
        AdInfo3 config = new AdInfo3();
        if (json != null) {
            // 1. 先填充基础配置（复用通用逻辑）
            fillBaseConfig(config, json);

            // 2. 补充扩展配置专属字段
            config.expired = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            config.title = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.detail = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.description = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.subtitle = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.enabled4 = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            config.clickable = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            // 仅当键存在时才覆盖时间戳
            if (json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Without the has check, optLong would reset timestamp to 0 for a missing key; the
                // guard keeps the value AdInfo3 already held, since fillBaseConfig does not set
                // timestamp.
                config.timestamp = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            }
            config.visible = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            config.iconUrl = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.imageUrl = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 复用工具方法：解析第二组标签
            config.tags2 = parseStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            config.landingUrl = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.token = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Serializing the whole config with JSON.toJSONString only runs in debug mode, so the cost
        // is avoided otherwise.
        if (AppInitializer2.isDebugEnabled()) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(config));
        }

        printTimeIfSlow(startMs);
        return config;
    }

    /**
     * 解析子配置，json为null时返回null
     */
    private static Snapshot parseSubConfig(JSONObject json) {
        long startMs = System.currentTimeMillis();
        // Null input returns null instead of an empty Snapshot, so callers of fillBaseConfig must
        // treat adInfo as optional.
        if (json == null) {
            printTimeIfSlow(startMs);
            return null;
        }
        Snapshot snapshot = new Snapshot();
        snapshot.enabled = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        snapshot.timestamp = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        printTimeIfSlow(startMs);
        return snapshot;
    }

    /**
     * 解析基础配置（对外暴露）
     */
    public static AdConfig5 parseBaseConfig(JSONObject json) {
        long startMs = System.currentTimeMillis();
        AdConfig5 config = new AdConfig5();
        // fillBaseConfig returns early on a null json, so this method returns a non-null AdConfig5
        // for any input.
        fillBaseConfig(config, json);

        if (AppInitializer2.isDebugEnabled()) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(config));
        }

        printTimeIfSlow(startMs);
        return config;
    }

    // -------------------------- 工具方法 --------------------------
    /**
     * 通用数组解析：统一处理空数组和空字符串
     * @param jsonArray JSON数组
     * @return 解析后的非空字符串列表（永不返回null）
     */
    private static List<String> parseStringList(JSONArray jsonArray) {
        long startMs = System.currentTimeMillis();
        List<String> list = new ArrayList<>();
        // Example: an array holding "a", "", "b", "a" yields [a, b, a], with empty strings dropped
        // and duplicates kept in order; a null or empty array gives an empty list, never null.
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                String value = jsonArray.optString(i);
                if (!TextUtils.isEmpty(value)) {
                    list.add(value);
                }
            }
        }
        printTimeIfSlow(startMs);
        return list;
    }

    /**
     * 工具方法：打印耗时（统一耗时阈值）
     */
    private static void printTimeIfSlow(long startMs) {
        // The elapsed time is compared with a fixed threshold, and output happens only when it is
        // exceeded; the method has no other effect.
        long duration = System.currentTimeMillis() - startMs;
        if (duration > 1711434612373L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 解析包含三个字符串列表的配置，输入为空时返回null
     */
    public static StringListConfig parseResultBundle(String jsonStr) {
        long startMs = System.currentTimeMillis();
        // TextUtils.isEmpty treats both null and "" as empty, so either returns null before a
        // bundle is created.
        if (TextUtils.isEmpty(jsonStr)) {
            printTimeIfSlow(startMs);
            return null;
        }

        StringListConfig bundle = new StringListConfig();
        try {
            // Malformed text throws JSONException here. The catch prints the stack trace, and the
            // method still returns the bundle with whatever list values StringListConfig starts
            // with.
            JSONObject json = new JSONObject(jsonStr);
            // 复用通用数组解析方法
            bundle.keepList = parseStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            bundle.includeList = parseStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            bundle.excludeList = parseStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The debug log also runs after a parse failure, serializing the partly filled bundle.
        if (AppInitializer2.isDebugEnabled()) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(bundle));
        }
        printTimeIfSlow(startMs);
        return bundle;
    }


}
