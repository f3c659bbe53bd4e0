package unnamed;

import java.nio.charset.StandardCharsets;

/** Behind StringDecoder: decodes nothing, hands back the given bytes as a UTF-8 string (hidden texts stay blank). */
public final class ByteStringDecoder {
    public String decode(byte[] encodeBytes, byte[] seedArray) {
        return encodeBytes == null ? "" : new String(encodeBytes, StandardCharsets.UTF_8);
    }
}
