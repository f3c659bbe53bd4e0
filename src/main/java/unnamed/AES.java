package unnamed;

/** The hidden-string form read as AES.decrypt: the same as {@link StringDecoder#decrypt}; decodes nothing. */
public final class AES {
    public static String decrypt(byte[] encodeBytes, byte[] seedArray) { return StringDecoder.decrypt(encodeBytes, seedArray); }
}
