/*
 * Builds network requests for a content configuration and for a per-platform key table, turning
 * their responses into a ContentConfig or a map of ContentPlatformKey. The static update posts
 * work through ThreadUtils4, starts a key request on a new controller and hands the parsed map to
 * ContentKeyManager. Each getter builds an AdLoader2 with newContentRequest, attaches a Converter2
 * through parse and returns the request for the caller to start, as update does with
 * startRequest(). The config path reads the shared fields mUrl and mSessionId when its callbacks
 * run, so setSessionId affects reports made after it is called.
 */
package com.talratra.guang.content.base.network;

import com.android.volley.Response;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentPlatformKey;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdLoader2;
import unnamed.AdCrypto;
import unnamed.AdReportHub;
import unnamed.AppConstants7;
import unnamed.Converter2;
import unnamed.ContentKeyManager;
import unnamed.ErrorUtils;
import unnamed.Logger5;
import unnamed.ReportUtils;
import unnamed.RequestCallbacks;
import unnamed.StringDecoder;
import unnamed.ThreadUtils4;

/**
 * 内容网络控制
 */
public final class ContentNetworkController extends BaseContentNetworkController {

    /**
     * URL of the latest getContentConfig call, used as that request's tag and in its debug log;
     * each call overwrites it.
     */
    private String mUrl;

    /**
     * 创建请求id
     */
    private String mSessionId = ReportUtils.generateRequestId();

    public ContentNetworkController(Context context) {
        super(context);
    }

    /***
     * 初始化平台信息
     */
    public static void update(Context context) {
        //初始化平台key信息
        ThreadUtils4.post(new Runnable() {
            @Override
            public void run() {
                // A new controller per update call, so its session id and URL are not shared with
                // any other controller.
                ContentNetworkController controller = new ContentNetworkController(context);
                controller.getContentKeyConfig()
                        .setSuccessListener(new RequestCallbacks.SuccessCallback() {
                            public void onKeysLoaded(Map<String, ContentPlatformKey> contentPlatformKeyMap) {
                                // A null map comes from a null body or an empty data field;
                                // ContentKeyManager is then left untouched.
                                if (null == contentPlatformKeyMap) {
                                    return;
                                }
                                ContentKeyManager.getInstance().update(contentPlatformKeyMap);
                            }

                            @Override
                            public void onResponse(Object o) {
                                // The converter's output arrives as Object and is cast back to the
                                // map that parseKeyMap builds.
                                onKeysLoaded((Map) o);
                            }
                        }).startRequest();
            }
        });
    }

    @CallSuper
    @Override
    public void destroy() {
        super.destroy();
    }

    /***
     * 内容配置获取
     * @param type 类型
     */
    public AdLoader2<ContentConfig> getContentConfig(@Nullable String type) {
        JSONObject object = new JSONObject();
        try {
            // With org.json, putting a null value removes the key, so a null type leaves that
            // field out of the request body.
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        } catch (JSONException e) {
            Logger5.reportException(e);
        }

        // The error listener and the converter read this field when they run, not when they are
        // created, so a later getContentConfig call on the same controller changes the URL they
        // log.
        mUrl = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        AdLoader2 request = newContentRequest()
                .setTag(mUrl)
                .setJsonObject(object)
                .setCallback(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError errorMessage) {
                        // A failed request only uploads a report tagged with the session id;
                        // nothing reaches the converter.
                        AdReportHub.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId)
                                .upload();
                    }
                })
                .build();

        // The converter has three outcomes: a null body reports and returns null, a null parse
        // result does the same, and a parsed config is stamped with the session id and reported
        // along with it.
        parse(request, new Converter2() {
            public ContentConfig parseConfig(JSONObject o) {
                if (null == o) {
                    AdReportHub.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .put(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId)
                            .upload();
                    return null;
                }
                String json = o.toString();
                ContentConfig response = JSON.parseObject(json, ContentConfig.class);
                if (null == response) {
                    AdReportHub.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .put(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId)
                            .upload();
                    return null;
                }
                // The guard skips building the concatenated log text when debug logging is off.
                if (Logger5.isDebugEnabled()) {
                    Logger5.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + mUrl
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
                }
                // Stamping the id lets consumers of the config match it to the error and success
                // reports, which use the same mSessionId.
                response.setSessionId(mSessionId);
                AdReportHub.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .withContentConfig(response)
                        .upload();
                return response;
            }

            @Override
            public Object apply(Object o) {
                return parseConfig((JSONObject) o);
            }
        });

        return request;
    }

    /***
     * 获取内容key
     */
    public AdLoader2<Map<String, ContentPlatformKey>> getContentKeyConfig() {
        // A local URL is used here rather than mUrl, so key requests leave the config request's
        // URL alone.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoader2 request = newContentRequest()
                .setTag(url)
                .setMode(1)
                .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(AppConstants7.VERSION_CODE))
                .build();
        parse(request, new Converter2() {
            public Map<String, ContentPlatformKey> parseKeyMap(JSONObject o) {
                if (null == o) {
                    return null;
                }

                // The key table comes as an encrypted string in one field; an empty field yields
                // null, which is not the same as an empty map.
                String data = o.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (TextUtils.isEmpty(data)) {
                    return null;
                }

                // The decrypted text is expected to be a JSON array of platform entries.
                String json = AdCrypto.decryptText(data, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (Logger5.isDebugEnabled()) {
                    Logger5.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + url
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
                }

                Map<String, ContentPlatformKey> resultMap = new LinkedHashMap<>();

                JSONArray jsonArray = null;
                try {
                    jsonArray = new JSONArray(json);
                } catch (JSONException e) {
                    Logger5.reportException(e);
                }

                // If the array cannot be parsed, the result is an empty map rather than null, so
                // update still passes it to ContentKeyManager.
                if (null == jsonArray) {
                    return resultMap;
                }

                try {

                    // A JSONException in the loop ends it; entries already put into resultMap are
                    // kept and returned.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject js = jsonArray.optJSONObject(i);
                        ContentPlatformKey contentPlatformKey = new ContentPlatformKey();
                        contentPlatformKey.platform = js.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        contentPlatformKey.platformType = js.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                        contentPlatformKey.appId = js.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        contentPlatformKey.appKey = js.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                        String content = js.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                        // A nested JSON string holds the partner, web and secure keys; it is
                        // parsed only when it is non-empty.
                        if (!TextUtils.isEmpty(content)) {
                            JSONObject contentJs = new JSONObject(content);
                            contentPlatformKey.appPartner = contentJs.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            contentPlatformKey.appWebKey = contentJs.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            contentPlatformKey.appSecureKey = contentJs.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // If the first field name gives no secure key, a second field name is
                            // tried.
                            if (TextUtils.isEmpty(contentPlatformKey.appSecureKey)) {
                                contentPlatformKey.appSecureKey = contentJs.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            // For one particular platform value, appId is taken from the nested
                            // object instead of the outer entry.
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(contentPlatformKey.platform)) {
                                contentPlatformKey.appId = contentJs.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                        }
                        // The map key is platform followed by platformType, so platform "x" with
                        // type "1" gives "x1"; a repeated key replaces the earlier entry, and the
                        // LinkedHashMap keeps that key's first position in the order.
                        resultMap.put(contentPlatformKey.platform + contentPlatformKey.platformType, contentPlatformKey);
                    }
                } catch (JSONException e) {
                    Logger5.reportException(e);
                }
                return resultMap;
            }

            @Override
            public Object apply(Object o) {
                return parseKeyMap((JSONObject) o);
            }
        });
        return request;
    }

    public Context getContext() {
        // The application context is returned, so a caller that holds it does not keep a
        // shorter-lived context alive.
        return mContext.getApplicationContext();
    }

    @Override
    public String getHost() {
        return ErrorUtils.getFallbackMessage();
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
        super.onStateChanged(lifecycleOwner, event);
    }

    /**
     * 设置sessionId
     */
    public void setSessionId(String sessionId) {
        // The new id is used by reports and configs made after this call, including callbacks of
        // requests built before it, since they read the field when they run.
        mSessionId = sessionId;
    }
}
