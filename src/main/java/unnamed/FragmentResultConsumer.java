package unnamed;

import com.syvetor.drama.review.TabBaiduNewsFragment4;

import java.util.List;

public final class FragmentResultConsumer implements Callback4 {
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
