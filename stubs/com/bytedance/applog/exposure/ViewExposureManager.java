// Stand-in for the AppLog analytics SDK: view-exposure checks; the stand-in observes no views, so nothing is pending.
package com.bytedance.applog.exposure;

public class ViewExposureManager {
    /** The pending exposure check, or null when none is pending. */
    public Object ll1l11l() { return null; }

    /** Runs a pending exposure check. */
    public void lIii1i(Object pending) { }
}
