/*
 * Keeps one app-wide notification showing a drama card, posted under a fixed tag and id. Callers
 * subscribe to DataCenter source-type results, and the switch methods receive them. They ignore
 * DRAMA_SOURCE_TYPE_2, skip users matched by UserGroupTestManager, and otherwise repost the
 * notification either with the default sound or silently. Before any post, initNotification lazily
 * builds the shared Notification.Builder, registers the click receiver and ensures both channels.
 * The remote views then load drama data asynchronously, and every successful load posts again;
 * retryCount counts those posts and, once past retryLimit, forces fresh remote views.
 */
package com.syvetor.drama.notification;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.util.UserGroupTestManager;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.AppActionHelper;
import unnamed.AppSettings;
import unnamed.ChannelConfig;
import unnamed.ConfigConstants;
import unnamed.LiveValue;
import unnamed.NotificationCallback;
import unnamed.NotificationCleaner;
import unnamed.NotificationHelper;
import unnamed.NotificationIdCallback;
import unnamed.NotificationInvoker;
import unnamed.PushEventTracker;
import unnamed.RetryChangeCallback;
import unnamed.StringDecoder;
import kotlin.Unit;

/**
 * @desc 通知栏
 */
public class DramaNotificationManagement {
    /**
     * Action carried by the content intent, and one of the two actions the router receiver is
     * registered for.
     */
    public static final String notificationAction = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The primary and alternate ids are the channels hasActiveNotification accepts as this
     * notification's own on Android O and later.
     */
    private static final String channelIdPrimary = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String channelIdSilent = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String channelIdAlternate = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String placeholderText = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String sharedText = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile DramaNotificationManagement instance;
    /**
     * Passed by showSilently when posting, and ensured in initNotification with both flags true.
     */
    private final ChannelConfig soundState = new ChannelConfig(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Passed by showWithSound when posting, and ensured in initNotification with the second flag
     * false.
     */
    private final ChannelConfig vibrateState = new ChannelConfig(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Created once by initNotification and reused by every post. It is null until then, so
     * bindRemoteViews and both show paths depend on initNotification running first.
     */
    private Notification.Builder notificationBuilder;
    /**
     * Replaced when retryCount passes retryLimit; the router receiver reads its title, subtitle
     * and note for tracking.
     */
    private IDramaNotificationRemoteViews remoteViews;
    /**
     * Raised on each successful data load that leads to a post, so one bind can add two: once
     * after the text is set and again after the cover image arrives.
     */
    private int retryCount;
    private boolean receiverRegistered = false;
    private static final String notificationTag = ConfigConstants.NOTIFICATION_TAG;
    private static final int retryLimit = 10;
    /**
     * Derived from the tag, so the tag must parse as an int or class initialisation throws; for
     * example, a tag of "7" would give 100007.
     */
    private static final int notificationId = Integer.parseInt(notificationTag) + 100000;

    private DramaNotificationManagement() {
    }


    public IDramaNotificationRemoteViews getRemoteViews() {
        return remoteViews;
    }

    /**
     * Sound path. It skips DRAMA_SOURCE_TYPE_2 and matched user groups; otherwise it reposts with
     * sound whether or not the notification is showing. It returns null to satisfy the Kotlin Unit
     * callback type.
     */
    private Unit onSoundResult(Integer severity) {
        if (severity == DataCenter.DRAMA_SOURCE_TYPE_2) {
            return null;
        }
        boolean userGroupTestEnabled = UserGroupTestManager.Companion.getInstanceLazy().isUserAgentMatched();

        if (!userGroupTestEnabled) {
            showWithSound();
        }
        return null;
    }

    public Unit onSilentSwitch(Integer status) {
        onSilentResult(status);
        return null;
    }

    /**
     * The silent path only refreshes a notification that is already in the shade, so it never
     * brings one back after the user dismissed it.
     */
    private Unit onSilentResult(Integer severity) {
        if (severity == DataCenter.DRAMA_SOURCE_TYPE_2) {
            return null;
        }
        boolean userGroupTestEnabled = UserGroupTestManager.Companion.getInstanceLazy().isUserAgentMatched();

        if (!userGroupTestEnabled && hasActiveNotification()) {
            showSilently();
        }
        return null;
    }

    public Unit onSoundSwitch(Integer status) {
        onSoundResult(status);
        return null;
    }

    public Unit onVibrateSwitch(Integer status) {
        onVibrateResult(status);
        return null;
    }

    /**
     * Unlike onSilentResult, this reposts silently without first checking hasActiveNotification.
     */
    private Unit onVibrateResult(Integer severity) {
        if (severity == DataCenter.DRAMA_SOURCE_TYPE_2) {
            return null;
        }
        boolean userGroupTestEnabled = UserGroupTestManager.Companion.getInstanceLazy().isUserAgentMatched();
        if (!userGroupTestEnabled) {
            showSilently();
        }
        return null;
    }

    /**
     * Static so it can cancel by tag and id without an instance; the same source-type and
     * user-group gates apply.
     */
    public static Unit onCancelResult(Integer severity) {
        if (severity == DataCenter.DRAMA_SOURCE_TYPE_2) {
            return null;
        }
        boolean userGroupTestEnabled = UserGroupTestManager.Companion.getInstanceLazy().isUserAgentMatched();

        if (!userGroupTestEnabled) {
            NotificationHelper.getInstance(AppActionHelper.getApplication())
                    .cancelNotification(notificationTag, notificationId);
        }
        return null;
    }

    /**
     * Scans the system's active notifications for one that matches this tag and id and, on Android
     * O and later, was posted on the primary or alternate channel. Channels do not exist before O,
     * so there the channel test passes.
     */
    private static boolean hasActiveNotification() {
        boolean isActive = false;
        Context context = AppActionHelper.getApplication();
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

        StatusBarNotification[] notifications = notificationManager.getActiveNotifications();
        for (StatusBarNotification sbn : notifications) {
            boolean matchTag = TextUtils.equals(sbn.getTag(), notificationTag);
            boolean matchId = sbn.getId() == notificationId;

            boolean matchChannel;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                matchChannel = TextUtils.equals(sbn.getNotification().getChannelId(),
                        channelIdPrimary);
                if (!matchChannel) {
                    matchChannel = TextUtils.equals(sbn.getNotification().getChannelId(),
                            channelIdAlternate);
                }
            } else {
                matchChannel = true;
            }

            if (matchTag && matchId && matchChannel) {
                isActive = true;
                break;
            }
        }
        return isActive;
    }


    /**
     * The outer check avoids locking once the instance exists. The inner check stops two threads
     * that both saw null from creating two instances.
     */
    public static DramaNotificationManagement getInstance() {
        if (instance == null) {
            synchronized (DramaNotificationManagement.class) {
                if (instance == null) {
                    instance = new DramaNotificationManagement();
                }
            }
        }

        return instance;
    }


    /**
     * Does nothing unless the settings check passes. It posts with no vibration and no sound on
     * soundState, flagged as not default and top.
     */
    private void showSilently() {
        if (!AppSettings.getInstance().isAgreedAndNotCustom()) {
            return;
        }
        // Must come first, because the builder used below is created there.
        initNotification();

        // With a limit of 10, the reset happens on the first call after the eleventh counted post:
        // the count returns to 0 and new remote views are attached to the builder.
        if (retryCount > retryLimit) {
            remoteViews = null;
            retryCount = 0;

            // Try again with new views
            bindRemoteViews();
        }

        // The callback can fire more than once per load; each success refreshes the timestamp and
        // posts again.
        loadRemoteViewData(new LiveValue<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                if (!success) {
                    // just do nothing now
                    return;
                }

                retryCount += 1;

                notificationBuilder.setVibrate(new long[]{});
                notificationBuilder.setSound(null);

                notificationBuilder.setWhen(System.currentTimeMillis());
                notificationBuilder.setShowWhen(true);
                NotificationHelper.getInstance(AppActionHelper.getApplication())
                        .notifyWithTag(notificationTag, notificationId, soundState,
                                notificationBuilder, /* isDefault= */
                                false, /* isTop= */ true);
            }
        });
    }

    /**
     * Same flow as showSilently, but it sets the system default notification sound and posts on
     * vibrateState, flagged as default and not top.
     */
    private void showWithSound() {
        if (!AppSettings.getInstance().isAgreedAndNotCustom()) {
            return;
        }
        initNotification();

        if (retryCount > retryLimit) {
            remoteViews = null;
            retryCount = 0;

            // Try again with new views
            bindRemoteViews();
        }

        loadRemoteViewData(new LiveValue<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                if (!success) {
                    // just do nothing now
                    return;
                }
                retryCount += 1;

                notificationBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI
                        , Notification.AUDIO_ATTRIBUTES_DEFAULT);
                notificationBuilder.setVibrate(new long[]{});

                notificationBuilder.setWhen(System.currentTimeMillis());
                notificationBuilder.setShowWhen(true);
                NotificationHelper.getInstance(AppActionHelper.getApplication())
                        .notifyWithTag(notificationTag, notificationId, vibrateState, notificationBuilder, /* isDefault= */
                                true, /* isTop= */ false);
            }
        });
    }


    /**
     * Replaces the content view on the shared builder. From Lollipop on, private visibility hides
     * the content on a secure lock screen.
     */
    private void bindRemoteViews() {
        remoteViews = new DramaNotificationRemoteViews(AppActionHelper.getApplication());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        notificationBuilder.setContent(remoteViews);
    }

    /**
     * When remoteViews is null, no load happens and the callback is never called, so nothing is
     * posted.
     */
    private void loadRemoteViewData(LiveValue<Boolean> callback) {
        if (remoteViews != null) {
            remoteViews.loadDramaData(callback);
        }
    }

    /**
     * Each subscribe method asks DataCenter for the drama source type and hands the result to a
     * different callback; the other three pass this instance to their callback.
     */
    public void subscribeDefaultData() {
        DataCenter.Companion.getInstance().getDramaSourceType(NotificationIdCallback.INSTANCE);
    }

    public void subscribeSoundChange() {
        DataCenter.Companion.getInstance().getDramaSourceType(new NotificationCallback(DramaNotificationManagement.this));
    }

    public void subscribeVibrateChange() {
        DataCenter.Companion.getInstance().getDramaSourceType(new NotificationInvoker(DramaNotificationManagement.this));
    }

    public void subscribeRetryChange() {
        DataCenter.Companion.getInstance().getDramaSourceType(new RetryChangeCallback(DramaNotificationManagement.this));
    }

    /**
     * Runs its setup once per instance. The flag is set before any work, so if setup fails part
     * way, later calls still return early without retrying.
     */
    public void initNotification() {
        if (receiverRegistered) {
            return;
        }
        receiverRegistered = true;

        // Registered on the application context rather than on an activity.
        BroadcastReceiver receiver = new RouterBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(notificationAction);
        intentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppActionHelper.getApplication().registerReceiver(receiver, intentFilter);

        // Tapping the notification opens NotificationPolytechnicActivity. Request code 0 with
        // FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its extras.
        Intent messageIntent = new Intent(notificationAction);
        messageIntent.setClass(AppActionHelper.getApplication(), NotificationPolytechnicActivity.class);
        Application application = AppActionHelper.getApplication();
        PushAutoTrackHelper.hookIntentGetActivity(application, 0, messageIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent messagePendingIntent = PendingIntent.getActivity(application,
                0, messageIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(messagePendingIntent, application, 0, messageIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Starts with a timestamp hidden by setShowWhen(false); the show paths later set a fresh
        // time and turn it on.
        notificationBuilder = new Notification.Builder(AppActionHelper.getApplication())
                .setDefaults(8)
                .setSmallIcon(R.drawable.business_app_icon_small)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(false)
                .setPriority(Notification.PRIORITY_HIGH)
                .setCategory(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setOngoing(false)
                .setDefaults(16)
                .setContentIntent(messagePendingIntent);

        // Needs the builder to exist, so it follows its creation.
        bindRemoteViews();

        // Both channels are ensured before the first post, because posting on Android O and later
        // needs an existing channel.
        NotificationHelper.getInstance(AppActionHelper.getApplication())
                .ensureChannel(soundState, true, true);
        NotificationHelper.getInstance(AppActionHelper.getApplication())
                .ensureChannel(vibrateState, true, false);
    }

    /**
     * Post-increment returns the value from before the add: if the field holds 3, this returns 3
     * and leaves 4.
     */
    public static int incrementRetryCount(DramaNotificationManagement aNotificationManage) {
        return aNotificationManage.retryCount++;
    }

    public static ChannelConfig getSoundState(DramaNotificationManagement aNotificationManage) {
        return aNotificationManage.soundState;
    }

    public static ChannelConfig getVibrateState(DramaNotificationManagement aNotificationManage) {
        return aNotificationManage.vibrateState;
    }

    public static Notification.Builder getNotificationBuilder(DramaNotificationManagement aNotificationManage) {
        return aNotificationManage.notificationBuilder;
    }

    public static String getNotificationTag() {
        return notificationTag;
    }

    public static int getNotificationId() {
        return notificationId;
    }

    /**
     * For the action compared below, it records a tracking event with the current views' text when
     * views exist, asks DataCenter for fresh data through subscribeDefaultData, and then clears
     * notifications. A null intent or any other action is ignored.
     */
    public static class RouterBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent != null) {
                String action = intent.getAction();
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {

                    // The singleton's views are null until initNotification has run, which the
                    // check below covers.
                    IDramaNotificationRemoteViews remoteViews = DramaNotificationManagement.getInstance().getRemoteViews();
                    if (remoteViews != null) {
                        PushEventTracker.trackPushWithElement(remoteViews.dramaTitle, remoteViews.subTitle, StringDecoder.decode(new byte[]{}, new byte[]{}), remoteViews.localNote);
                    }
                    DramaNotificationManagement.getInstance().subscribeDefaultData();
                    NotificationCleaner.clearNotifications(AppActionHelper.getApplication());
                }
            }
        }
    }

}
