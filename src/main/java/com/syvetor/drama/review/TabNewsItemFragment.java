/*
 * Hosts one channel's news widget inside its own container. onViewCreated reads the channel and
 * refresh flag from the arguments, then asks the news service from ComponentManager to build the
 * widget, passing a callback. The callback hands the built fragment to showDpFragment. If this
 * fragment is still attached, showDpFragment lets the service apply the refresh flag and swaps the
 * widget into id_dp_content. needRefresh is set before the service call, so the callback sees it.
 */
package com.syvetor.drama.review;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import unnamed.ContentParam;
import unnamed.StringDecoder;

public class TabNewsItemFragment extends LayoutBaseFragment {

    private final static String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String NEED_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});

    private int retryCount = 0;
    private boolean hasDoneReplaceDpRefresh = false;

    private boolean needRefresh;

    public static TabNewsItemFragment newInstance(String channle, boolean refreshOnVisible) {
        Bundle args = new Bundle();
        args.putString(CHANNEL, channle);
        args.putBoolean(NEED_REFRESH, refreshOnVisible);
        TabNewsItemFragment fragment = new TabNewsItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_item_fragment_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments there is no channel, so nothing is requested and the container stays
        // empty.
        if (getArguments() == null) {
            return;
        }
        String channel = getArguments().getString(CHANNEL);
        needRefresh = getArguments().getBoolean(NEED_REFRESH);
        StringDecoder.decode(new byte[]{}, new byte[]{});
        new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getView() == null).toString();

        ComponentManager.Companion.getInstance().getNewsService()
                .buildNewsOneTabWidget(getContext(), channel, new ContentParam("", ""), new Function1<Fragment, Unit>() {
            @Override
            public Unit invoke(Fragment fragment) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = TabNewsItemFragment.this + channel + StringDecoder.decode(new byte[]{}, new byte[]{});
                TabNewsItemFragment.this.showDpFragment(fragment);
                return null;
            }
        });
    }


    /**
     * FragmentStatePagerAdapter passes an earlier page state through this call when the page is
     * added again. Ignoring it means each return rebuilds the widget from scratch.
     */
    @Override
    public void setInitialSavedState(@Nullable SavedState state) {
        //禁止 保存Fragment
    }

    private void showDpFragment(Fragment fragment) {
        // The callback may arrive after this fragment has left its activity. Using the child
        // fragment manager then would throw, so the widget is dropped.
        if (!isAdded()) {
            if (getView() != null) {
                return;
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = this + StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        try {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = this + StringDecoder.decode(new byte[]{}, new byte[]{});

            ComponentManager.Companion.getInstance().getNewsService().releaseRecyclerSpace(fragment, needRefresh, 1);
            // The commit is synchronous, so the widget is in place on return. The state-loss
            // variant lets it run even after the host has saved its state.
            getChildFragmentManager().beginTransaction()

                    .replace(R.id.id_dp_content, fragment).commitNowAllowingStateLoss();

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String endMessage = this + StringDecoder.decode(new byte[]{}, new byte[]{});
        } catch (Exception e) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

}
