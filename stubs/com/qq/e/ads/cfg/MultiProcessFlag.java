// Stand-in for the GDT (Tencent) ad SDK: the multi-process switch.
package com.qq.e.ads.cfg;

public final class MultiProcessFlag {
    static boolean multiProcess;
    public static void setMultiProcess(boolean v) { multiProcess = v; }
}
