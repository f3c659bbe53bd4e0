package com.syvetor.basis.base.dialog;

import android.content.Context;
import android.os.Bundle;

/**
 * An {@link AnimationDialog} that colours the navigation bar of its window before the content is set up.
 */
public abstract class AnimationDialog2 extends AnimationDialog {

    public AnimationDialog2(Context context) {
        super(context);
    }

    public AnimationDialog2(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** Colours the navigation bar of the dialog's window. */
    protected void applyNavBarColor() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyNavBarColor();
        super.onCreate(savedInstanceState);
    }
}
