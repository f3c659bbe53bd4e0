/*
 * Shows a spinner and a hint text, both in one colour, on a window with no background and no dim,
 * so the page beneath stays fully visible. The hint is kept in a field: calling setHint before
 * show stores it, and onCreate applies it once the view exists.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;

/**
 * A see-through loading dialog: a spinner with an optional hint below it, both in the given colour.
 */
public class LoadingV2Dialog extends Dialog {

    @ColorInt
    private final int color;
    private TextView hintView;
    private CharSequence hint;

    public LoadingV2Dialog(Context context) {
        // White unless a colour is given.
        this(context, Color.WHITE);
    }

    public LoadingV2Dialog(Context context, @ColorInt int color) {
        super(context);
        this.color = color;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // A dim amount of 0 removes the dark layer that a dialog window normally draws behind
            // itself.
            window.setDimAmount(0f);
        }
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        ProgressBar progress = new ProgressBar(getContext());
        // Tints the spinner's indeterminate drawable so it matches the hint colour.
        progress.setIndeterminateTintList(ColorStateList.valueOf(color));
        root.addView(progress);
        hintView = new TextView(getContext());
        hintView.setTextColor(color);
        hintView.setGravity(Gravity.CENTER);
        root.addView(hintView);
        setContentView(root);
        setHint(hint);
    }

    /** Shows the text under the spinner; an empty text hides it. */
    public void setHint(CharSequence text) {
        hint = text;
        if (hintView != null) {
            hintView.setText(text);
            // TextUtils.isEmpty is true for both null and a zero-length text, so either one hides
            // the view and frees its space.
            hintView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }
}
