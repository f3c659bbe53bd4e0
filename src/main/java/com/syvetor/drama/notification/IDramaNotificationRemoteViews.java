package com.syvetor.drama.notification;

import android.widget.RemoteViews;

import unnamed.LiveValue;

/**
 * The view of the "continue watching" notification: it loads the drama it shows and keeps what it shows for
 * the push reports.
 */
public abstract class IDramaNotificationRemoteViews extends RemoteViews {
    public String dramaTitle;
    public String subTitle;
    public String localNote;

    public IDramaNotificationRemoteViews(String packageName, int layoutId) {
        super(packageName, layoutId);
    }

    /** Fills the view with the drama to continue; the callback tells whether there is one. */
    public abstract void loadDramaData(LiveValue<Boolean> callback);
}
