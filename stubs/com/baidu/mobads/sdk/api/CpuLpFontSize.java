// Stand-in for the Baidu Mobads SDK: the landing page's font size.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize { SMALL, REGULAR, LARGE }
