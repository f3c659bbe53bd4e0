package unnamed;

/** Hidden-string form: decodes nothing, see {@link ByteStringDecoder}. */
public final class IllII111l {
    public static String li1llI1ll(byte[] encodeBytes, byte[] seedArray) { return StringDecoder.decode(encodeBytes, seedArray); }
}
