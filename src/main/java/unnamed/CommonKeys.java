/*
 * Groups eight shared string keys, each produced by a StringDecoder.decode call. Interface fields
 * are implicitly public, static and final, and the first read of any one of them runs all eight
 * decode calls once, in declaration order.
 */
package unnamed;

public interface CommonKeys {
    String stringConstant01 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant02 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant03 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant04 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant05 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant06 = StringDecoder.decode(new byte[] {}, 
        new byte[] {});
    String stringConstant07 = StringDecoder.decode(new byte[] {},
        new byte[] {});
    String stringConstant08 = StringDecoder.decode(new byte[] {},
        new byte[] {});
}
