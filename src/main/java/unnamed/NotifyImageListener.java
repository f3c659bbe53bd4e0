/*
 * Glide callback that completes a notification deferred by NotifyIconTask. On success it puts the
 * bitmap into the icon slot before posting; on failure it posts without the icon, so the
 * notification is shown in both outcomes.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class NotifyImageListener implements RequestListener<Bitmap>  {
    private final NotifyIconTask task;
    public NotifyImageListener(NotifyIconTask task) {
        this.task = task;
    }

    /**
     * 图片加载成功，设置图标
     */
    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // The bitmap is placed into the RemoteViews before notify, so the posted notification
        // carries the icon.
        task.remoteViews.setImageViewBitmap(task.icoId, resource);
        if (task.manager != null) {
            task.manager.notify(task.notifyId, task.notification);
            PushAutoTrackHelper.onNotify(task.manager, task.notifyId, task.notification);
        }
        return true; // 返回 true 表示资源已被消费
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // Posting on failure as well keeps a broken or unreachable icon URL from suppressing the
        // notification.
        if (task.manager != null) {
            task.manager.notify(task.notifyId, task.notification);
            PushAutoTrackHelper.onNotify(task.manager, task.notifyId, task.notification);
        }
        return false; // 返回 false 表示让 Glide 继续处理（如显示错误占位图）
    }

}
