/*
 * Base for content network controllers that builds requests from the inherited context and ties
 * its own cleanup to the hosting Activity's lifecycle. The constructor registers the controller as
 * a lifecycle observer when the context resolves to a ComponentActivity. An ON_DESTROY event then
 * calls destroy, which unregisters it before BaseApi's own teardown. Subclasses create requests
 * with newContentRequest and attach a JSON-to-result converter through parse.
 */
package com.talratra.guang.content.base.network;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.json.JSONObject;

import unnamed.AdLoader2;
import unnamed.BaseApi;
import unnamed.ContextHelper;
import unnamed.Converter2;
import unnamed.RequestBuilder2;
import unnamed.StringDecoder;

public abstract class BaseContentNetworkController extends BaseApi implements LifecycleEventObserver {

    /**
     * Non-null only while registered as an observer. Null means either that no ComponentActivity
     * was found or that destroy has already run.
     */
    private Lifecycle mLifecycle;

    public BaseContentNetworkController(Context context) {
        super(context);
        // If the context yields no ComponentActivity, nothing is registered and nothing calls
        // destroy automatically, so the owner has to call it.
        Activity activity = ContextHelper.getActivity(context);
        if (activity instanceof ComponentActivity) {
            mLifecycle = ((ComponentActivity) activity).getLifecycle();
            mLifecycle.addObserver(this);
        }
    }

    @CallSuper
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Nulling the field after removal makes a second destroy skip the removal, for example
        // when ON_DESTROY triggers destroy after a manual call.
        if (mLifecycle != null) {
            mLifecycle.removeObserver(this);
            mLifecycle = null;
        }
        super.destroy();
        long endTime = System.currentTimeMillis();
        long dif = endTime - startTime;
        if (dif > 1711434617425L) System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public RequestBuilder2 newContentRequest() {
        long startTime = System.currentTimeMillis();
        RequestBuilder2 request = RequestBuilder2.create(mContext);
        long endTime = System.currentTimeMillis();
        long dif = endTime - startTime;
        if (dif > 1711434617425L) System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return request;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        long startTime = System.currentTimeMillis();
        // Only ON_DESTROY has an effect; every other event passes through untouched.
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        }
        long endTime = System.currentTimeMillis();
        long dif = endTime - startTime;
        if (dif > 1711434617425L) System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public <T> void parse(AdLoader2<T> loader, Converter2<T, JSONObject> converter) {
        long startTime = System.currentTimeMillis();
        // The converter is stored on the loader and turns the JSONObject the loader receives into
        // T.
        loader.setParser(converter);
        long endTime = System.currentTimeMillis();
        long dif = endTime - startTime;
        if (dif > 1711434617425L) System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
