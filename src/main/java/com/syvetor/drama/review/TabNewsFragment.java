/*
 * Shows a strip of tabs over a swipeable pager, one page per news channel. The constructor fills
 * GREEN_TABS with eleven title and channel pairs. onViewCreated copies them into SHOW_TABS, gives
 * each entry a new TabNewsItemFragment, and only then hands the list to TabPagerAdapter, which
 * reads each page's fragment and title straight from those entries. The TabLayout takes its tabs
 * from the pager, so tab order and labels follow SHOW_TABS.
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
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.StatusBarUtils2;
import unnamed.StringDecoder;

public class TabNewsFragment extends LayoutBaseFragment {


    private TabLayout newTopTab;
    private ViewPager viewPager;

    public static class TabInfo {
        public String title;
        public String channel;
        public Fragment fragment;

        public TabInfo(String title, String channel) {
            this.title = title;
            this.channel = channel;
        }
    }

    /**
     * The tab catalog is filled in the constructor, so instances the system recreates through the
     * public no-argument constructor get the same eleven tabs.
     */
    private final List<TabInfo> GREEN_TABS = new ArrayList<>();
    /**
     * Holds the tabs actually shown. It is rebuilt in every onViewCreated and shared by reference
     * with the adapter.
     */
    private final List<TabInfo> SHOW_TABS = new ArrayList<>();


    public TabNewsFragment() {
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * Same as newInstance(false): the status bar spacer keeps its layout height.
     */
    public static TabNewsFragment newInstance(){
        return newInstance(false);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_fragment_layout;
    }

    /**
     * The flag lives in the arguments Bundle, so it survives the system recreating the fragment.
     */
    public static TabNewsFragment newInstance(boolean noStatus) {
        TabNewsFragment tabNewsFragment = new TabNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), noStatus);
        tabNewsFragment.setArguments(bundle);
        return tabNewsFragment;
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
        View v_divider = view.findViewById(R.id.v_divider);
        // The flag is read with default false, so a fragment without arguments leaves the spacer
        // alone. When true, the spacer takes the status bar height measured from the activity.
        if (getArguments() != null && getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            view.findViewById(R.id.status_bar).getLayoutParams().height = StatusBarUtils2.getStatusBarHeight(getActivity());
        }
        v_divider.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
        // Clearing matters when the view is recreated, for example on return from the back stack.
        // Without it, the eleven tabs would be appended again, giving twenty-two.
        SHOW_TABS.clear();
        SHOW_TABS.addAll(GREEN_TABS);


        // Pages are built before the adapter exists because getItem only returns what each entry
        // already holds. Every page is told to refresh on becoming visible.
        for (int i = 0; i < SHOW_TABS.size(); i++) {
            TabInfo info = SHOW_TABS.get(i);
            info.fragment = TabNewsItemFragment.newInstance(info.channel, true);
        }
        // Passing this fragment makes the adapter use the child fragment manager, so pages live
        // and die with this fragment.
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(this, SHOW_TABS);
        viewPager.setAdapter(pagerAdapter);
        newTopTab.setupWithViewPager(viewPager);
    }

    public static class TabPagerAdapter extends FragmentStatePagerAdapter {

        private final List<TabInfo> tabs;

        public TabPagerAdapter(@NonNull Fragment fragmentManager, List<TabInfo> tabs) {
            super(fragmentManager.getChildFragmentManager());
            this.tabs = tabs;
        }


        @Override
        public int getCount() {
            return tabs.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance instead of creating one. When a destroyed page comes
            // back, the same fragment object is added again.
            return tabs.get(position).fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }

        /**
         * Returns the same list getCount reads. Changing it without notifying the pager leaves the
         * pager out of step.
         */
        public List<TabInfo> getTabs() {
            return tabs;
        }
    }


}
