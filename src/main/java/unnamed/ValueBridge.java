package unnamed;

/** Hidden-string form: decodes nothing, see {@link ByteStringDecoder}. */
public final class ValueBridge {
    public static String decode(byte[] encodeBytes, byte[] seedArray) { return StringDecoder.decode(encodeBytes, seedArray); }
}
