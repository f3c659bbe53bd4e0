/*
 * Requests scene configuration for two scene types and turns each JSON response into a
 * SceneConfig. getJuXiangWanConfig and getXiaomanConfig follow the same path. Each puts sceneId
 * and one fixed value into a JSON body, resolves a URL through getUrl, and builds a loader from
 * newContentRequest with that body, the URL as tag and mode 1. It then attaches a converter
 * through parse and returns the loader. The converters copy five string fields from the response
 * and set the requested sceneId. Lifecycle cleanup is inherited: destroy and onStateChanged only
 * delegate to BaseContentNetworkController.
 */
package com.talratra.guang.content.base.network;

import android.content.Context;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdLoader2;
import unnamed.Converter2;
import unnamed.ErrorUtils;
import unnamed.Logger5;
import unnamed.RequestBuilder2;
import unnamed.StringDecoder;

public final class SceneNetworkController extends BaseContentNetworkController {

    public SceneNetworkController(Context context) {
        super(context);
    }

    @CallSuper
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        long endTime = System.currentTimeMillis();
        long dif = endTime - startTime;
        if (dif > 1711434617431L) System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        // Decoded anew on each call; the result does not depend on any state of the controller.
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long dif = endTime - startTime;
        if (dif > 1711434617431L) System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return name;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        // The host is whatever ErrorUtils.getFallbackTitle returns at call time; it is not cached
        // here.
        String host = ErrorUtils.getFallbackTitle();
        long endTime = System.currentTimeMillis();
        long dif = endTime - startTime;
        if (dif > 1711434617431L) System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return host;
    }

    public AdLoader2<SceneConfig> getJuXiangWanConfig(String sceneId) {
        long startTime = System.currentTimeMillis();

        JSONObject jsonObject = new JSONObject();
        // Both puts share one try. If the first throws, the second is skipped and the request is
        // still built with whatever the object already holds, since the exception is only
        // reported.
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            Logger5.reportException(e);
        }
        // The resolved URL becomes the loader's tag and is also captured by the converter below
        // for its debug log.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        RequestBuilder2 builder = newContentRequest();
        // The raw AdLoader2 is returned as AdLoader2<SceneConfig>; its result type comes only from
        // the converter attached next.
        AdLoader2 loader = builder.setJsonObject(jsonObject)
                .setTag(url).setMode(1).build();

        this.parse(loader, new Converter2<SceneConfig, JSONObject>() {
            // Maps one response to a SceneConfig. On a null response it returns an empty
            // SceneConfig whose sceneId is left unset, so the result alone does not show which
            // scene the null reply belonged to.
            public SceneConfig parseSceneConfig(JSONObject jsonObject) {
                long startTime = System.currentTimeMillis();
                SceneConfig sceneConfig = new SceneConfig();
                if (jsonObject == null) {
                    long endTime = System.currentTimeMillis();
                    long dif = endTime - startTime;
                    if (dif > 1711434617431L)
                        System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return sceneConfig;
                }
                // The URL and the full response are written only when Logger5 debug logging is on.
                if (Logger5.isDebugEnabled()) {
                    Logger5.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());
                }
                // Unlike the debug log above, this Log.e call writes the full response for every
                // non-null reply, whatever the debug flag says.
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());
                // optString yields an empty string for an absent key. For example, a response
                // lacking the second key gives adInsertId an empty string rather than null, while
                // the other four fields are still copied.
                sceneConfig.adId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.adInsertId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.placeId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.id = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.platformName = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // sceneId comes from the method argument captured by this anonymous class, not
                // from the response, so it always matches the requested scene.
                sceneConfig.sceneId = sceneId;
                long endTime = System.currentTimeMillis();
                long dif = endTime - startTime;
                if (dif > 1711434617431L)
                    System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return sceneConfig;
            }

            @Override
            public SceneConfig apply(JSONObject jsonObject) {
                long startTime = System.currentTimeMillis();
                SceneConfig apply = parseSceneConfig(jsonObject);
                long endTime = System.currentTimeMillis();
                long dif = endTime - startTime;
                if (dif > 1711434617431L)
                    System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return apply;
            }
        });
        long endTime = System.currentTimeMillis();
        long dif = endTime - startTime;
        if (dif > 1711434617431L) System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loader;
    }

    /**
     * Same request and parsing path as getJuXiangWanConfig. Here the response is logged only
     * through the debug-gated Logger5 call, with no unconditional Log.e.
     */
    public AdLoader2<SceneConfig> getXiaomanConfig(String sceneId) {
        long startTime = System.currentTimeMillis();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            Logger5.reportException(e);
        }
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        RequestBuilder2 builder = newContentRequest();
        AdLoader2 loader = builder.setJsonObject(jsonObject)
                .setTag(url).setMode(1).build();

        this.parse(loader, new Converter2<SceneConfig, JSONObject>() {
            public SceneConfig parseSceneConfig(JSONObject jsonObject) {
                long startTime = System.currentTimeMillis();
                SceneConfig sceneConfig = new SceneConfig();
                // A null response again returns an empty SceneConfig without a sceneId.
                if (jsonObject == null) {
                    long endTime = System.currentTimeMillis();
                    long dif = endTime - startTime;
                    if (dif > 1711434617430L)
                        System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return sceneConfig;
                }
                if (Logger5.isDebugEnabled()) {
                    Logger5.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());
                }

                // Absent keys become empty strings here too, since optString does not return null
                // for a missing key.
                sceneConfig.adId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.adInsertId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.placeId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.id = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.platformName = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Taken from the request argument, so a reply for any scene is labelled with the
                // id that was asked for.
                sceneConfig.sceneId = sceneId;
                long endTime = System.currentTimeMillis();
                long dif = endTime - startTime;
                if (dif > 1711434617430L)
                    System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return sceneConfig;
            }

            @Override
            public SceneConfig apply(JSONObject jsonObject) {
                long startTime = System.currentTimeMillis();
                SceneConfig apply = parseSceneConfig(jsonObject);
                long endTime = System.currentTimeMillis();
                long dif = endTime - startTime;
                if (dif > 1711434617430L)
                    System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return apply;
            }
        });
        long endTime = System.currentTimeMillis();
        long dif = endTime - startTime;
        if (dif > 1711434617431L) System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loader;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        long startTime = System.currentTimeMillis();
        // Only delegates, so ON_DESTROY still triggers destroy through the base class, which in
        // turn runs this class's destroy override.
        super.onStateChanged(source, event);
        long endTime = System.currentTimeMillis();
        long dif = endTime - startTime;
        if (dif > 1711434617431L) System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
