package unnamed;

/** Hidden-string form: decodes nothing, see {@link ByteStringDecoder}. */
public final class TuringInjection {
    public static String decodeLinear(byte[] encodeBytes, byte[] seedArray) { return StringDecoder.decode(encodeBytes, seedArray); }
}
