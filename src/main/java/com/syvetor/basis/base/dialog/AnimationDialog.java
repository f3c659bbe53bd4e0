/*
 * Wraps Dialog's show and dismiss with animations on the first view of the content frame. dismiss
 * starts the out-animation and closes the window only when it ends, by posting callDismiss. With
 * no out-animation, no content view or no window on screen, it closes at once.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

/**
 * A dialog showing the layout {@link #getLayoutResource()}; its content plays {@link #getInAnimation()} when shown
 * and {@link #getOutAnimation()} before it goes. {@link #callDismiss()} is the moment the dialog really closes.
 */
public abstract class AnimationDialog extends Dialog {

    /**
     * Set while the out-animation runs; a second dismiss then returns early instead of restarting
     * it, and callDismiss clears it.
     */
    private boolean dismissing;

    public AnimationDialog(Context context) {
        super(context);
    }

    public AnimationDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @LayoutRes
    public abstract int getLayoutResource();

    /** Sets up the views once the layout is in place. */
    public void init() {
    }

    @Nullable
    public AnimationSet getInAnimation() {
        return null;
    }

    @Nullable
    public AnimationSet getOutAnimation() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());
        init();
    }

    @Nullable
    private View contentView() {
        // The inflated layout is the first child of the content frame; the frame itself is
        // animated only when it is empty or not a ViewGroup.
        View content = findViewById(android.R.id.content);
        return content instanceof android.view.ViewGroup && ((android.view.ViewGroup) content).getChildCount() > 0
                ? ((android.view.ViewGroup) content).getChildAt(0) : content;
    }

    @Override
    public void show() {
        super.show();
        // Cleared so that a dialog shown again can be dismissed with its animation.
        dismissing = false;
        AnimationSet in = getInAnimation();
        View content = contentView();
        if (in != null && content != null) {
            content.startAnimation(in);
        }
    }

    @Override
    public void dismiss() {
        if (dismissing) {
            return;
        }
        AnimationSet out = getOutAnimation();
        View content = contentView();
        if (out == null || content == null || !isShowing()) {
            callDismiss();
            return;
        }
        dismissing = true;
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posted so the window is removed after the animation callback has returned,
                // rather than from inside it.
                content.post(AnimationDialog.this::callDismiss);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        content.startAnimation(out);
    }

    /** Closes the dialog for good. */
    public void callDismiss() {
        // Cleared before the real dismiss so that a later show and dismiss start fresh.
        dismissing = false;
        super.dismiss();
    }
}
