package unnamed;

/** Hidden string of the files that use it; resolved like every hidden string, by {@link StringDecoder}. */
public class SdkCodeUtil {
    public static String decrypt(byte[] encoded, byte[] seed) {
        return StringDecoder.decode(encoded, seed);
    }
}
