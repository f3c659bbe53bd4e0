/*
 * Shows a progress notification while an update download runs, acting as the DownloadCallback3
 * that createAd returns. Each NotificationListener posts its notification when constructed,
 * reposts it on start and whenever the whole-percent progress rises, and cancels it when the
 * download finishes or fails. A finished file goes to the downloader of the outer task's config,
 * together with the current top activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.UUID;

public class UpdateNotifier extends ActivityAdTask {

    /**
     * CHANNEL_ID and CHANNEL_NAME feed only newChannelConfig. The listener creates its own channel
     * from separately decoded strings.
     */
    public static final String CHANNEL_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CHANNEL_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static ChannelConfig newChannelConfig() {
        return new ChannelConfig(CHANNEL_ID, CHANNEL_NAME);
    }

    @Override
    public DownloadCallback3 createAd(UpdateInfo downloadConfig, Activity activity) {
        return new NotificationListener(activity);
    }

    /**
     * Static accessor that lets the inner listener reach the outer task's config field.
     */
    public static AdConfigInfo getUpdateManager(UpdateNotifier updateNotifier) {
        return updateNotifier.config;
    }

    public class NotificationListener implements DownloadCallback3 {

        public NotificationManager notificationManager;
        /**
         * The builder is kept and rebuilt on every update, so progress changes reuse the same
         * title, icon and channel. notificationId ties every repost and the final cancel to one
         * notification.
         */
        public Notification.Builder builder;
        public int notificationId;

        /**
         * Highest percentage shown so far, starting at 0. Only an increase triggers a repost.
         */
        public int progress;

        public NotificationListener(Activity activity) {
            notificationManager = (NotificationManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int iconResId = DeviceInfoUtil.isSuspiciousEnvironment() ? R.drawable.business_app_icon_small :
                    R.drawable.business_app_icon_small_white;

            // Vibration, lights and sound are suppressed and auto-cancel is off, so frequent
            // progress reposts stay silent.
            builder = new Notification.Builder(activity)
                    .setDefaults(8)
                    .setContentTitle(AppUtils3.getAppName(activity, activity.getPackageName()))
                    .setContentText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setSmallIcon(iconResId)
                    .setWhen(System.currentTimeMillis())
                    .setShowWhen(true)
                    .setVibrate(new long[]{0L})
                    .setLights(Color.TRANSPARENT, 0, 0)
                    .setSound(null)
                    .setAutoCancel(false);

            // On O+ a high-importance channel is created with its sound and vibration removed, and
            // the builder is bound to it before the first build.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setSound(null, null);
                notificationChannel.setVibrationPattern(new long[0]);
                notificationManager.createNotificationChannel(notificationChannel);
                builder.setChannelId(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            Notification notification = builder.build();
            int deviceLevel = DeviceInfoUtil.getDeviceLevel();
            // Setting flags replaces the values the builder produced. LEVEL_5 devices also get
            // ONGOING_EVENT, which keeps the notification from being swiped away.
            if (deviceLevel == DeviceInfoUtil.LEVEL_5) {
                notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
            } else {
                notification.flags = Notification.FLAG_AUTO_CANCEL;
            }
            // A random id per listener keeps separate downloads from overwriting each other's
            // notification.
            notificationId = Math.abs(UUID.randomUUID().hashCode());
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }

        @Override
        public void onStart() {
            NotificationManager notificationManager1 = notificationManager;
            int notificationId1 = notificationId;
            Notification notification = builder.build();
            notificationManager1.notify(notificationId1, notification);
            PushAutoTrackHelper.onNotify(notificationManager1, notificationId1, notification);
        }

        @Override
        public void onDownloadProgress(long currentLength, long totalLength) {
            // The percentage is floored to an int; for example, 512 of 2048 gives 25. With a
            // totalLength of 0, float division does not throw: it yields 0 when currentLength is 0
            // and Integer.MAX_VALUE otherwise.
            int p = (int) ((1.0f * currentLength / totalLength) * 100);
            // Reposting only on a higher percent limits a download to about 100 progress updates.
            if (progress < p) {
                progress = p;
                builder.setProgress(100, progress, false);
                NotificationManager notificationManager1 = notificationManager;
                int notificationId1 = notificationId;
                Notification notification = builder.build();
                notificationManager1.notify(notificationId1, notification);
                PushAutoTrackHelper.onNotify(notificationManager1, notificationId1, notification);
            }
        }

        @Override
        public void onDownloaded(File file) {
            // The notification is removed before the file is handed on. placement is a field of
            // the outer task.
            notificationManager.cancel(notificationId);
            getUpdateManager(UpdateNotifier.this).getDownloader().load(ActivityUtils.getTopActivity(), file.getAbsolutePath(), placement);
        }

        @Override
        public void onFailed(Throwable throwable) {
            // A failure only removes the notification; nothing here retries the download.
            notificationManager.cancel(notificationId);
        }
    }
}
