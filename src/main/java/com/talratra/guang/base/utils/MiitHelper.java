/*
 * Asks the MSA device-identifier SDK for the OAID and reports the outcome to one IdCallback. A
 * failure can arrive two ways: synchronously from fetchOaid, when InitSdk returns or throws one of
 * the four known error codes, or later through onSupport. onSupport passes on a non-empty OAID
 * only when the device is supported.
 */
package com.talratra.guang.base.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * 通过移动安全联盟 (MSA) 的设备标识 SDK 取 OAID
 */
public class MiitHelper {
    /** SDK 不支持该厂商 */
    private static final int ERROR_MANUFACTURER_NOT_SUPPORTED = 1008611;
    /** SDK 不支持该设备 */
    private static final int ERROR_DEVICE_NOT_SUPPORTED = 1008612;
    /** 加载配置文件出错 */
    private static final int ERROR_LOAD_CONFIG_FILE = 1008613;
    /** 调用 SDK 出错 */
    private static final int ERROR_HELPER_CALL = 1008615;

    private final IdCallback callback;

    public MiitHelper(IdCallback callback) {
        this.callback = callback;
    }

    public void fetchOaid(Context context) {
        int code;
        try {
            code = MdidSdkHelper.InitSdk(context, true, (boolean support, IdSupplier supplier) -> onSupport(support, supplier));
        } catch (Throwable t) {
            // Any Throwable, including an Error such as a missing SDK class, is mapped to
            // ERROR_HELPER_CALL so the caller still gets onFailure.
            code = ERROR_HELPER_CALL;
        }
        // Any other return code triggers nothing here; the result then depends only on the SDK
        // invoking onSupport.
        if (code == ERROR_MANUFACTURER_NOT_SUPPORTED || code == ERROR_DEVICE_NOT_SUPPORTED
                || code == ERROR_LOAD_CONFIG_FILE || code == ERROR_HELPER_CALL) {
            callback.onFailure(code);
        }
    }

    private void onSupport(boolean support, IdSupplier supplier) {
        String oaid = supplier == null ? null : supplier.getOAID();
        if (support && !TextUtils.isEmpty(oaid)) {
            callback.onResult(oaid);
        } else {
            // A false support flag, a null supplier and a null or empty OAID all report
            // ERROR_DEVICE_NOT_SUPPORTED.
            callback.onFailure(ERROR_DEVICE_NOT_SUPPORTED);
        }
    }

    public interface IdCallback {
        void onResult(@NonNull String oaid);

        void onFailure(int code);
    }
}
