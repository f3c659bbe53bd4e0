// Stand-in for the Pangle content SDK: data of a news item (the stand-in news feed is empty).
package com.bytedance.sdk.dp;

public interface IDPNativeData {}
