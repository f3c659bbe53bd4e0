/*
 * Defines a scene module that takes a result listener, a label to show, and a start call with an
 * Activity and a SceneConfig, and bundles a fallback implementation. The fallback, DefaultModule,
 * ignores every argument. Each of its three methods only reports ERROR_MSG through
 * Logger5.logErrorAndUpload, so no listener is stored and nothing starts.
 */
package com.talratra.guang.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.talratra.guang.content.base.model.SceneConfig;
import com.talratra.guang.content.base.scene.integral.jxw.JuXiangWanLabel;

import unnamed.BaseOptions;
import unnamed.Logger5;
import unnamed.ResultCallback6;
import unnamed.StringDecoder;

@Keep
public interface IJuXiangWanSceneModule extends BaseOptions {

    void setListener(ResultCallback6 listener);

    void setShowModule(JuXiangWanLabel label);

    void startSdk(Activity activity, SceneConfig config);

    /**
     * Performs none of the interface's work. Each call produces one error report, so repeated
     * calls upload one report per call.
     */
    @Keep
    final class DefaultModule extends Defaults implements IJuXiangWanSceneModule {
        /**
         * Decoded once when the class loads and shared by all three methods, so every report from
         * this class carries the same message.
         */
        private static final String ERROR_MSG = StringDecoder.decode(new byte[]{}, new byte[]{});

        @Override
        public void setListener(ResultCallback6 listener) {
            long startTime = System.currentTimeMillis();
            // The only effect of this method: the listener argument is dropped and not kept for
            // later calls.
            Logger5.logErrorAndUpload(ERROR_MSG);
            long endTime = System.currentTimeMillis();
            long dif = endTime - startTime;
            if (dif > 1711434617423L) System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void setShowModule(JuXiangWanLabel label) {
            long startTime = System.currentTimeMillis();
            Logger5.logErrorAndUpload(ERROR_MSG);
            long endTime = System.currentTimeMillis();
            long dif = endTime - startTime;
            if (dif > 1711434617423L) System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void startSdk(Activity activity, SceneConfig config) {
            long startTime = System.currentTimeMillis();
            Logger5.logErrorAndUpload(ERROR_MSG);
            long endTime = System.currentTimeMillis();
            long dif = endTime - startTime;
            if (dif > 1711434617423L) System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
