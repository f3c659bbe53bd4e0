package unnamed;

/** Hidden string of the files that use it; resolved like every hidden string, by {@link StringDecoder}. */
public class CompressUtils {
    public static String getStackTraceMessage(byte[] encoded, byte[] seed) {
        return StringDecoder.decode(encoded, seed);
    }
}
