/*
 * Handles a tap on a drama notification and finishes at once without showing any UI. When the
 * intent action matches a StringDecoder constant, it reports the click with the notification's
 * title, subtitle and note. It then either navigates to playback straight away or first asks the
 * float-window service to close its small window and navigates from that service's callback.
 * Navigation looks up a drama id through DataCenter, builds an ARouter postcard and opens it on
 * the UI thread; it falls back to member info, then the current drama, then a plain app launch.
 * NotificationClickHelper.handleClick and finish run for every action.
 */
package com.syvetor.drama.notification;

import kotlin.jvm.functions.Function1;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;

import unnamed.ActivityOrientationFixer;
import unnamed.AppActionHelper;
import unnamed.AppUtils3;
import unnamed.DramaItem;
import unnamed.LiveValue;
import unnamed.NotificationClickHelper;
import unnamed.PushEventTracker;
import unnamed.StringDecoder;
import unnamed.ThreadUtils2;
import kotlin.Unit;

public class NotificationPolytechnicActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityOrientationFixer.fixOrientation(this);
        super.onCreate(savedInstanceState);

        String action = getIntent().getAction();
        // Only this action triggers reporting and navigation; any other action still reaches
        // handleClick and finish below.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
            IDramaNotificationRemoteViews remoteViews = DramaNotificationManagement.getInstance().getRemoteViews();

            //  push点击上报
            if (remoteViews != null) {
                // Reporting is skipped when no remote views are held, but the navigation steps
                // below still run.
                PushEventTracker.trackPushWithElement(remoteViews.dramaTitle, remoteViews.subTitle, StringDecoder.decode(new byte[]{}, new byte[]{}), remoteViews.localNote);
            }

            //判断是否有小窗播放，有的话关闭小窗
            ComponentManager.Companion componentCompanion = ComponentManager.Companion;
            // With no small window showing there is nothing to close, so navigation starts
            // immediately.
            if (!componentCompanion.getInstance().getFloatWindowService().isFloatWindowShowing()) {
                jumpToDramaPagePlay();
            } else {
                componentCompanion.getInstance().getFloatWindowService().closeFloatWindow(new LiveValue<Boolean>() {
                    @Override
                    public void onChanged(Boolean closed) {
                        if (!closed) {
                            // Navigation is scheduled only when the callback delivers false, and
                            // then 100 ms later on the UI thread; a true value skips navigation
                            // entirely.
                            ThreadUtils2.runOnUiThreadDelayed(() -> jumpToDramaPagePlay(), 100L);
                        }

                        // The observer unregisters itself after its first delivery, so a later
                        // close event cannot trigger a second navigation.
                        componentCompanion.getInstance().getFloatWindowService().removeCloseObserver(this);
                    }
                });
            }
        }

        // Runs without waiting for the asynchronous navigation callbacks above.
        NotificationClickHelper.handleClick(AppActionHelper.getApplication());

        finish();
    }

    private void jumpToDramaPagePlay() {
        // The lookup hands back either a history drama id or null, and the null case takes the
        // fallback chain in the else branch.
        DataCenter.Companion.getInstance().requestDramaListHistoryOnlyID(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String drama_id) {
                if (drama_id != null) {
                    // The route carries the id, an int flag of 1 and one fixed string extra.
                    Postcard postcard = ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), drama_id).withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // The extra string and int pair is added only when DramaPlayActivity is not
                    // already in the back stack.
                    if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                        postcard.withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).withInt(StringDecoder.decode(new byte[]{}, new byte[]{}),1);
                    }

                    // Navigation is posted to the UI thread instead of running inside the lookup
                    // callback.
                    ThreadUtils2.runOnUiThread(postcard::navigation);

                } else {
                    DataCenter.Companion dataCenterCompanion = DataCenter.Companion;
                    // Fallback order: member info first, then the current drama if member info is
                    // null.
                    DramaItem dramaItem = dataCenterCompanion.getInstance().getMemberInfo();
                    if (dramaItem == null) {
                        dramaItem = dataCenterCompanion.getInstance().getCurrentDrama();
                    }
                    if (dramaItem != null) {
                        // Same route shape as the id branch, but the id extra is getHeatNum
                        // converted with String.valueOf.
                        Postcard postcard = ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(dramaItem.getHeatNum())).withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                        if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                            postcard.withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).withInt(StringDecoder.decode(new byte[]{}, new byte[]{}),1);
                        }

                        ThreadUtils2.runOnUiThread(postcard::navigation);

                    } else {
                        // With neither an id nor an item, the app is simply launched by its own
                        // package name.
                        AppUtils3.launchApp(AppActionHelper.getApplication(), AppUtils.getAppPackageName());
                    }
                }
                // Returning null satisfies the Function1<String, Unit> signature.
                return null;
            }
        });
    }
}
