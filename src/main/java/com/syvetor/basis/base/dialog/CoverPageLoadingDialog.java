/*
 * Builds its view in code: a centred vertical column on a translucent black layer, holding a
 * ProgressBar and the description, stretched over the whole window. The description lives in a
 * field, so showDesc works both before and after the view exists.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A loading dialog that covers the whole page with a dimmed layer, a spinner and a description under it.
 */
public class CoverPageLoadingDialog extends Dialog {

    private TextView descView;
    private CharSequence desc;

    public CoverPageLoadingDialog(Context context, String desc, boolean cancelable, boolean canceledOnTouchOutside) {
        super(context);
        this.desc = desc;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // Alpha 0x99 is 153 of 255, about 60 percent, so the page beneath shows through dimmed.
        root.setBackgroundColor(0x99000000);
        root.addView(new ProgressBar(getContext()));
        descView = new TextView(getContext());
        descView.setTextColor(Color.WHITE);
        descView.setGravity(Gravity.CENTER);
        descView.setText(desc);
        root.addView(descView);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background and a MATCH_PARENT size let the dimmed layer, not
            // the default dialog frame, cover the screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /** Changes the description under the spinner. */
    public void showDesc(String text) {
        desc = text;
        // Before onCreate there is no view yet; the stored text is shown when onCreate builds it.
        if (descView != null) {
            descView.setText(text);
        }
    }
}
