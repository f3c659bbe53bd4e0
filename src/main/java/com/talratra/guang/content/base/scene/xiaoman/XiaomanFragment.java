/*
 * Declares the Xiaoman scene fragment contract, which adds back-key handling, teardown, access to
 * the underlying AndroidX Fragment and an extra callback hook to the loading-state hook it
 * inherits from LoadingListener, and nests SimpleXiaomanFragment as an implementation that does
 * nothing.
 */
package com.talratra.guang.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import unnamed.ActivityListener;
import unnamed.LoadingListener;
import unnamed.StateListener2;

/**
 * 小满场景的 Fragment。
 */
public interface XiaomanFragment extends LoadingListener {

    /**
     * 返回键被点击的回调。
     *
     * @return 当已处理返回键时，返回 true，否则，返回 false。
     */
    boolean backPressed();

    /**
     * 销毁 Fragment。
     */
    void destroy();

    /**
     * 获取到生成的 Fragment。
     *
     * @return 生成的 Fragment 对象。
     */
    Fragment getNativeFragment();

    /**
     * 设置额外的功能回调。
     *
     * @param listener 功能监听器。
     */
    void setExtraFunction(ActivityListener listener);

    /**
     * 不做任何处理的空实现 Fragment。
     */
    @Keep
    class SimpleXiaomanFragment implements XiaomanFragment {

        @Override
        public boolean backPressed() {
            // Reports the back key as not handled, so the host falls back to its own back
            // behaviour.
            return false;
        }

        @Override
        public void destroy() {
        }

        @Override
        public Fragment getNativeFragment() {
            // Every call builds a new empty Fragment, so two calls give two distinct instances.
            return new Fragment();
        }

        @Override
        public void setExtraFunction(ActivityListener listener) {
        }

        /**
         * The listener is dropped, so a host that passes itself here never gets loading or error
         * changes from this fragment.
         */
        @Override
        public void setLoading(StateListener2 listener) {
        }
    }
}
