/*
 * Eight string constants, each produced by StringDecoder.decode when the interface is first
 * initialized; since they are not compile-time constants, callers read them at run time instead of
 * having values inlined.
 */
package unnamed;

public interface  EncodedKeys {
    String encodedText1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText5 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String encodedText6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText8 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
