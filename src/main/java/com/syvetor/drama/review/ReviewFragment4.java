/*
 * Builds a tab screen: a grid RecyclerView of tab labels and icons drives a ViewPager that holds
 * one fragment per tab. onViewCreated finds both views, then initData fills the shared tabs list
 * with three or four TabItem entries and gives that list to both the tab adapter and the pager
 * adapter. Three of the tabs get their fragments through ARouter navigation, and the news tab is
 * added only when the channel checks allow it. A tab click calls setCurrentItem, which moves the
 * pager and then has refreshTabUI flip each item's selected flag; TabAdapter reads that flag when
 * binding to pick the label colour and icon.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;
import com.syvetor.basis.base.adapter.CommonFragmentAdapter;
import com.syvetor.basis.base.fragment.BaseFragment;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.ChannelChecker;
import unnamed.ConfigConstants;
import unnamed.DeviceInfo;
import unnamed.FeatureFlags;
import unnamed.StatusBarUtils2;
import unnamed.StringDecoder;
import unnamed.TabProvider;

/**
 * Registers the fragment with ARouter under this path, so other code can create it by route
 * instead of by class.
 */
@Route(path = "/Drama/ReviewFragment4")
public class ReviewFragment4 extends LayoutBaseFragment {
    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;
    private ViewPager viewPager;
    private RecyclerView rlTab;
    private TabAdapter tabAdapter;
    /**
     * Keeps the tab order for the diff callback, the pager adapter and refreshTabUI, so index i is
     * both tab row i and pager page i.
     */
    private List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();


    private void initData() {
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);
        // The field outlives the view, so clearing it makes a second call on the same fragment
        // instance start empty instead of appending a second set of tabs.
        tabs.clear();

        //topic tab
        LayoutBaseFragment fragment = (LayoutBaseFragment) ARouter.getInstance().build(
                StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.resolveSource(FeatureFlags.getDeviceInfoEnabled()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).navigation();
        // The topic tab is always first, so setCurrentItem(0) at the end of initData opens it.
        TabItem<LayoutBaseFragment> fragmentItem = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), fragment);
        fragmentItem.selectedIconRes = R.drawable.review4_topic_sel;
        fragmentItem.normalIconRes = R.drawable.review4_topic_nor;
        tabs.add(fragmentItem);


        //news tab
        if (!ChannelChecker.isInSpecialGroupE(getContext()) && !isKsdjZiXunHideChannel()) {
            // Reached only when the context is outside group E and isKsdjZiXunHideChannel is
            // false; otherwise the list holds three tabs and the text and mine tabs move down one
            // index.
            fragmentItem = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment4.newInstance());
            fragmentItem.selectedIconRes = R.drawable.review4_new_sel;
            fragmentItem.normalIconRes = R.drawable.review4_new_nor;
            tabs.add(fragmentItem);
        }

        //text tab
        fragment = (LayoutBaseFragment) ARouter.getInstance().build(
                StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.resolveSource(FeatureFlags.getDeviceInfoEnabled()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).navigation();
        fragmentItem = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), fragment);
        fragmentItem.selectedIconRes = R.drawable.review4_text_sel;
        fragmentItem.normalIconRes = R.drawable.review4_text_nor;
        tabs.add(fragmentItem);

        //mine tab
        fragment = (LayoutBaseFragment) ARouter.getInstance().build(
                StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.resolveSource(FeatureFlags.getDeviceInfoEnabled()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();
        fragmentItem = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), fragment);
        fragmentItem.selectedIconRes = R.drawable.review4_mine_sel;
        fragmentItem.normalIconRes = R.drawable.review4_mine_nor;
        tabs.add(fragmentItem);

        // Each item takes one span and the span count equals the tab count, so all tabs sit in one
        // row of equal-width cells; for example, four tabs give four columns.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(),tabs.size()));
        // Both checks use TabItem.equals, which includes the selected flag, so an item whose
        // selection differs counts as a different item.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<TabItem<LayoutBaseFragment>>(tabs) {
            @Override
            public boolean areItemsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });


        // Pages come from the same list in the same order, so a clicked row position can be passed
        // straight to the pager as a page index.
        CommonFragmentAdapter<TabItem<LayoutBaseFragment>> adapter =
                new CommonFragmentAdapter<TabItem<LayoutBaseFragment>>(getChildFragmentManager(), tabs);
        viewPager.setAdapter(adapter);
        // With a limit of one less than the page count, every page stays alive while off screen;
        // for example, four tabs give a limit of 3 and three tabs give 2.
        viewPager.setOffscreenPageLimit(tabs.size()-1);
        // All three callbacks are empty, so the tab highlight changes only through setCurrentItem.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                setCurrentItem(position);
            }
        });

        // Every selected flag starts false, so this call both shows the first page and marks the
        // first tab.
        setCurrentItem(0);
    }

    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }


    /**
     * 是否需要隐藏资讯tab栏
     */
    private boolean isKsdjZiXunHideChannel() {
        // True only when the configured channel constant matches the decoded value and the context
        // is in any of groups B, E, D or C; the || chain stops at the first group that matches.
        return ConfigConstants.KSDJ_CHANNEL.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) &&
                (ChannelChecker.isInSpecialGroupB(getContext()) || ChannelChecker.isInSpecialGroupE(getContext()) || ChannelChecker.isInSpecialGroupD(getContext()) || ChannelChecker.isInSpecialGroupC(getContext()));
    }

    /**
     * Notifies only the rows whose flag actually changes; for example, moving from tab 0 to tab 2
     * marks 2, clears 0 and leaves rows 1 and 3 alone. A null payload asks RecyclerView for a full
     * rebind of the row.
     */
    private void refreshTabUI(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == position) {
                if (!tabs.get(i).selected) {
                    tabs.get(i).selected = true;
                    tabAdapter.notifyItemChanged(i, null);
                }
            } else {
                if (tabs.get(i).selected) {
                    tabs.get(i).selected = false;
                    tabAdapter.notifyItemChanged(i, null);
                }
            }
        }
    }

    /**
     * The pager moves first, then the tab flags follow; a position outside 0 to tabs.size()-1
     * leaves every tab unselected.
     */
    private void setCurrentItem(int position) {
        viewPager.setCurrentItem(position);
        refreshTabUI(position);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_4;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        StatusBarUtils2.setLightStatusBarIcons(getActivity());
        // Must run before initData, which uses rlTab and viewPager without a null check.
        initView(view);
        initData();
    }


    /**
     * Pairs a title and a fragment with two drawable ids and a mutable selected flag. Equality and
     * hash cover all five fields, so flipping selected changes both; an item stored in a
     * hash-based collection would not be found again after its selection flips.
     */
    public static final class TabItem<T extends BaseFragment> implements TabProvider {
        public final String title;
        private final T fragment;
        @DrawableRes
        public int selectedIconRes;
        @DrawableRes
        public int normalIconRes;
        public boolean selected;

        public TabItem(String title, T fragment) {
            this.title = title;
            this.fragment = fragment;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TabItem<?> tabItem = (TabItem<?>) o;
            return selectedIconRes == tabItem.selectedIconRes && normalIconRes == tabItem.normalIconRes
                    && selected == tabItem.selected && Objects.equals(title, tabItem.title) && Objects.equals(fragment, tabItem.fragment);
        }

        @Override
        public int hashCode() {
            return Objects.hash(title, fragment, selectedIconRes, normalIconRes, selected);
        }

        @Override
        public Fragment getFragment() {
            // Returns the fragment passed to the constructor; for the routed tabs this is the cast
            // result of navigation().
            return fragment;
        }

        @Override
        public String title() {
            return title;
        }
    }

    /**
     * Binds one tab cell from a TabItem: title text, a text colour chosen by the selected flag,
     * and the matching selected or normal icon.
     */
    public static final class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            // Starts with no rows; they appear only after initData calls setNewDiffData.
            super(R.layout.video_fragment_audit_review_4_tab, new ArrayList<>());
        }

        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            // Whatever the payloads hold, all three views are set again here, the same way convert
            // does.
            super.convertPayloads(helper, item, payloads);

            int tv_tab_textId = R.id.tv_tab_text;
            helper.setText(tv_tab_textId, item.title);
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
            // both decoded values must be valid colour strings or binding fails.
            helper.setTextColor(tv_tab_textId, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.normalIconRes);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TabItem item) {

            int tv_tab_textId = R.id.tv_tab_text;
            helper.setText(tv_tab_textId, item.title);
            helper.setTextColor(tv_tab_textId, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.normalIconRes);
        }
    }
}
