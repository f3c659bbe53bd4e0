package com.syvetor.basis.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * A layer over a web page that holds native feed ads at the places the page reports (window coordinates).
 */
public class FeedAdContainerView extends FrameLayout {

    private final int[] ownLocation = new int[2];

    public FeedAdContainerView(Context context) {
        this(context, null);
    }

    public FeedAdContainerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Moves the ad's container into this layer, {@code width} wide (0 or less: full width). */
    public void addAdView(int width, ViewGroup adView) {
        if (adView == null) {
            return;
        }
        ViewParent parent = adView.getParent();
        if (parent == this) {
            return;
        }
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(adView);
        }
        addView(adView, new LayoutParams(width > 0 ? width : LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Places the ad at (left, top) in window coordinates and shows it when {@code show}; with {@code safeVisibleCheck}
     * it is only shown while its top lies inside this layer.
     */
    public void updateAdLayout(ViewGroup adView, int left, int top, boolean show, boolean safeVisibleCheck) {
        if (adView == null || adView.getParent() != this) {
            return;
        }
        getLocationInWindow(ownLocation);
        int x = left - ownLocation[0];
        int y = top - ownLocation[1];
        adView.setTranslationX(x);
        adView.setTranslationY(y);
        boolean visible = show && (!safeVisibleCheck || (y >= 0 && y < getHeight()));
        adView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void updateAdVisibility(ViewGroup adView, boolean show) {
        if (adView != null) {
            adView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
