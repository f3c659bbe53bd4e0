/*
 * Plugs Baidu content into the content framework: it names the source, gives it a fixed code and
 * creates BaiduContentProvider loaders. On the first call per instance, nativeInit registers an
 * activity lifecycle tracker. On every call it loads a component through a LoaderRequest and
 * reports whether loading succeeded. Once checkInit passes, loadInfo hands a fresh provider and
 * the list of channel ids to the policy listener from the request parameters.
 */
package com.talratra.guang.content.baidu;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbstractContentInitializer;
import unnamed.ActivityLifecycleTracker;
import unnamed.BaiduContentProvider;
import unnamed.CacheConfig3;
import unnamed.ContentFragmentFactory;
import unnamed.ContentLoadListener;
import unnamed.ContentLoaderFactory;
import unnamed.FeatureConfig;
import unnamed.LoaderRequest;
import unnamed.ObjectFactory;
import unnamed.StringDecoder;

public final class BaiduModule extends AbstractContentInitializer implements ContentLoaderFactory {

    /**
     * Decoded once, when the class is initialized.
     */
    public static final String NAME = StringDecoder.decode(new byte[]{}
            , new byte[]{});
    /**
     * Guards the lifecycle callback registration, so repeated nativeInit calls on one instance
     * register only one tracker.
     */
    private boolean firstInit = true;

    @Override
    public String codeName() {
        long startTime = System.currentTimeMillis();
        String res = StringDecoder.decode(new byte[]{}
                , new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434617450L) {
            System.out.println(new StringBuilder().append(endTime - startTime).append(StringDecoder.decode(new byte[]{}
                    , new byte[]{}))
                            .toString());
        }
        return res;
    }

    @Override
    public ContentFragmentFactory createLoader(Context context, CacheConfig3 params, ContentConfig config) {
        long startTime = System.currentTimeMillis();
        // Each call builds a new provider; nothing is cached.
        ContentFragmentFactory res = new BaiduContentProvider(context, params, config);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434617450L) {
            System.out.println(new StringBuilder().append(endTime - startTime).append(StringDecoder.decode(new byte[]{}
                    , new byte[]{}))
                            .toString());
        }
        return res;
    }

    @Override
    public int getCode() {
        long startTime = System.currentTimeMillis();
        // Fixed code, returned unchanged on every call.
        int res = 3001;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434617450L) {
            System.out.println(new StringBuilder().append(endTime - startTime).append(StringDecoder.decode(new byte[]{}
                    , new byte[]{}))
                            .toString());
        }
        return res;
    }

    @Override
    public void loadInfo(Context context, CacheConfig3 params, ContentConfig config) {
        long startTime = System.currentTimeMillis();
        // When checkInit fails, the method returns with no callback, so the caller's listener
        // hears nothing.
        if (!checkInit()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1711434617450L) {
                System.out.println(new StringBuilder().append(endTime - startTime).append(StringDecoder.decode(new byte[]{}
                        , new byte[]{}))
                                .toString());
            }
            return;
        }

        // params must be non-null. A null policy listener ends the call silently.
        ContentLoadListener listener = params.getPolicy();
        if (listener == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1711434617450L) {
                System.out.println(new StringBuilder().append(endTime - startTime).append(StringDecoder.decode(new byte[]{}
                        , new byte[]{}))
                                .toString());
            }
            return;
        }

        // Fall back to a default channel when the config lists none
        List<String> ids = config.channelIds;
        // Only a null list is replaced; an empty list passes through as is. Example: null
        // channelIds gives the one-element list "1090". config must be non-null here, since
        // channelIds is read from it directly.
        if (ids == null) {
            ids = new ArrayList<>();
            ids.add(String.valueOf(1090));
        }
        // The listener gets a new provider, separate from any created by createLoader.
        listener.onLoaded(new BaiduContentProvider(context, params, config), ids);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434617450L) {
            System.out.println(new StringBuilder().append(endTime - startTime).append(StringDecoder.decode(new byte[]{}
                    , new byte[]{}))
                            .toString());
        }
    }

    @Override
    public boolean nativeInit(Application app, FeatureConfig config) {
        long startTime = System.currentTimeMillis();
        if (firstInit) {
            firstInit = false;
            app.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        }
        // The request is built with a minimum version of 30000 and a source name, both passed on
        // unchanged.
        LoaderRequest request = ObjectFactory.create(StringDecoder.decode(new byte[]{}
                , new byte[]{})).setMinVersion(30000).setSourceName(StringDecoder.decode(new byte[]{}
                , new byte[]{}));

        // load runs on every call, not only the first, and the result is read right after it
        // returns.
        request.load(app);

        // The return value is whatever isLoaded reports once load has run.
        boolean res = request.isLoaded();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434617450L) {
            System.out.println(new StringBuilder().append(endTime - startTime).append(StringDecoder.decode(new byte[]{}
                    , new byte[]{}))
                            .toString());
        }
        return res;
    }
}
