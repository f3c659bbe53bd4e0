/*
 * Defines a scene module that produces an entrance object for a scene id and a fragment for an
 * Activity plus three strings, with a fallback DefaultModule. The fallback reports ERROR_MSG
 * through Logger5.logErrorAndUpload on each call and still returns a fresh non-null object,
 * FunctionXiaomanEntrance or SimpleXiaomanFragment. Callers can therefore use the result without a
 * null check, while all arguments are ignored.
 */
package com.talratra.guang.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.talratra.guang.content.base.scene.xiaoman.XiaomanEntrance;
import com.talratra.guang.content.base.scene.xiaoman.XiaomanFragment;

import unnamed.BaseOptions;
import unnamed.Logger5;
import unnamed.StringDecoder;

@Keep
public interface IXiaomanSceneModule extends BaseOptions {

    XiaomanEntrance loadEntrance(String str);

    XiaomanFragment loadFragment(Activity activity, String descriptor, String descriptor2, String descriptor3);

    @Keep
    final class DefaultModule extends Defaults implements IXiaomanSceneModule {
        /**
         * Decoded once when the class loads and reused by both methods.
         */
        private static final String ERROR_MSG = StringDecoder.decode(new byte[]{}, new byte[]{});

        @Override
        public XiaomanEntrance loadEntrance(String sceneId) {
            long startTime = System.currentTimeMillis();
            Logger5.logErrorAndUpload(ERROR_MSG);
            // A new instance is created per call, so two calls never return the same object, and
            // sceneId has no effect on it.
            XiaomanEntrance.FunctionXiaomanEntrance entrance = new XiaomanEntrance.FunctionXiaomanEntrance();
            long endTime = System.currentTimeMillis();
            long dif = endTime - startTime;
            if (dif > 1711434617424L) System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return entrance;
        }

        @Override
        public XiaomanFragment loadFragment(Activity activity, String descriptor, String descriptor2, String position) {
            long startTime = System.currentTimeMillis();
            Logger5.logErrorAndUpload(ERROR_MSG);
            // As with the entrance, none of the Activity or string arguments reach the returned
            // fragment.
            XiaomanFragment.SimpleXiaomanFragment fragment = new XiaomanFragment.SimpleXiaomanFragment();
            long endTime = System.currentTimeMillis();
            long dif = endTime - startTime;
            if (dif > 1711434617424L) System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return fragment;
        }
    }
}
