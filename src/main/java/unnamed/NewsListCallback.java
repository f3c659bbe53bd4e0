/*
 * Kotlin one-argument callback that hands a loaded list of tab titles to TabBaiduNewsFragment.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.syvetor.drama.review.TabBaiduNewsFragment;

import java.util.List;

public final class NewsListCallback implements Function1 {
    public final TabBaiduNewsFragment fragment;

    public NewsListCallback(TabBaiduNewsFragment tabBaiduNewsFragment) {
        this.fragment = tabBaiduNewsFragment;
    }

    @Override
    public final Object invoke(Object titles) {
        // Unchecked cast: the argument must be a List, or a ClassCastException is thrown.
        this.fragment.onTabsLoaded((List) titles);
        return null;
    }
}
