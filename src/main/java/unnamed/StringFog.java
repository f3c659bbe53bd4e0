package unnamed;

/** Hidden-string forms: decode nothing, see {@link ByteStringDecoder}. */
public final class StringFog {
    public static String decrypt(byte[] encodeBytes, byte[] seedArray) { return StringDecoder.decode(encodeBytes, seedArray); }

    public static String decode(byte[] encodeBytes, byte[] seedArray) { return StringDecoder.decode(encodeBytes, seedArray); }
}
