/*
 * Kotlin two-argument function object that casts its arguments to a Fragment and a Runnable and
 * passes them to onDpFragmentReady of the held TabBaiduNewsItemFragment. It always returns null.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function2;

import com.syvetor.drama.review.TabBaiduNewsItemFragment;

public final class NewsTabFragmentInvoker implements Function2 {
    public final TabBaiduNewsItemFragment fragment;

    public NewsTabFragmentInvoker(TabBaiduNewsItemFragment tabBaiduNewsItemFragment) {
        this.fragment = tabBaiduNewsItemFragment;
    }

    @Override
    public final Object invoke(Object dpFragment, Object refreshFragmentRunnable) {
        // Arguments of any other type throw ClassCastException here.
        this.fragment.onDpFragmentReady((Fragment) dpFragment, (Runnable) refreshFragmentRunnable);
        return null;
    }
}
