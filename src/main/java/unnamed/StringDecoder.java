package unnamed;

public final class StringDecoder {
	private static final ByteStringDecoder decoder = new ByteStringDecoder();
	public static String decode(byte[] encodeBytes,byte[] seedArray){
		return decoder.decode(encodeBytes, seedArray);
	}
	public static String decrypt(byte[] encodeBytes, byte[] seedArray) { return decode(encodeBytes, seedArray); }
	/** The hex form of a hidden string: decodes nothing, the text stays blank. */
	public static String decode(String encoded, String seed) { return ""; }
}
