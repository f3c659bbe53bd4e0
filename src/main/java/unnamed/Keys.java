/*
 * Holds fifteen configuration key strings, configKey01 to configKey15, each set from a
 * StringDecoder.decode call.
 */
package unnamed;

/**
 * Interface fields are implicitly public static final, so each key is computed once, when the
 * interface is initialised, and is shared by every class that reads it.
 */
public interface Keys {
    String configKey01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey15 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
