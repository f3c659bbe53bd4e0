/*
 * Runnable that carries everything needed to finish a deferred custom notification. When run, it
 * starts a Glide bitmap load of the icon URL with a NotifyImageListener, which fills the icon slot
 * and posts the notification.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;

public class NotifyIconTask implements Runnable {
    public final NotificationHelper helper;
    public final Context context;
    public final String imgUrl;
    public final NotificationManager manager;
    public final int notifyId;
    public final Notification notification;
    public final RemoteViews remoteViews;
    public final int icoId;

    public NotifyIconTask(NotificationHelper helper, Context context, String imgUrl,
                           NotificationManager manager, int notifyId,
                           Notification notification, RemoteViews remoteViews, int icoId) {
        this.helper = helper;
        this.context = context;
        this.imgUrl = imgUrl;
        this.manager = manager;
        this.notifyId = notifyId;
        this.notification = notification;
        this.remoteViews = remoteViews;
        this.icoId = icoId;
    }

    @Override
    public void run() {
        // The application context ties the load to the app's lifetime rather than to a screen. The
        // future returned by submit() is not kept, so the listener does all further work.
        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(imgUrl)
                .listener(new NotifyImageListener(this))
                .submit();
    }

}
