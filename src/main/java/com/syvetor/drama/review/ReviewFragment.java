/*
 * Builds a bottom-tab screen with a ViewPager of two or three pages and three tab buttons, and
 * keeps the buttons' selected state in step with the current page. Button indices are fixed at 0,
 * 1 and 2. The middle page exists only when ChannelChecker.isInSpecialGroupE returns false, so
 * index 2 is mapped to the adapter's last page in both directions. initView must bind the buttons
 * before the page list is assembled, because the middle button is shown or hidden during that
 * step.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.base.adapter.CommonFragmentAdapter;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChannelChecker;
import unnamed.DeviceInfo;
import unnamed.FeatureFlags;
import unnamed.StatusBarUtils2;
import unnamed.StringDecoder;
import com.syvetor.drama.review.ReviewFragment2.TabItem;

/**
 * Registered with ARouter under this path so the fragment can be created by route lookup.
 */
@Route(path = "/Drama/ReviewFragment")
public class ReviewFragment extends LayoutBaseFragment {

    private ViewPager viewPager;
    private LinearLayout shoutianxia;
    private ImageView ivShoutianxia;
    private TextView tvShoutianxia;
    private LinearLayout shouzixun;
    private ImageView ivShouzixun;
    private TextView tvShouzixun;
    private LinearLayout mine;
    private ImageView ivMine;
    private TextView tvMine;
    /**
     * Kept as a field so the page listener and setCurrentItem can read the page count, which is 2
     * or 3.
     */
    private CommonFragmentAdapter<TabItem<LayoutBaseFragment>> commonFragmentAdapter;

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the tab list is built, because shouzixun is shown or hidden below.
        initView(view);
        StatusBarUtils2.setLightStatusBarIcons(getActivity());
        StatusBarUtils2.applyTopMargin(getActivity(), view);

        viewPager = view.findViewById(R.id.viewPager);

        List<TabItem<LayoutBaseFragment>> tabInfoList = new ArrayList<>();
        // Both routed fragments are built the same way: a route, one string extra made of
        // DeviceInfo.resolveSource's result plus a suffix, and two boolean extras; the result of
        // navigation() is cast to LayoutBaseFragment.
        LayoutBaseFragment tabShouTianXiaFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        DeviceInfo.resolveSource(FeatureFlags.getDeviceInfoEnabled()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        LayoutBaseFragment mineFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        DeviceInfo.resolveSource(FeatureFlags.getDeviceInfoEnabled()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        // Pages are added in button order: first page, optional middle page, mine page last.
        tabInfoList.add(new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), tabShouTianXiaFragment));
        boolean hangzhouOpt = ChannelChecker.isInSpecialGroupE(getContext());
        // When the check is true, the middle button is hidden and no middle page is added, which
        // leaves two pages.
        if (hangzhouOpt) {
            shouzixun.setVisibility(View.GONE);
        } else {
            shouzixun.setVisibility(View.VISIBLE);
            TabBaiduNewsFragment tabBaiduNewsFragment = TabBaiduNewsFragment.newInstance();
            tabInfoList.add(new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), tabBaiduNewsFragment));
        }
        // Always added last, which the index-2 mapping relies on.
        tabInfoList.add(new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), mineFragment));
        commonFragmentAdapter = new CommonFragmentAdapter<>(this.getChildFragmentManager(), tabInfoList);
        viewPager.setAdapter(commonFragmentAdapter);
        // A limit of one less than the page count keeps every page alive once it is created, e.g.
        // 1 with two pages and 2 with three.
        viewPager.setOffscreenPageLimit(tabInfoList.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // Maps the last page to button index 2; with two pages, position 1 equals
                // getCount()-1 and becomes 2, so the hidden middle button is never selected.
                refreshUI(position == commonFragmentAdapter.getCount() - 1 ? 2 : position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Each button switches the page and passes the click to the SensorsData auto-track helper.
        shoutianxia.setOnClickListener(v -> {
            setCurrentItem(0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        shouzixun.setOnClickListener(v -> {
            setCurrentItem(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mine.setOnClickListener(v -> {
            setCurrentItem(2);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Marks the first button selected to match the ViewPager's starting page 0.
        refreshUI(0);
    }

    /**
     * Looks up the three buttons with their icons and labels, and sets each label's text.
     */
    private void initView(View view) {
        shoutianxia = view.findViewById(R.id.shoutianxia);
        ivShoutianxia = view.findViewById(R.id.iv_shoutianxia);
        tvShoutianxia = view.findViewById(R.id.tv_shoutianxia);
        tvShoutianxia.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

        shouzixun = view.findViewById(R.id.shouzixun);
        ivShouzixun = view.findViewById(R.id.iv_shouzixun);
        tvShouzixun = view.findViewById(R.id.tv_shouzixun);
        tvShouzixun.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

        mine = view.findViewById(R.id.mine);
        ivMine = view.findViewById(R.id.iv_mine);
        tvMine = view.findViewById(R.id.tv_mine);
        tvMine.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Selects one button's icon and label and clears the other two; any index other than 0, 1 or 2
     * leaves every state unchanged.
     */
    private void refreshUI(final int index) {
        switch (index) {
            case 0:
                ivShoutianxia.setSelected(true);
                tvShoutianxia.setSelected(true);
                ivShouzixun.setSelected(false);
                tvShouzixun.setSelected(false);
                ivMine.setSelected(false);
                tvMine.setSelected(false);
                break;
            case 1:
                ivShoutianxia.setSelected(false);
                tvShoutianxia.setSelected(false);
                ivShouzixun.setSelected(true);
                tvShouzixun.setSelected(true);
                ivMine.setSelected(false);
                tvMine.setSelected(false);
                break;
            case 2:
                ivShoutianxia.setSelected(false);
                tvShoutianxia.setSelected(false);
                ivShouzixun.setSelected(false);
                tvShouzixun.setSelected(false);
                ivMine.setSelected(true);
                tvMine.setSelected(true);
                break;
        }
    }

    /**
     * Updates the buttons at once and then changes the page; index 2 goes to the last page, e.g.
     * page 1 when there are two pages. When the page actually changes, onPageSelected calls
     * refreshUI again with the same index.
     */
    private void setCurrentItem(int index) {
        refreshUI(index);
        viewPager.setCurrentItem(index == 2 ? commonFragmentAdapter.getCount() - 1 : index);
    }

}
