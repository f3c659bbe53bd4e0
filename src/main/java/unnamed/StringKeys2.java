/*
 * Holds constant strings, each produced by StringDecoder when the interface is first initialized;
 * implementing classes can use them without qualification.
 */
package unnamed;

/**
 * 常量
 */
public interface StringKeys2 {
    String keyAlpha = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyBeta = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyGamma = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String keyDelta = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyEpsilon = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyZeta = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyEta = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
