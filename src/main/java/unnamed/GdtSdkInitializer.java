/*
 * Registers and starts the GDT ad SDK as an AdLoadController that accepts only ad type 6 and
 * position subtypes 6 and 12. From API 23 on, attaching an activity asks for any of three runtime
 * permissions not yet granted. doLoad finds an app id in the config, sets global SDK flags, calls
 * GDTAdSdk.init and marks the controller active. getAppId later returns that same id.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * 广点通 SDK 初始化类
 */
public class GdtSdkInitializer extends AdLoadController {

    /**
     * Written by doLoad and read by getAppId; each doLoad overwrites it, even when no id is found.
     */
    private String appId;

    @Override
    public boolean isAllowed(int adType) {
        return adType == 6;
    }

    @Override
    public boolean isSupported(int positionSubType) {
        return positionSubType == 6
                || positionSubType == 12;
    }

    @Override
    public int getPriority() {
        return 30002;
    }

    @Override
    public String getAdCode() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getPlatformName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void onActivityAttached(Activity activity) {
        super.onActivityAttached(activity);
        // checkSelfPermission and requestPermissions exist only from API 23, so the helper is
        // guarded here and marked with @TargetApi.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestRequiredPermissions(activity);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestRequiredPermissions(Activity activity) {
        List<String> permissions = new ArrayList<>();

        // Each of the three checks adds its permission only when it is not granted, so the list
        // holds zero to three entries.
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                != PackageManager.PERMISSION_GRANTED) {
            permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                != PackageManager.PERMISSION_GRANTED) {
            permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                != PackageManager.PERMISSION_GRANTED) {
            permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The system dialog is skipped when nothing is missing; 0x400 is the request code the
        // activity's permission result callback receives.
        if (permissions.size() > 0) {
            String[] perms = new String[permissions.size()];
            permissions.toArray(perms);
            activity.requestPermissions(perms, 0x400);
        }
    }

    @Override
    public void logStatus(boolean enable) {
        GlobalSetting.setAgreePrivacyStrategy(enable);
        AppLog.warn(null, getAdCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + enable);
    }

    @Override
    public void doLoad(Context context, AdConfig config) {
        String sourceKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The config's primary value wins, and the source list is used only when that value is
        // null or empty; for example, "" with a list ["a","b"] gives "a".
        appId = config.isInteractFlag();
        if (TextUtils.isEmpty(appId)) {
            List<String> array = config.getSourceList(sourceKey);
            if (array != null && array.size() > 0) {
                appId = array.get(0);
            }
        }
        // With no id, init and markActive are never reached, so the controller stays inactive.
        if (TextUtils.isEmpty(appId)) {
            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        //不允许SDK主动上报设备安装包列表状态
        GlobalSetting.setEnableCollectAppInstallStatus(false);
        GDTAdSdk.init(context, appId);

        //设置WebView跨进程渲染策略
        MultiProcessFlag.setMultiProcess(true);

        markActive();
    }

    public String getAppId() {
        AppLog.info(null, getAdCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId);
        return appId;
    }

}
