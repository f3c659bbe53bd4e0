/*
 * Shows one dialog with two version pairs side by side: the version name and code from
 * AppInitializer2, and those from the third-party SDK service of the component manager.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.app.AlertDialog;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService;

import unnamed.AppInitializer2;

/**
 * Debug dialog listing the versions of the SDKs in the app.
 */
public final class SdkInformationDisplay {

    private SdkInformationDisplay() {
    }

    public static void show(Activity activity) {
        // Nothing is shown for a missing or finishing activity, so no dialog is built on a page
        // that is closing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The service's values are read each time the dialog opens.
        IThirdGGSdkService content = ComponentManager.getInstance().getThirdGGSdkService();
        String text = "AppInitializer2.getVersionName: " + AppInitializer2.getVersionName()
                + "\nAppInitializer2.getSdkVersionCode: " + AppInitializer2.getSdkVersionCode()
                + "\nIThirdGGSdkService.getVersionName: " + content.getVersionName()
                + "\nIThirdGGSdkService.getVersionCode: " + content.getVersionCode();
        new AlertDialog.Builder(activity)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
