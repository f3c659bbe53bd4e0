/*
 * Inflates the subclass's layout and keeps its root view. When the view is ready, it calls
 * initView and then initData, so initData can rely on views already set up. findViewById searches
 * only that kept root.
 */
package com.talratra.guang.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 布局式 Fragment 基类: 加载 {@link #getLayoutId()}, 视图建好后依次 {@link #initView()} 与 {@link #initData()}
 */
public abstract class BaseFragment extends Fragment {
    private View rootView;

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With attachToRoot set to false, the returned view is added to the container by the
        // fragment machinery, not by inflate.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(@IdRes int id) {
        // Returns null before onCreateView has run. The unchecked cast means a wrong target type
        // fails with ClassCastException at the caller's assignment.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }
}
