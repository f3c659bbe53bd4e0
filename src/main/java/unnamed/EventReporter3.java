/*
 * Each report passes one value to track, which sends a simple tracking event only while the
 * analytics flag from FeatureFlags is on. Boolean reports send the flag as text and the others
 * send a fixed decoded value.
 */
package unnamed;

/** Start-up funnel events (permission page stages, end of the start session), sent as simple tracking events. */
public final class EventReporter3 {

    private static void track(String extra) {
        // The flag is read on every call, so reports made while it is off are dropped rather than
        // kept for later.
        if (isAnalyticsEnabled()) EventReporter.trackSimpleEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
    }

    public static boolean isAnalyticsEnabled() { return FeatureFlags.getAnalyticsEnabled(); }

    public static void reportForeground(boolean foreground) { track(String.valueOf(foreground)); }

    public static void reportIdleStage() { track(StringDecoder.decode(new byte[]{}, new byte[]{})); }

    public static void reportFiftyPingA() { track(StringDecoder.decode(new byte[]{}, new byte[]{})); }

    public static void reportOrientation(boolean granted) { track(String.valueOf(granted)); }

    public static void reportNetworkState(boolean granted) { track(String.valueOf(granted)); }

    public static void finishSession() { track(StringDecoder.decode(new byte[]{}, new byte[]{})); }
}
