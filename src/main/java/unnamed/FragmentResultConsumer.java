/*
 * Kotlin one-argument function that passes its argument, cast to List, to the fragment's
 * onTabsLoaded and returns null; a non-List argument fails with ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.syvetor.drama.review.TabBaiduNewsFragment4;

import java.util.List;

public final class FragmentResultConsumer implements Function1 {
    public final TabBaiduNewsFragment4 fragment;

    public FragmentResultConsumer(TabBaiduNewsFragment4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        fragment.onTabsLoaded((List) o);
        return null;
    }
}
