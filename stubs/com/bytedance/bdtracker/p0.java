// Stand-in for the AppLog analytics SDK: how exposure checks are scheduled.
package com.bytedance.bdtracker;

public enum p0 { DEBOUNCE, THROTTLE }
