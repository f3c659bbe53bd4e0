package unnamed;

/**
 * The bidding mode this device runs in (first, threshold, third or price mode; the chain names them primary,
 * secondary, tertiary and alternate) and the bounds of the threshold and price modes. The strategy this build
 * reads names no mode, so none is set and the bounds stay absent.
 */
public final class DeviceChecker {
    static int mode;
    static Double threshold, priceLimit;

    public static boolean isFirstMode() { return mode == 1; }
    public static boolean isThresholdMode() { return mode == 2; }
    public static boolean isThirdMode() { return mode == 3; }
    public static boolean isPriceMode() { return mode == 4; }
    public static boolean isPrimaryDevice() { return isFirstMode(); }
    public static boolean isSecondaryDevice() { return isThresholdMode(); }
    public static boolean isTertiaryDevice() { return isThirdMode(); }
    public static boolean isAlternateDevice() { return isPriceMode(); }
    public static Double getThreshold() { return threshold; }
    public static Double getPriceLimit() { return priceLimit; }
}
