/*
 * Custom notification content that fills a fixed layout with one drama's title, subtitle and
 * cover, reporting each fill through a LiveValue<Boolean>. loadDramaData takes the drama from
 * member info, then from the current drama, and otherwise from the first entry of a history list
 * loaded asynchronously. bindDramaItem sets the text and signals success at once, then loads the
 * cover with Glide and signals success again once the bitmap is set. It also stores the title,
 * subtitle and note that the manager's receiver reads for tracking.
 */
package com.syvetor.drama.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.RomUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import unnamed.AppActionHelper;
import unnamed.DimenUtil;
import unnamed.DramaItem;
import unnamed.LiveValue;
import unnamed.PushEventTracker;
import unnamed.RemoteViewsCallback;
import unnamed.RoundedCornersTransformation;
import unnamed.StringDecoder;
import kotlin.Unit;

public class DramaNotificationRemoteViews extends IDramaNotificationRemoteViews {
    private final Context context;
    private final int smallMargin;
    private final int coverWidth;
    private final int coverHeight;
    /**
     * Boxed so that null means not yet checked; RomUtils is queried once per instance.
     */
    private Boolean cachedIsXiaomi;
    public static final String closeAction = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The close button sends a broadcast. Request code 0 with FLAG_UPDATE_CURRENT means every
     * instance shares and refreshes the same PendingIntent. Pixel sizes are resolved once here for
     * the cover request.
     */
    public DramaNotificationRemoteViews(Context context) {
        super(context.getPackageName(), R.layout.gz_drama_notification_view);
        this.context = context;
        final Intent closeIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int viewId = R.id.close;

        PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent closePendingIntent =
                PendingIntent.getBroadcast(context, 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(closePendingIntent, context, 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        setOnClickPendingIntent(viewId, closePendingIntent);

        smallMargin = DimenUtil.getPixelSize(R.dimen.gz_dp_5);
        coverWidth = DimenUtil.getPixelSize(R.dimen.gz_dp_55);
        coverHeight = DimenUtil.getPixelSize(R.dimen.gz_dp_72);
    }

    /**
     * Member info wins and is bound with noVip true, then the current drama; only when both are
     * null does it fall back to the history load, whose result arrives later.
     */
    @Override
    public void loadDramaData(final LiveValue<Boolean> callback) {
        DataCenter dataInstance = DataCenter.Companion.getInstance();
        DramaItem memberInfo = dataInstance.getMemberInfo();
        if (memberInfo != null) {
            bindDramaItem(memberInfo, true, callback);
            return;
        }

        DramaItem item = dataInstance.getCurrentDrama();
        if (item != null) {
            bindDramaItem(item, false, callback);
            return;
        }

        dataInstance.loadDramaListHistory(new RemoteViewsCallback(this, callback));
    }

    /**
     * Uses only the first item. A null or empty list, or a null first item, reports false, so the
     * caller posts nothing.
     */
    private Unit onDramaItemsLoaded(LiveValue callback, List items) {
        if (items == null || items.isEmpty()) {
            callback.onChanged(false);
            return null;
        }
        DramaItem item = (DramaItem) items.get(0);
        if (item != null) {
            bindDramaItem(item, false, callback);
        } else {
            callback.onChanged(false);
        }
        return null;
    }

    private void bindDramaItem(DramaItem drama, boolean noVip, LiveValue<Boolean> callback) {
        //小米适配
        if (cachedIsXiaomi == null) {
            cachedIsXiaomi = RomUtils.isXiaomi();
        }
        if (cachedIsXiaomi) {
            setInt(R.id.l_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
            setInt(R.id.r_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
        }

        // The full value is kept in dramaTitle for tracking. Only the shown text is cut to 8
        // characters plus a suffix, so a 12-character name shows its first 8.
        String dramaName = drama.getDramaId();
        dramaTitle = dramaName;
        if (dramaName.length() > 8) {
            dramaName = dramaName.substring(0, 8);
            dramaName += StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        setTextViewText(R.id.title, dramaName);

        // The noVip flag, true only for member info, selects a fixed subtitle; otherwise the
        // subtitle wraps the drama's heat type.
        if (noVip) {
            subTitle = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            subTitle = StringDecoder.decode(new byte[]{}, new byte[]{}) + drama.getHeatType() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        setTextViewText(R.id.sub_title, subTitle);

        localNote = drama.localNote;
        // Reported before the cover loads so the notification appears with its text straight away.
        callback.onChanged(true);

        // Source type 1 takes the cover from gzdpDrama and any other type from the gzKSDrama
        // episode; a missing object yields an empty URL.
        String imgUrl;
        if (drama.dramaSourceType == DataCenter.DRAMA_SOURCE_TYPE_1) {
            imgUrl = drama.gzdpDrama != null ?
                    drama.gzdpDrama.coverImage : "";
        } else {
            imgUrl = drama.gzKSDrama != null && drama.gzKSDrama.episodeInfo != null ?
                    drama.gzKSDrama.episodeInfo.coverUrl : "";
        }
        // Clears the previous cover so a stale image is not shown beside the new text; any
        // exception from the view update is swallowed.
        try {
            setImageViewBitmap(R.id.drama_cover, null);
        } catch (Exception ignore) {
        }

        // The request asks for a bitmap at the cover size with corners rounded by smallMargin. On
        // success the bitmap is set and the callback fires a second time, reposting with the
        // cover; on failure nothing is reported and the cover stays cleared. Returning false
        // leaves Glide's normal handling in place.
        Glide.with(AppActionHelper.getApplication()).asBitmap().addListener(new RequestListener<Bitmap>() {
            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                try {
                    setImageViewBitmap(R.id.drama_cover, resource);
                } catch (Exception ignore) {
                }
                callback.onChanged(true);
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }
        }).optionalTransform(new RoundedCornersTransformation(smallMargin)).load(imgUrl).submit(coverWidth, coverHeight);
        // Tracked once per bind, with the full title rather than the shortened text.
        PushEventTracker.trackPushEvent(dramaTitle, subTitle, localNote);
    }

    /**
     * Public entry that delivers a history list, passing it straight to onDramaItemsLoaded.
     */
    public Unit loadDramaItems(LiveValue callback, List dramaItems) {
        onDramaItemsLoaded(callback, dramaItems);
        return null;
    }
}
