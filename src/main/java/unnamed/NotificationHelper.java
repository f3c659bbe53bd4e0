/*
 * Builds and posts system notifications, either with the platform's standard layout or with a
 * custom RemoteViews layout whose optional icon is loaded asynchronously. showNotification is the
 * main entry point. It picks a sound URI from the channel id and may fill placeholder tokens in
 * locally registered text. It then either hands off to showCustomNotification or builds a standard
 * notification itself. Both paths share createBuilder for common settings and
 * createChannelIfNeeded for the Android 8.0+ channel. notifyDefault, notifyWithTag and
 * ensureChannel instead take a caller-made builder and recreate the channel with default or silent
 * sound before posting, using the manager held by the single shared instance.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

public class NotificationHelper {
    //默认渠道通知音效
    private final String defaultChannelId = StringDecoder.decode(new byte[]{}, new byte[]{});
    //高打赏渠道通知音效
    private final String goldChannelId = StringDecoder.decode(new byte[]{}, new byte[]{});

    //客户端本地替换标签
    private final String nameTemplate = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * showNotification substitutes both tokens in the registered local title and content:
     * nameTemplate becomes the stored app name or a fixed fallback, and this token becomes another
     * fixed string.
     */
    private final String placeholderToken = StringDecoder.decode(new byte[]{}, new byte[]{});

    //样式1 右边iv
    private final int modeRight = 1;
    //样式2 左边iv
    private final int modeLeft = 2;

    //系统样式 无iv
    private final int modeNoIcon = 3;

    /**
     * Obtained once from the first caller's context and used by the public posting, channel and
     * cancel methods, while the showNotification paths look up their own manager from the context
     * they are given.
     */
    private final NotificationManager notificationManager;

    /**
     * volatile so a thread that skips the lock in getInstance still sees a fully constructed
     * helper.
     */
    private static volatile NotificationHelper instance;

    private NotificationHelper(Context context) {
        notificationManager = (NotificationManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Double-checked locking: only the context of the very first call is used to obtain the
     * manager; a context passed on any later call is ignored.
     */
    public static NotificationHelper getInstance(Context context){
        if (instance == null){
            synchronized (NotificationHelper.class){
                if (instance == null){
                    instance = new NotificationHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * 统一处理通知声音
     * @param silent
     * @param channel
     */
    private void configureChannelSound(boolean silent,NotificationChannel channel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Silent channels get no sound and an empty vibration pattern; lights and vibration
            // are then switched off below.
            if (silent) {
                // 静音配置
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[]{});
            }else{
                // 有声配置（系统默认通知音）
                Uri soundUri = Settings.System.DEFAULT_NOTIFICATION_URI;
                // Audible channels here use the system default notification sound, not the
                // per-channel raw sounds that pickSoundUri resolves.
                channel.setSound(soundUri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                channel.setVibrationPattern(new long[]{});
            }

            // 统一基础配置
            channel.enableLights(!silent);
            // Both flags follow the silent switch, so an audible channel has lights and vibration
            // enabled even though its pattern is empty.
            channel.enableVibration(!silent);
        }
    }

    /**
     * 创建基础通知Builder
     */
    private Notification.Builder createBuilder(Context context, PendingIntent pendingIntent,Uri soundUri) {
        // The small icon variant depends on DeviceInfoUtil.isSuspiciousEnvironment(): true selects
        // business_app_icon_small, false the white variant.
        int smallIconRes = DeviceInfoUtil.isSuspiciousEnvironment() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;
        // Settings shared by both display paths: sound for pre-8.0 devices, maximum priority, the
        // current time shown, dismissal on tap and the caller's content intent.
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(smallIconRes)
                .setSound(soundUri)
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())  // 设置时间
                .setShowWhen(true)  // 显示时间戳
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Private visibility hides the content on a secure lock screen; the call is made only
            // where the API exists.
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }

        return builder;
    }

    /**
     * 不带tag的原生通知
     * @param channelConfig
     * @param forceRefresh
     * @param isSilent
     */
    public void notifyDefault(int notifyId, ChannelConfig channelConfig,Notification.Builder builder, boolean forceRefresh, boolean isSilent) {
        // A null tag means the posted notification is identified by notifyId alone.
        notifyWithTag(null, notifyId, channelConfig,builder, forceRefresh,  isSilent);
    }

    /**
     * 带tag的原生通知
     */
    public void notifyWithTag(String tag, int notifyId, ChannelConfig channelConfig,Notification.Builder builder, boolean forceRefresh, boolean isSilent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On 8.0+ the channel is rebuilt before each post, and the builder must carry its id
            // because the system does not show notifications without a valid channel.
            ensureChannel(channelConfig, forceRefresh, isSilent);
            builder.setChannelId(channelConfig.channelId);
        }
        Notification notification = builder.build();
        notificationManager.notify(tag, notifyId, notification);
        // The same tag, id and notification that were just posted are reported to
        // PushAutoTrackHelper.
        PushAutoTrackHelper.onNotify(notificationManager, tag, notifyId, notification);
    }

    /**
     * 确保通知渠道存在，已存在时删除后重建（Android 8.0+）
     *
     */
    public void ensureChannel(ChannelConfig channelConfig, boolean forceRefresh, boolean isSilent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // With no manager the call does nothing.
            if(notificationManager == null){
                return;
            }
            String channelId = channelConfig.channelId;
            String channelName = channelConfig.channelName;
            // The lookup only decides whether the old channel is deleted first; both branches end
            // with a fresh high-importance channel carrying the requested sound setup.
            NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
            if (channel == null) {
                // 渠道不存在：创建新渠道
                channel = new NotificationChannel(channelId,
                        channelName, NotificationManager.IMPORTANCE_HIGH);
                configureChannelSound(isSilent, channel);
                notificationManager.createNotificationChannel(channel);
            } else {
                // 渠道已存在：删除旧渠道（强制覆盖）
                notificationManager.deleteNotificationChannel(channelId);
                // Deleting and recreating is required because creating a channel again with an
                // existing id does not change its sound or vibration.
                channel = new NotificationChannel(channelId,
                        channelName, NotificationManager.IMPORTANCE_HIGH);
                configureChannelSound(isSilent, channel);
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * 获取音效url
     * @param context
     * @param channelId
     * @return
     */
    private Uri pickSoundUri(Context context,String channelId) {
        // channelId must be non-null because equals is called on it; an id matching neither known
        // channel yields null, and the sound is then left unset.
        String packageName = context.getPackageName();
        Uri soundUri = null;
        if (channelId.equals(defaultChannelId)) {
            // The URI joins a fixed prefix, the package name, a fixed separator and the integer id
            // of the raw sound resource.
            soundUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_iphone);
        } else if (channelId.equals(goldChannelId)) {
            soundUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_gold);
        }
        return soundUri;
    }

    private void setChannelSound(Uri soundUri, NotificationChannel channel) {
        // A null URI leaves the channel's own default sound in place.
        if (soundUri == null){
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel.setSound(soundUri, new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build());
        }
    }


    /***********************通知栏自适应样式**************************/

    /**
     * 判断是否为深色背景
     */
    private boolean isDarkBackground(Context context){
        // Dark is inferred from the default notification text colour: text far from black means
        // the template draws light text. Example: 0xFF212121 differs by 33 per channel, a distance
        // of about 57, below 180, so not dark; white text gives about 442, so dark.
        int defaultTextColor = getDefaultTextColor(context);
        return !isColorSimilar(0xFF000000, defaultTextColor);
    }

    /**
     * 显示自定义通知
     * @param context
     * @param channelConfig
     * @param notifyId
     * @param pendingIntent
     * @param tiTleContent
     * @param content
     * @param mode
     */
    private void showCustomNotification(Context context, ChannelConfig channelConfig, int notifyId, PendingIntent pendingIntent, String tiTleContent, String content, int mode,String iconUrl, Uri soundUri) {
        // Title and content go into the custom layout as HTML-parsed text.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_custom);

        int titleId = R.id.tv_title;
        int contentId = R.id.tv_content;

        remoteViews.setTextViewText(titleId, Html.fromHtml(tiTleContent));
        remoteViews.setTextViewText(contentId, Html.fromHtml(content));

        //根据icon位置设置要显示的ImageView
        int currentIconId = 0;
        // Mode 1 shows only the right image and mode 2 only the left. Any other value hides both,
        // so currentIconId stays 0.
        switch (mode) {
            case modeRight:
                currentIconId = R.id.iv_right;
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_right, View.VISIBLE);
                break;
            case modeLeft:
                currentIconId = R.id.iv_left;
                remoteViews.setViewVisibility(R.id.iv_left, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
                break;
            default:
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
                break;
        }

        // Probing the default template involves inflating a layout; if anything throws, the
        // exception is printed and the custom layout keeps its own text colours.
        try {
            //判断背景是否满足当前颜色
            boolean isDark = isDarkBackground(context);
            // Title and content are recoloured with app-defined colours only on a dark background.
            if (isDark) {
                int k = context.getResources().getColor(R.color.custom_notification_title_color);
                remoteViews.setTextColor(titleId, k);
                int v = context.getResources().getColor(R.color.custom_notification_content_color);
                remoteViews.setTextColor(contentId, v);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        Notification.Builder builder = createBuilder(context, pendingIntent,soundUri);
        builder.setContent(remoteViews);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Channel setup and assignment happen before build(), because the channel id must already
        // be on the builder when the notification is built.
        createChannelIfNeeded(channelConfig, soundUri, builder, notificationManager);

        Notification notification = builder.build();
        // Assigning flags replaces whatever build() set, leaving exactly auto-cancel plus ongoing.
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;

        // When there is a visible icon slot and a URL, posting is deferred to NotifyIconTask on a
        // background executor, which posts once the image loads or fails. Otherwise the
        // notification is posted right away.
        if (currentIconId != 0 && !TextUtils.isEmpty(iconUrl)) {
            NotifyIconTask task = new NotifyIconTask(this, context, iconUrl, notificationManager, notifyId, notification, remoteViews, currentIconId);
            ThreadUtils2.execute(task);
        } else {
            if (notificationManager != null){
                notificationManager.notify(notifyId, notification);
                PushAutoTrackHelper.onNotify(notificationManager, notifyId, notification);
            }
        }
    }

    /**
     * 取当前页面的文字颜色
     * @param viewGroup
     * @return
     */
    private int findTextColor(ViewGroup viewGroup) {
        // Breadth-first walk: the queue starts with the root, and each pass takes the head, queues
        // its child groups, inspects its TextViews, then removes the head.
        LinkedList<ViewGroup> list = new LinkedList<>();
        list.add(viewGroup);

        int textColor = 0;

        while (list.size() > 0) {
            ViewGroup View = list.getFirst();
            for (int i = 0; i < View.getChildCount(); i++) {

                if (View.getChildAt(i) instanceof ViewGroup) {
                    list.add((ViewGroup) View.getChildAt(i));
                } else if (View.getChildAt(i) instanceof TextView) {
                    //有时获取到的颜色是白色，过滤掉
                    if (((TextView) View.getChildAt(i)).getCurrentTextColor() == Color.WHITE){
                        // White text is skipped. The result is therefore the colour of the last
                        // non-white TextView in visit order, or 0 when there is none.
                        continue;
                    }
                    if (((TextView) View.getChildAt(i)).getCurrentTextColor() != Color.WHITE) {
                        textColor = ((TextView) View.getChildAt(i)).getCurrentTextColor();
                    }
                }
            }
            list.remove(View);
        }

        return textColor;
    }

    /**
     * 判断两个颜色是否相似
     */
    private boolean isColorSimilar(int color1, int color2) {

        // Forcing full alpha makes the comparison purely on RGB; a 0 from findTextColor becomes
        // opaque black and so counts as similar to black.
        int pixel = color1 | 0xff000000;
        int pixel2 = color2 | 0xff000000;

        int diffRed = Color.red(pixel) - Color.red(pixel2);
        int diffGreen = Color.green(pixel) - Color.green(pixel2);
        int diffBlue = Color.blue(pixel) - Color.blue(pixel2);

        // Euclidean distance in RGB space; black against white, the maximum, is about 441.7, and
        // anything below 180 counts as similar.
        double distance = Math.sqrt(diffRed * diffRed + diffGreen * diffGreen + diffBlue * diffBlue);
        if (distance < 180.0) {
            return true;
        }
        return false;
    }

    /**
     * 获取系统默认文字颜色
     * @param context
     * @return
     */
    private int getDefaultTextColor(Context context) {

        // An empty builder yields the platform's default notification layout, whose title colour
        // shows how the system styles notification text.
        Notification.Builder builder = new Notification.Builder(context);

        Notification notification = builder.build();

        RemoteViews contentView;

        // From Android 7.0 the content view is created on demand; earlier versions store it on the
        // built notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentView = builder.createContentView();
        } else {
            contentView = notification.contentView;
        }

        int layoutId = contentView.getLayoutId();

        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflating the template's layout id locally lets its TextViews report their resolved
        // colours.
        ViewGroup view = (ViewGroup) inflater.inflate(layoutId, null, false);

        int textColor = 0;

        // The standard title view is preferred; without it, a full scan of the tree supplies the
        // colour.
        if (view.findViewById(android.R.id.title) != null) {
            textColor = ((TextView) view.findViewById(android.R.id.title)).getCurrentTextColor();
        } else {
            textColor = findTextColor(view);
        }

        return textColor;
    }

    /**
     * android8.0以上通知渠道
     * @param channelConfig
     * @param soundUri
     * @param builder
     * @param notificationManager
     */
    private void createChannelIfNeeded(ChannelConfig channelConfig, Uri soundUri, Notification.Builder builder, NotificationManager notificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = channelConfig.channelId;
            String channelName = channelConfig.channelName;
            // A channel is created on every call. For an id that already exists the platform keeps
            // the original sound, so soundUri only takes effect when the channel is first created.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            setChannelSound(soundUri, channel);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId(channelConfig.channelId);
        }
    }

    /**
     * 取消通知
     * @param tag
     * @param notifyId
     */
    public void cancelNotification(String tag, int notifyId) {
        // Like cancelAll, this does nothing when no manager was obtained.
        if (notificationManager != null) {
            notificationManager.cancel(tag, notifyId);
        }
    }

    /**
     * 清理所有通知
     */
    public void cancelAll() {
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    /**
     * 提前重建有声渠道（如在广告展示前调用）
     * @param channelConfig
     */
    public void ensureSilentChannel(ChannelConfig channelConfig) {
        // Forces a delete-and-recreate with sound enabled, since the silent argument passed is
        // false.
        ensureChannel(channelConfig, true, false);
    }

    /**
     * channelId only selects the sound; config supplies the actual channel. Registered local text
     * replaces the defaults only when both title and content are non-empty. In that case modes 1
     * and 2 go to the custom layout and return, while other modes fall through to the standard
     * layout with the replaced text.
     */
    public void showNotification(Context context,
                                 ChannelConfig config,
                                 int notifyId,
                                 PendingIntent contentIntent,
                                 String defaultTitle,
                                 String defaultContent,
                                 String registerLocalTitle,
                                 String registerLocalContent,
                                 int mode,
                                 String iconUrl,
                                 String channelId) {

        /** 选择通知音效 **/
        Uri soundUri = pickSoundUri(context, channelId);

        String title = defaultTitle;
        String content = defaultContent;

        //仅仅本地注册推送替换标签
        if (!TextUtils.isEmpty(registerLocalTitle) && !TextUtils.isEmpty(registerLocalContent)){

            // Fallback app name, replaced below by the value stored in AppSettings when that value
            // is non-empty.
            String capitalizedPackageName = StringDecoder.decode(new byte[]{}, new byte[]{});

            String mName = AppSettings.getInstance().getNullableString();
            if (!TextUtils.isEmpty(mName)){
                capitalizedPackageName = mName;
            }

            String mContent = StringDecoder.decode(new byte[]{}, new byte[]{});

            // Each replace is guarded by contains, and replace changes every occurrence; a title
            // holding the name token twice gets the app name twice.
            if (registerLocalTitle.contains(nameTemplate)){
                registerLocalTitle = registerLocalTitle.replace(nameTemplate, capitalizedPackageName);
            }


            if (registerLocalTitle.contains(placeholderToken)){
                registerLocalTitle = registerLocalTitle.replace(placeholderToken, mContent);
            }

            if (registerLocalContent.contains(nameTemplate)) {
                registerLocalContent = registerLocalContent.replace(nameTemplate, capitalizedPackageName);
            }

            if (registerLocalContent.contains(placeholderToken)){
                registerLocalContent = registerLocalContent.replace(placeholderToken, mContent);
            }

            /** 覆盖原有的标题 **/
            title = registerLocalTitle;
            content = registerLocalContent;
            if (mode == modeRight || mode == modeLeft) {
                showCustomNotification(context, config, notifyId, contentIntent, title, content, mode, iconUrl, soundUri);
                return;
            }
        }

        // Standard path: the platform layout with an HTML-parsed title and text.
        Notification.Builder builder = createBuilder(context, contentIntent,soundUri);

        builder.setContentTitle(Html.fromHtml(title));
        builder.setContentText(Html.fromHtml(content));
        // Every mode except 3 shows the app icon as the large icon, including modes 1 and 2 when
        // no local text was supplied.
        if (mode != modeNoIcon) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon);
            builder.setLargeIcon(bitmap);
        }

        // This manager comes from the passed context rather than from the cached field.
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        createChannelIfNeeded(config, soundUri, builder, mNotificationManager);

        Notification notification = builder.build();
        int deviceLevel = DeviceInfoUtil.getDeviceLevel();
        // Devices at level 5 also get the ongoing flag, and others get auto-cancel only; both
        // assignments replace the flags set by build().
        if (deviceLevel == DeviceInfoUtil.LEVEL_5) {
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        } else {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }

        mNotificationManager.notify(notifyId, notification);
        PushAutoTrackHelper.onNotify(mNotificationManager, notifyId, notification);
    }
}
