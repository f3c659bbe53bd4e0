/*
 * Adapts a Kotlin one-argument function to DramaNotificationRemoteViews. When invoked with a list,
 * it passes the stored LiveValue and that list to loadDramaItems, then returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.syvetor.drama.notification.DramaNotificationRemoteViews;

import java.util.List;

public final class RemoteViewsCallback implements Function1 {
    public final
    DramaNotificationRemoteViews remoteViews;
    public final LiveValue target;

    @Override
    public final Object invoke(Object items) {
        this.remoteViews.loadDramaItems(target, (List) items);
        return null;
    }

    public RemoteViewsCallback(DramaNotificationRemoteViews remoteViews, LiveValue target) {
        this.remoteViews = remoteViews;
        this.target = target;
    }
}
