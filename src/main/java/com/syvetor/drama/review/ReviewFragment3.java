/*
 * Builds a screen of four or five tabs, each pairing a title and two icons with a child fragment,
 * shown as a one-row tab grid above a ViewPager. onViewCreated finds the two views, then initData
 * fills the shared tabs list, hands that same list to the tab adapter and the pager adapter, and
 * selects page 0. Selecting a tab sets the pager page first and then calls refreshTabUI, which
 * flips each TabItem's selected flag and redraws only the cells that changed. TabAdapter draws
 * each cell from that flag, and TabItem equality covers every field, the flag included.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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

import unnamed.AppConfig;
import unnamed.ChannelChecker;
import unnamed.DeviceInfo;
import unnamed.FeatureFlags;
import unnamed.StatusBarUtils2;
import unnamed.StringDecoder;
import unnamed.TabProvider;

/**
 * Registers this fragment with ARouter under this path, so other modules can create it by path
 * alone.
 */
@Route(path = "/Drama/ReviewFragment3")
public class ReviewFragment3 extends LayoutBaseFragment {
    private ViewPager viewPager;
    private RecyclerView rlTab;

    /**
     * Index i in this list is page i of the pager and cell i of the tab grid; the tab adapter, the
     * pager adapter and refreshTabUI all read the same list object.
     */
    private List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();
    private TabAdapter tabAdapter;
    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_3;
    }

    /**
     * The views must be looked up before initData runs, because initData uses both viewPager and
     * rlTab at once.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        StatusBarUtils2.setLightStatusBarIcons(getActivity());
        initView(view);
        initData();
    }

    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }

    /**
     * The list is cleared first, so if this fragment instance gets a new view and runs this again,
     * tabs are not added twice.
     */
    private void initData() {

        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);
        tabs.clear();

        // Each page fragment is built through ARouter from a route path, with a string extra of
        // DeviceInfo.resolveSource plus a suffix and two boolean extras; this first tab gets false
        // then true, while the later routed tabs get true then false.
        LayoutBaseFragment skitFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        DeviceInfo.resolveSource(FeatureFlags.getDeviceInfoEnabled()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .navigation();
        TabItem<LayoutBaseFragment> tabSkit = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), skitFragment);
        tabSkit.selectedIconRes = R.drawable.review2_tab_look_tq_select;
        tabSkit.unselectedIconRes = R.drawable.review2_tab_look_tq_unselect;
        tabs.add(tabSkit);

        LayoutBaseFragment tvFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        DeviceInfo.resolveSource(FeatureFlags.getDeviceInfoEnabled()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        TabItem<LayoutBaseFragment> tabTV = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), tvFragment);
        tabTV.selectedIconRes = R.drawable.review2_tab_look_ys_select;
        tabTV.unselectedIconRes = R.drawable.review2_tab_look_ys_unselect;
        tabs.add(tabTV);

        // This tab is added only when a news channel id is set and both channel checks fail, so
        // the list holds five tabs when it is shown and four otherwise.
        if (!TextUtils.isEmpty(AppConfig.newsChannelId) && !ChannelChecker.isInBlockedList(getContext()) && !ChannelChecker.isInSpecialGroupE(getContext())) {
            TabBaiduNewsFragment hotFragment = TabBaiduNewsFragment.newInstance(true);
            TabItem tabHot = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), hotFragment);
            tabHot.selectedIconRes = R.drawable.review2_tab_look_sj_select;
            tabHot.unselectedIconRes = R.drawable.review2_tab_look_sj_unselect;
            tabs.add(tabHot);
        }

        LayoutBaseFragment mvFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        DeviceInfo.resolveSource(FeatureFlags.getDeviceInfoEnabled()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        TabItem<LayoutBaseFragment> tabMV = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), mvFragment);
        tabMV.selectedIconRes = R.drawable.review2_tab_look_mw_select;
        tabMV.unselectedIconRes = R.drawable.review2_tab_look_mw_unselect;
        tabs.add(tabMV);

        LayoutBaseFragment mineFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        DeviceInfo.resolveSource(FeatureFlags.getDeviceInfoEnabled()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        TabItem<LayoutBaseFragment> tabMine = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), mineFragment);
        tabMine.selectedIconRes = R.drawable.review2_tab_look_wd_select;
        tabMine.unselectedIconRes = R.drawable.review2_tab_look_wd_unselect;
        tabs.add(tabMine);

        // The span count equals the tab count, so every tab sits in one row: with 5 tabs, 5
        // columns of one cell each.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<TabItem<LayoutBaseFragment>>(this.tabs) {

            @Override
            public boolean areItemsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                // Because equals also compares the selected flag, a tab whose selection changed
                // counts as a different item here.
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });

        // The child fragment manager is used because the pages live inside this fragment, not
        // directly in the activity.
        CommonFragmentAdapter pagerAdapter = new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);
        viewPager.setAdapter(pagerAdapter);
        // A limit of size minus one keeps every page alive: with 5 tabs, 4 neighbours stay loaded,
        // so switching tabs never rebuilds a page.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);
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

        // tab 点击回调
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap uses the same path as the first selection, so the pager page and the tab
                // highlight stay in step.
                setCurrentItem(position);
            }
        });

        // Every flag starts false, so this call flips only tab 0 and shows page 0.
        setCurrentItem(0);
    }

    //选中指定 页面
    private void setCurrentItem(int position) {
        // The page is set before the highlight is redrawn; both use the same index into tabs.
        viewPager.setCurrentItem(position);
        refreshTabUI(position);
    }

    //刷新 tab UI
    private void refreshTabUI(int position) {
        // Only cells whose flag actually changes are notified: moving from tab 0 to tab 2 redraws
        // cells 0 and 2 and leaves the rest untouched.
        for (int i = 0; i < tabs.size(); i++) {
            if (i == position) {
                if (tabs.get(i).selected == false) {
                    tabs.get(i).selected = true;
                    // A null payload asks RecyclerView for a full rebind of the cell, so convert
                    // draws it.
                    tabAdapter.notifyItemChanged(i, null);
                }
            } else {
                if (tabs.get(i).selected == true) {
                    tabs.get(i).selected = false;
                    tabAdapter.notifyItemChanged(i, null);
                }
            }

        }
    }


    /**
     * Draws one tab cell per TabItem from the item's title, its selected flag and its two icon
     * resources.
     */
    public final static class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_3_tab, new ArrayList<>());
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TabItem item) {
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                    StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }

        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                    StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }

    }

    /**
     * Holds one tab's title, its page fragment, two icon resources and the selected flag, and
     * hands the fragment and title out through TabProvider.
     */
    public final static class TabItem<T extends BaseFragment> implements TabProvider {
        public final String tabTitle;
        private final T fragment;

        /**
         * Written only by refreshTabUI; TabAdapter reads it to pick the colour and icon.
         */
        public boolean selected;
        @DrawableRes
        public int unselectedIconRes;
        @DrawableRes
        public int selectedIconRes;


        public TabItem(String tabTitle, T fragment) {
            this.tabTitle = tabTitle;
            this.fragment = fragment;
        }

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public String title() {
            return tabTitle;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || TabItem.class != o.getClass()) {
                return false;
            }

            TabItem<?> tabItem = (TabItem<?>) o;

            if (selectedIconRes != tabItem.selectedIconRes) {
                return false;
            }
            if (unselectedIconRes != tabItem.unselectedIconRes) {
                return false;
            }
            if (selected != tabItem.selected) {
                return false;
            }
            if (!Objects.equals(tabTitle, tabItem.tabTitle)) {
                return false;
            }
            return Objects.equals(fragment, tabItem.fragment);
        }

        @Override
        public int hashCode() {
            // Hashes the same five fields equals compares, so two equal items always give the same
            // hash.
            return Objects.hash(tabTitle, fragment, selectedIconRes, unselectedIconRes, selected);
        }
    }
}
