// Stand-in for the Alipay SDK: a sign-in answers not signed in (cancelled, 6001) unless a test set the result with setResult.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    private static volatile Map<String, String> result;

    /** For tests only: the result the next sign-ins answer with (null: not signed in). */
    public static void setResult(Map<String, String> r) { result = r; }

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> r = result;
        return r != null ? new HashMap<>(r) : PayTask.unpaid();
    }
}
