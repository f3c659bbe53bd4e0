package com.syvetor.basis.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * A see-through page: the window gets {@link #activityBackgroundColor()}, the content sits in
 * {@link #baseContentMain} (coloured {@link #backgroundColor()}) holding the layout {@link #layoutResID()}.
 */
public abstract class BaseTransparentActivity extends AppCompatActivity {

    protected FrameLayout baseContentMain;

    @LayoutRes
    protected abstract int layoutResID();

    @ColorRes
    protected abstract int backgroundColor();

    @ColorRes
    protected abstract int activityBackgroundColor();

    /** Runs before the content view is set (window flags, bar colours). */
    protected void initBeforeContentView() {
    }

    /** Runs once the content is in place. */
    protected abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBeforeContentView();
        getWindow().setBackgroundDrawableResource(activityBackgroundColor());
        baseContentMain = new FrameLayout(this);
        baseContentMain.setBackgroundColor(ContextCompat.getColor(this, backgroundColor()));
        LayoutInflater.from(this).inflate(layoutResID(), baseContentMain, true);
        setContentView(baseContentMain);
        initView();
    }
}
