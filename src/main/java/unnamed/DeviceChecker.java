package unnamed;

/**
 * The bidding mode this device runs in (first, threshold, third or price mode) and the bounds of the threshold
 * and price modes. The strategy this build reads names no mode, so none is set and the bounds stay absent.
 */
public final class DeviceChecker {
    static int mode;
    static Double threshold, priceLimit;

    public static boolean isFirstMode() { return mode == 1; }
    public static boolean isThresholdMode() { return mode == 2; }
    public static boolean isThirdMode() { return mode == 3; }
    public static boolean isPriceMode() { return mode == 4; }
    public static Double getThreshold() { return threshold; }
    public static Double getPriceLimit() { return priceLimit; }
}
