/*
 * An AlertDialog whose only content is a spinning ProgressBar, padded by 24dp on each side and
 * converted by density (24 × 3.0 = 72 px).
 */
package com.talratra.guang.pack.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * 只有一个转圈进度的等待框
 */
public class ProgressDialog extends AlertDialog {

    public ProgressDialog(Context context) {
        super(context);
        ProgressBar progressBar = new ProgressBar(context);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        progressBar.setPadding(padding, padding, padding, padding);
        setView(progressBar);
    }
}
