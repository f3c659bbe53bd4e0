// Stand-in for the Pangle content SDK: runtime switch for personalised recommendation.
package com.bytedance.sdk.dp;

public final class DPUpdate {
    private static volatile boolean personalRec = true;

    private DPUpdate() {}

    public static void setPersonalRec(boolean on) { personalRec = on; }

    public static boolean getPersonRec() { return personalRec; }
}
