package unnamed;

public final class StringDecoder {
	private static final ByteStringDecoder decoder = new ByteStringDecoder();
	public static String decode(byte[] encodeBytes,byte[] seedArray){
		return decoder.decode(encodeBytes, seedArray);
	}
}
