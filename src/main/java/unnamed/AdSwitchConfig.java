package unnamed;

/** Debug switch of the chain logs. */
public class AdSwitchConfig {
    public static boolean isSwitchOn() {
        return DebugFlags.isDebug();
    }
}
