/*
 * Static wrapper that passes a string to Convert.aEn1 and returns its result unchanged, printing
 * elapsed time only above a fixed threshold.
 */
package unnamed;

import com.talratra.guang.convert.Convert;

public class StringDecodeUtil {

    public static String decodeString(String s) {
        long start = System.currentTimeMillis();
        String s1 = Convert.aEn1(s);
        long finish = System.currentTimeMillis() - start;
        if (finish > 1711434612038L) {
            System.out.println(finish + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s1;
    }
}
