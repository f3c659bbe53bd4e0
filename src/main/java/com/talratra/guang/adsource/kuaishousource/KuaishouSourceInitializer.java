/*
 * Registers a reflective lookup description with the channel registry when the androidx.startup
 * library runs this initializer. create hands off to createInternal, which builds a ReflectInfo
 * naming a method on KsAdSdkInitializer and passes it to ChannelRegistry.registerPlatformInfo,
 * then reports Boolean.TRUE. No other initializer has to run first.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.ChannelRegistry;
import unnamed.KsAdSdkInitializer;
import unnamed.ReflectInfo;
import unnamed.StringDecoder;
import unnamed.TimedAdLoaderFactoryAlt;

public class KuaishouSourceInitializer implements Initializer {

    /**
     * Builds a new ReflectInfo on each call. The method name and signature come from
     * StringDecoder, while the owner class and return type are fixed class literals.
     */
    private ReflectInfo newAdSourceInfo() {
        long startTime = System.currentTimeMillis();
        ReflectInfo info = new ReflectInfo();
        info.methodName = StringDecoder.decode(new byte[]{}
                , new byte[]{});

        info.ownerClass = KsAdSdkInitializer.class;
        info.returnType = TimedAdLoaderFactoryAlt.class;
        // Stored exactly as given; its meaning is left to whatever reads ReflectInfo.
        info.modifiers = 30002;
        info.signature = StringDecoder.decode(new byte[]{}
                , new byte[]{});

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434611956L) {
            System.out.println(new StringBuilder().append(endTime - startTime).append(StringDecoder.decode(new byte[]{}
                    , new byte[]{}))
                            .toString());
        }
        return info;
    }

    @NonNull
    @Override
    public Object create(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        java.lang.Boolean r = createInternal(context);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434611956L) {
            System.out.println(new StringBuilder().append(endTime - startTime).append(StringDecoder.decode(new byte[]{}
                    , new byte[]{}))
                            .toString());
        }
        return r;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long startTime = System.currentTimeMillis();
        List<Class<? extends Initializer<?>>> r = Collections.emptyList();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434611956L) {
            System.out.println(new StringBuilder().append(endTime - startTime).append(StringDecoder.decode(new byte[]{}
                    , new byte[]{}))
                            .toString());
        }
        return r;
    }

    @NonNull
    public  Boolean createInternal(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        // Registration happens on every call, so calling createInternal twice registers two
        // separate ReflectInfo objects.
        ChannelRegistry.registerPlatformInfo(newAdSourceInfo());
        java.lang.Boolean r = Boolean.TRUE;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434611956L) {
            System.out.println(new StringBuilder().append(endTime - startTime).append(StringDecoder.decode(new byte[]{}
                    , new byte[]{}))
                            .toString());
        }
        return r;
    }
}
