package unnamed;

/** Health check of the ad SDK start: more than the given number of ad platforms have loaded. */
public class SdkChecker {
    public static boolean isPassed(int minLoaded) {
        try {
            return ChannelRegistry.requireInstance().getLoadedNames().size() > minLoaded;
        } catch (RuntimeException notStarted) {
            return false;
        }
    }
}
