// Stand-in for the Baidu Mobads SDK: the SDK's landing-page activity.
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class AppActivity extends Activity {
    static boolean showWhenLocked;
    public static void canLpShowWhenLocked(boolean can) { showWhenLocked = can; }
}
