/*
 * Holds one ad slot's fixed id together with a mutable eCPM value and the ad chain configured for
 * it. The four static string constants are computed once, at class load.
 */
package unnamed;

public class AdSlotInfo {
    public static final String keyPrefix = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String keySuffix = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String labelPrefix = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String labelSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});
    public final String slotId;
    public double ecpm;
    public AbstractAdChain config;

    public AdSlotInfo(String slotId) {
        this.slotId = slotId;
    }


}
