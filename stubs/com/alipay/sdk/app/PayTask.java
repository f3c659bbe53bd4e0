// Stand-in for the Alipay SDK: a payment answers unpaid (cancelled, 6001) unless a test set the result with setResult.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile Map<String, String> result;

    /** For tests only: the result the next payments answer with (null: unpaid). */
    public static void setResult(Map<String, String> r) { result = r; }

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> r = result;
        return r != null ? new HashMap<>(r) : unpaid();
    }

    static Map<String, String> unpaid() {
        Map<String, String> m = new HashMap<>();
        m.put("resultStatus", "6001");
        m.put("memo", "cancelled");
        m.put("result", "");
        return m;
    }
}
