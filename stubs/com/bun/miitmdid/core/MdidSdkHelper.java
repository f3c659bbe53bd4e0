// Stand-in for the MSA device-id (OAID) SDK: reads no device id; answers "not supported" with an empty OAID through the callback.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (listener != null) listener.OnSupport(false, () -> "");
        return 1008612; // the SDK's code for a device it does not support
    }
}
