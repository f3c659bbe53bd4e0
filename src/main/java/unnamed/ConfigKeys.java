/*
 * Declares seven string keys as interface constants; each is computed by StringDecoder.decode when
 * the interface initializes, so none is a compile-time constant and none can serve as a switch
 * case label.
 */
package unnamed;

public interface ConfigKeys {

    String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});


    String KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});


    String KEY_4 = StringDecoder.decode(new byte[]{}, new byte[]{});


    String KEY_5 = StringDecoder.decode(new byte[]{}, new byte[]{});


    String KEY_6 = StringDecoder.decode(new byte[]{}, new byte[]{});


    String KEY_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
