/*
 * Decrypts text with ConvertR.decryptByPrivate using the second argument and returns that result
 * unchanged. The timing around the call only prints when the elapsed milliseconds exceed the
 * constant.
 */
package unnamed;

import com.talratra.guang.convert.ConvertR;

public final class AdCrypto {
    public static String decryptText(String text, String string) {
        long l = System.currentTimeMillis();

        String string2 = ConvertR.decryptByPrivate(text, string);
        long l1 = System.currentTimeMillis();
        if (l1 - l > 1711434617435L) {
            System.out.println(l1 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return string2;
    }

}
