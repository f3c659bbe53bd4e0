/*
 * Fourteen string constants, all decoded once when the interface is first initialized. Each field
 * is an implicitly public static final String, so code that implements or references StringKeys3
 * can read the keys directly. Their values exist only at run time, which means they are not
 * compile-time constants and cannot be used as switch case labels.
 */
package unnamed;

public interface StringKeys3 {
    String key01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String key02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String key03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String key04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String key05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String key06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String key07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String key08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String key09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String key10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String key11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String key12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String key13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String key14 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
