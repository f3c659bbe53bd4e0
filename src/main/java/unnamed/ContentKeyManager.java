/*
 * A lazily created singleton that holds content keys for each platform and type: app key, secure
 * key, partner and app ID. The keys are read as JSON from an MMKV store when the instance is built
 * and then kept in memory. Each getter looks up the entry under the platform joined to the type.
 * If the entry or the wanted field is missing or empty, it returns the caller's default. update
 * replaces the map in memory and writes it back as JSON, so the next construction reads the same
 * data.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.content.base.model.ContentPlatform;
import com.talratra.guang.content.base.model.ContentPlatformKey;
import com.talratra.guang.content.base.model.ContentPlatformType;

import java.util.Map;

/**
 * @description 内容平台 appKey 管理器
 */
public final class ContentKeyManager {


    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile ContentKeyManager instance;

    public static ContentKeyManager getInstance() {
        long start = System.currentTimeMillis();
        try {
            // The outer check skips the lock once the instance exists. The inner check stops two
            // racing threads from each building one.
            if (instance == null) {
                synchronized (ContentKeyManager.class) {
                    if (instance == null) {
                        instance = new ContentKeyManager();
                    }
                }
            }
            return instance;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434617416L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Opened once in the constructor and reused by update for writes.
     */
    private final MMKV kv;

    /**
     * Keyed by platform followed by type with no separator, so platform "a" and type "b" look up
     * "ab". The map can be null after parsing, and every getter treats null as having no entries.
     */
    private Map<String, ContentPlatformKey> keys;

    private ContentKeyManager() {
        // 初始化
        kv = StoreUtils.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 读取数据
        String keysString = kv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // fastjson parses the string using the Type taken from a Gson TypeToken, which keeps the
        // generic Map value type.
        keys = JSON.parseObject(keysString, new TypeToken<Map<String, ContentPlatformKey>>() {
        }.getType());
    }

    /**
     * 获取应用密钥
     *
     * @param platform     渠道
     * @param type         内容类型
     * @param defaultValue 默认值
     * @return 应用密钥
     */
    public String getAppKey(@ContentPlatform String platform, @ContentPlatformType String type, String defaultValue) {
        long start = System.currentTimeMillis();
        // A null map gives a null entry, which falls through to defaultValue.
        ContentPlatformKey platformKey = keys == null ? null : keys.get(platform + type);
        // An entry whose appKey is null or empty also returns defaultValue rather than the empty
        // string.
        if (platformKey != null && !TextUtils.isEmpty(platformKey.appKey)) {
            String appKey = platformKey.appKey;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434617416L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appKey;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434617416L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultValue;
    }

    /**
     * 获取应用安全密钥
     *
     * @param platform     渠道
     * @param type         内容类型
     * @param defaultValue 默认值
     * @return 应用安全密钥
     */
    public String getAppSecureKey(@ContentPlatform String platform, @ContentPlatformType String type, String defaultValue) {
        long start = System.currentTimeMillis();
        ContentPlatformKey platformKey = keys == null ? null : keys.get(platform + type);
        // Same lookup as getAppKey, but the fallback depends on appSecureKey being non-empty.
        if (platformKey != null && !TextUtils.isEmpty(platformKey.appSecureKey)) {
            String appSecureKey = platformKey.appSecureKey;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434617416L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appSecureKey;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434617416L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultValue;
    }

    /**
     * Same lookup and fallback as getAppKey, reading appPartner instead.
     */
    public String getAppPartner(@ContentPlatform String platform, @ContentPlatformType String type, String defaultValue) {
        long start = System.currentTimeMillis();
        ContentPlatformKey platformKey = keys == null ? null : keys.get(platform + type);
        if (platformKey != null && !TextUtils.isEmpty(platformKey.appPartner)) {
            String appPartner = platformKey.appPartner;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434617416L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appPartner;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434617416L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultValue;
    }

    /**
     * Same lookup and fallback as getAppKey, reading appId instead.
     */
    public String getAppId(@ContentPlatform String platform, @ContentPlatformType String type, String defaultValue) {
        long start = System.currentTimeMillis();
        ContentPlatformKey platformKey = keys == null ? null : keys.get(platform + type);
        if (platformKey != null && !TextUtils.isEmpty(platformKey.appId)) {
            String appId = platformKey.appId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434617416L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appId;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434617416L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultValue;
    }

    public void update(Map<String, ContentPlatformKey> keys) {
        long start = System.currentTimeMillis();
        // Getters see the new map at once, before the store write below finishes.
        this.keys = keys;
        kv.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(keys));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434617416L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
