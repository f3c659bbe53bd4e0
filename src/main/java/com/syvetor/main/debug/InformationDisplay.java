/*
 * Builds a debug model with a single button. A tap on the button opens a dialog with the package,
 * version, channel and device fields. The model title and button label come from StringDecoder.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;

import unnamed.ChannelUtil;
import unnamed.StringDecoder;

/**
 * Debug page with the general information of the app and the device.
 */
public final class InformationDisplay {

    private InformationDisplay() {
    }

    public static DebugModel create(Activity activity) {
        // The model is bound to the given activity, and the button's click uses that same activity
        // for the dialog.
        return DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(new DebugModelItemButtonFac().createItem(
                        new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
                            @Override
                            public void onClick(Context context) {
                                showInformation(activity);
                            }
                        }));
    }

    private static void showInformation(Activity activity) {
        // If the package lookup fails, the dialog shows an empty version name and code 0.
        String versionName = "";
        long versionCode = 0;
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            versionName = info.versionName;
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Each field goes on its own line as "name: value", read at tap time.
        String text = "packageName: " + activity.getPackageName()
                + "\nversionName: " + versionName
                + "\nversionCode: " + versionCode
                + "\nchannel: " + ChannelUtil.getChannel(activity)
                + "\nBuild.BRAND: " + Build.BRAND
                + "\nBuild.MODEL: " + Build.MODEL
                + "\nBuild.VERSION.RELEASE: " + Build.VERSION.RELEASE;
        new AlertDialog.Builder(activity)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
