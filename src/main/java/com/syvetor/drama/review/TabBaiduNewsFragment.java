/*
 * Builds a tabbed news page. Once the view exists, it sizes an optional status-bar spacer and asks
 * the component manager's content provider for the channel list, passing a NewsListCallback that
 * holds this fragment. onTabsLoaded takes a list of titles and turns each matching one into a
 * TabInfo that owns its own TabBaiduNewsItemFragment. It then hands the shared SHOW_TABS list to a
 * TabPagerAdapter and binds the TabLayout to the ViewPager. onTabsLoaded reads viewPager and
 * newTopTab, so it relies on onViewCreated having run first.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChannelProvider;
import unnamed.FeedRequest;
import unnamed.NewsListCallback;
import unnamed.StatusBarUtils2;
import unnamed.StringDecoder;
import kotlin.Unit;

/**
 * 百度公用首页的 tab fragment
 */
public class TabBaiduNewsFragment extends LayoutBaseFragment {
    /**
     * Refilled by onTabsLoaded. The adapter keeps this same list instance rather than a copy, so
     * its contents are what the pager pages over.
     */
    private final List<TabInfo> SHOW_TABS = new ArrayList<>();
    private ViewPager viewPager;
    private TabLayout newTopTab;

    /**
     * Stores the status-bar flag under a decoded key, which onViewCreated reads back with a
     * default of false.
     */
    public static TabBaiduNewsFragment newInstance(boolean topMarginStatusBar) {

        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), topMarginStatusBar);
        TabBaiduNewsFragment fragment = new TabBaiduNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them;
     * settings travel through the arguments bundle instead.
     */
    public TabBaiduNewsFragment() {
    }

    public static TabBaiduNewsFragment newInstance() {
        return newInstance(false);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_fragment_layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.tab_news_view_pager);
        newTopTab = view.findViewById(R.id.news_top_tab);
        View vDivider = view.findViewById(R.id.v_divider);
        // With no arguments or a false flag, the spacer keeps its layout height. Otherwise it is
        // stretched to the status bar height so the content sits below it.
        if (getArguments() != null && getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            View statusBar = view.findViewById(R.id.status_bar);
            statusBar.getLayoutParams().height = StatusBarUtils2.getStatusBarHeight(getActivity());
        }

        vDivider.setBackgroundColor(getResources().getColor(R.color.color_cccccc));

        //刷新title，
        FeedRequest request = new FeedRequest();
        // The channel comes from the ChannelProvider chain. The request is sent once for each time
        // the view is created.
        request.title = StringDecoder.decode(new byte[]{}, new byte[]{});
        request.channel = ChannelProvider.channel().title().title();
        ComponentManager.Companion.getInstance().getContentProvider()
                .loadChannelList(getContext(), request, new NewsListCallback(this));
    }

    public static class TabPagerAdapter extends FragmentStatePagerAdapter {
        private final List<TabInfo> tabs;

        public TabPagerAdapter(@NonNull Fragment fragment, List<TabInfo> tabs) {
            // Uses the child fragment manager so that the page fragments are nested inside this
            // fragment and follow its lifecycle.
            super(fragment.getChildFragmentManager());
            this.tabs = tabs;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the fragment built earlier in onTabsLoaded rather than creating one here, so
            // each TabInfo must have its fragment set before the adapter is attached.
            return tabs.get(position).fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).title;

        }

        public List<TabInfo> getTabs() {
            return tabs;
        }
    }

    /**
     * title is the tab label and channel is the second part of a split title. fragment is filled
     * in after construction.
     */
    public static class TabInfo {
        public String         title;
        public String         channel;
        public Fragment       fragment;

        public TabInfo(String title, String channel) {
            this.title = title;
            this.channel = channel;
        }
    }
    /**
     * 刷新标题成功
     */
    public Unit onTabsLoaded(List<String> titles) {
        //tab初始化
        if (titles != null) {
            // Clearing first means a second call replaces the tabs instead of appending to them. A
            // null list leaves the current tabs and adapter as they are.
            SHOW_TABS.clear();
            for (String title : titles) {
                // Titles without the decoded separator are skipped. For those that have it, part 0
                // of the split becomes the label and part 1 becomes the channel, while the whole
                // unsplit title is passed to the item fragment.
                if (title.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String[] titleArray = title.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    TabInfo info = new TabInfo(titleArray[0], titleArray[1]);
                    info.fragment = TabBaiduNewsItemFragment.newInstance(title, true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SHOW_TABS.add(info);
                }
            }
            TabPagerAdapter adapter = new TabPagerAdapter(this, SHOW_TABS);
            viewPager.setAdapter(adapter);
            // The limit comes from the count of all received titles, not just the kept ones. For
            // example, 5 titles gives a limit of 4, which keeps every page alive. ViewPager raises
            // values below 1 up to 1.
            viewPager.setOffscreenPageLimit(titles.size() - 1);
            newTopTab.setupWithViewPager(viewPager);
        }
        // Returns null as the Unit result, so callers get no value back.
        return null;
    }
}
