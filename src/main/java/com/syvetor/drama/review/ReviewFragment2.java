/*
 * Builds a two-tab screen with a tab strip in a RecyclerView above a ViewPager, where each tab's
 * fragment comes from an ARouter route. The shared state is the tabs list. The pager adapter pages
 * through it, TabAdapter draws it, and the selected flag on each item picks the tab's color and
 * icon. The first selection and every tab tap go through setCurrentItem. It switches video
 * playback, moves the pager and then restyles the strip, in that order.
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

import unnamed.DeviceInfo;
import unnamed.FeatureFlags;
import unnamed.StatusBarUtils2;
import unnamed.StringDecoder;
import unnamed.TabProvider;

/**
 * Registers this fragment under an ARouter path so it can be built and navigated to by that path.
 */
@Route(path = "/Drama/ReviewFragment2")
public class ReviewFragment2 extends LayoutBaseFragment {


    private ViewPager viewPager;
    private RecyclerView rlTab;

    private TabAdapter tabAdapter;
    /**
     * Index i in this list is both page i of the pager and cell i of the tab grid.
     */
    private List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();
    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_2;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils2.setLightStatusBarIcons(getActivity());
        // initView must run first because initData reads viewPager and rlTab.
        initView(view);
        initData();
    }


    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }

    private void initData() {
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);
        // Clearing first stops tabs from doubling if the view is recreated while this fragment
        // instance, and so this field, survives.
        tabs.clear();

        // The cast throws ClassCastException if the route yields something that is not a
        // LayoutBaseFragment.
        tabs.add(new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .navigation()));


        // Icons are assigned by index, so they depend on the order of the add calls.
        tabs.get(0).selectedIconRes = R.drawable.review2_tab_look_sj_select;
        tabs.get(0).unselectedIconRes = R.drawable.review2_tab_look_sj_unselect;

        // The second route gets two arguments: a string made of the device source (resolved
        // through the feature flag) plus a decoded suffix, and a boolean set to false.
        tabs.add(new TabItem<>(
                StringDecoder.decode(new byte[]{}, new byte[]{})
                , ((LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.resolveSource(FeatureFlags.getDeviceInfoEnabled()) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation())
        ));


        tabs.get(1).selectedIconRes = R.drawable.review2_tab_look_wd_select;
        tabs.get(1).unselectedIconRes = R.drawable.review2_tab_look_wd_unselect;

        // One span per tab puts every tab in a single row, so with two tabs each cell takes half
        // the width.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        // Both checks use TabItem.equals, so two items match only when title, fragment, both icons
        // and the selected flag all agree.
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
        CommonFragmentAdapter commonFragmentAdapter = new CommonFragmentAdapter(getChildFragmentManager(), tabs);

        viewPager.setAdapter(commonFragmentAdapter);
        // A limit of size minus one keeps every page alive. With two tabs the limit is 1, so
        // switching never destroys the other tab's fragment.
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
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps go through setCurrentItem so the pager, playback and tab styling change
                // together.
                setCurrentItem(position);
            }
        });
        // No item is selected yet, so refreshTabUI notifies only index 0 here.
        setCurrentItem(0);
    }

    /**
     * Draws one tab cell: title, text color and icon, with color and icon chosen by the item's
     * selected flag.
     */
    public static final class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_2_tab, new ArrayList<>());
        }

        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            // Color.parseColor throws IllegalArgumentException if the decoded string is not a
            // color format it accepts.
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }

        /**
         * Same rendering as convertPayloads, so a full bind and a payload bind produce an
         * identical cell.
         */
        @Override
        public void convert(@NonNull BaseViewHolder helper, TabItem item) {
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }
    }

    /**
     * Leaves exactly the tab at position selected and notifies only the cells whose flag changed.
     * Going from tab 0 to tab 1 sets index 0 to false and index 1 to true, which is two
     * notifications. Reselecting the current tab notifies nothing.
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

    private void setCurrentItem(int position) {
        // only the first video tab is resumed or paused
        for (int i = 0; i < tabs.size(); i++) {
            LayoutBaseFragment csjFragment = tabs.get(i).fragment;
            if (csjFragment instanceof CSJVideoFragment) {
                if (position == i) {
                    ((CSJVideoFragment) csjFragment).onVideoResume();
                } else {
                    ((CSJVideoFragment) csjFragment).onVideoPause();
                }
                break;
            }
        }
        // Playback is switched before the page changes, and the strip is restyled last so it
        // matches the page shown.
        viewPager.setCurrentItem(position);
        refreshTabUI(position);
    }

    /**
     * Tab model pairing a title and fragment with mutable selection and icon state. Through
     * TabProvider the same list feeds CommonFragmentAdapter.
     */
    public static final class TabItem<T extends BaseFragment> implements TabProvider {
        public final String tabTitle;
        private final T fragment;
        /**
         * Changed only by refreshTabUI. It is part of equals and hashCode, so both results change
         * whenever selection changes.
         */
        public boolean selected;
        @DrawableRes
        public int selectedIconRes;
        @DrawableRes
        public int unselectedIconRes;


        public TabItem(String tabTitle, T fragment) {
            this.tabTitle = tabTitle;
            this.fragment = fragment;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TabItem<?> tabItem = (TabItem<?>) o;
            return selectedIconRes == tabItem.selectedIconRes &&
                    unselectedIconRes == tabItem.unselectedIconRes &&
                    selected == tabItem.selected &&
                    Objects.equals(tabTitle, tabItem.tabTitle) &&
                    Objects.equals(fragment, tabItem.fragment);
        }

        @Override
        public int hashCode() {
            // Hashes the same five fields that equals compares, which keeps the two consistent.
            return Objects.hash(tabTitle, fragment, selectedIconRes, unselectedIconRes, selected);
        }

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public String title() {
            return tabTitle;
        }
    }
}
