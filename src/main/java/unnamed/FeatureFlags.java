/*
 * Process-wide switches, each held in a plain static boolean with a getter and a setter, so any
 * class can read or change a flag without an instance. Nothing is computed or saved: each getter
 * returns the stored value, and each setter overwrites it. Values therefore last only for the
 * running process and fall back to the defaults declared here on each new start. In the shown
 * code, only deviceInfoEnabled is read elsewhere, by LogWriter.
 */
package unnamed;

public class FeatureFlags {
    /**
     * Flags with no initializer start false, the Java default for a static boolean; those assigned
     * true start enabled.
     */
    private static boolean loggingEnabled;
    private static boolean diagnosticsEnabled;
    private static boolean crashReportEnabled = true;
    private static boolean analyticsEnabled = true;
    private static boolean cacheEnabled = true;
    private static boolean networkLogEnabled = true;
    private static boolean trackingEnabled;
    /**
     * The only public field, so callers can also assign it directly and skip both setters.
     * setDeviceInfoEnabled, setDeviceInfoEnabledAlt, getDeviceInfoEnabled, getDeviceInfoFlag and
     * isDebugMode all act on this one field.
     */
    public static boolean deviceInfoEnabled = true;
    private static boolean uiEnabled = true;
    private static boolean verboseEnabled;
    private static boolean sessionEnabled;
    private static boolean pushEnabled = true;
    private static boolean offlineEnabled;
    private static boolean sslEnabled;
    private static boolean betaEnabled;
    private static boolean strictModeEnabled;
    private static boolean lifecycleEnabled = true;
    private static boolean proxyEnabled;
    private static boolean retryEnabled = true;
    private static boolean compressionEnabled;
    private static boolean encryptionEnabled = true;
    private static boolean prefetchEnabled;
    private static boolean gzipEnabled = true;
    private static boolean imageCacheEnabled = true;

    public static boolean getPushEnabled() {
        return pushEnabled;
    }

    public static void setRetryEnabled(boolean enabled) {
        retryEnabled = enabled;
    }

    public static boolean getLifecycleEnabled() {
        return lifecycleEnabled;
    }

    public static void setVerboseEnabled(boolean enabled) {
        verboseEnabled = enabled;
    }

    public static void setCompressionEnabled(boolean enabled) {
        compressionEnabled = enabled;
    }

    public static boolean getStrictModeEnabled() {
        return strictModeEnabled;
    }

    public static void setOfflineEnabled(boolean enabled) {
        offlineEnabled = enabled;
    }

    public static void setTrackingEnabled(boolean enabled) {
        trackingEnabled = enabled;
    }

    public static boolean getTrackingEnabled() {
        return trackingEnabled;
    }

    public static boolean getProxyEnabled() {
        return proxyEnabled;
    }

    public static void setPushEnabled(boolean enabled) {
        pushEnabled = enabled;
    }

    public static void setUiEnabled(boolean enabled) {
        uiEnabled = enabled;
    }

    public static void setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
    }

    public static boolean getLoggingEnabled() {
        return loggingEnabled;
    }

    public static void setImageCacheEnabled(boolean enabled) {
        imageCacheEnabled = enabled;
    }

    public static void setCrashReportEnabled(boolean enabled) {
        crashReportEnabled = enabled;
    }

    /**
     * LogWriter reads this once when it sets up the crash report. It reads it again inside its
     * callback to decide whether the device details get written to a file.
     */
    public static boolean getDeviceInfoEnabled() {
        return deviceInfoEnabled;
    }

    public static void setStrictModeEnabled(boolean enabled) {
        strictModeEnabled = enabled;
    }

    public static void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }

    public static void setSslEnabled(boolean enabled) {
        sslEnabled = enabled;
    }

    public static void setPrefetchEnabled(boolean enabled) {
        prefetchEnabled = enabled;
    }

    public static void setDiagnosticsEnabled(boolean enabled) {
        diagnosticsEnabled = enabled;
    }

    /**
     * LogWriter's callback reads the flag again each time it fires. Setting false here after setup
     * therefore stops later file writes, even though the value passed at setup was true.
     */
    public static void setDeviceInfoEnabled(boolean enabled) {
        deviceInfoEnabled = enabled;
    }

    public static void setEncryptionEnabled(boolean enabled) {
        encryptionEnabled = enabled;
    }

    /**
     * Reads the same field as getDeviceInfoEnabled, so the two always return the same value.
     */
    public static boolean getDeviceInfoFlag() {
        return deviceInfoEnabled;
    }

    public static boolean getSslEnabled() {
        return sslEnabled;
    }

    public static void setGzipEnabled(boolean enabled) {
        gzipEnabled = enabled;
    }

    /**
     * Same effect as setDeviceInfoEnabled. Either one changes what getDeviceInfoEnabled,
     * getDeviceInfoFlag and isDebugMode report.
     */
    public static void setDeviceInfoEnabledAlt(boolean enabled) {
        deviceInfoEnabled = enabled;
    }

    public static void setProxyEnabled(boolean enabled) {
        proxyEnabled = enabled;
    }

    public static boolean getDiagnosticsEnabled() {
        return diagnosticsEnabled;
    }

    public static boolean getVerboseEnabled() {
        return verboseEnabled;
    }

    public static boolean getNetworkLogEnabled() {
        return networkLogEnabled;
    }

    public static boolean getBetaEnabled() {
        return betaEnabled;
    }

    public static boolean getOfflineEnabled() {
        return offlineEnabled;
    }

    public static void setNetworkLogEnabled(boolean enabled) {
        networkLogEnabled = enabled;
    }

    public static void setSessionEnabled(boolean enabled) {
        sessionEnabled = enabled;
    }

    public static boolean getCrashReportEnabled() {
        return crashReportEnabled;
    }

    public static boolean getCacheEnabled() {
        return cacheEnabled;
    }

    public static boolean getImageCacheEnabled() {
        return imageCacheEnabled;
    }

    public static boolean getCompressionEnabled() {
        return compressionEnabled;
    }

    public static boolean getUiEnabled() {
        return uiEnabled;
    }

    public static boolean getRetryEnabled() {
        return retryEnabled;
    }

    public static void setBetaEnabled(boolean enabled) {
        betaEnabled = enabled;
    }

    public static boolean getGzipEnabled() {
        return gzipEnabled;
    }

    public static boolean getEncryptionEnabled() {
        return encryptionEnabled;
    }

    public static void setAnalyticsEnabled(boolean enabled) {
        analyticsEnabled = enabled;
    }

    public static boolean getAnalyticsEnabled() {
        return analyticsEnabled;
    }

    public static void setLifecycleEnabled(boolean enabled) {
        lifecycleEnabled = enabled;
    }

    public static boolean getSessionEnabled() {
        return sessionEnabled;
    }

    public static boolean getPrefetchEnabled() {
        return prefetchEnabled;
    }

    /**
     * No separate debug field exists: this returns deviceInfoEnabled. It starts true, matching
     * that field's default, and follows every write to it, whether through either setter or a
     * direct assignment.
     */
    public static boolean isDebugMode() { return getDeviceInfoEnabled(); }
}
