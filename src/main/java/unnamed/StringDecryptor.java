package unnamed;

/** Hidden-string form: decodes nothing, see {@link ByteStringDecoder}. */
public final class StringDecryptor {
    public static String decrypt(byte[] encodeBytes, byte[] seedArray) { return StringDecoder.decode(encodeBytes, seedArray); }
}
