/*
 * Static string helpers: encode and decode(String) pass text through Convert and return an empty
 * string for null or empty input, timing each call. The two byte-array methods both hand their
 * arguments straight to StringDecoder.decode.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

public class StringCipher {

    public static String encode(String src) throws Exception {
        long l = System.currentTimeMillis();
        // TextUtils.isEmpty treats null and "" alike, so either returns "" without calling
        // Convert.
        if (TextUtils.isEmpty(src)) {
            long diff = System.currentTimeMillis() - l;
            // The line prints only when elapsed milliseconds exceed this constant; the returned
            // value is unaffected either way.
            if (diff > 1711434612601L) {
                System.out.println(diff + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return "";
        }
        String result = Convert.aEn1(src);
        long diff = System.currentTimeMillis() - l;
        if (diff > 1711434612601L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    public static String decode(String result) throws Exception {
        long l = System.currentTimeMillis();
        if (TextUtils.isEmpty(result)) {
            long diff = System.currentTimeMillis() - l;
            if (diff > 1711434612601L) {
                System.out.println(diff + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return "";
        }
        String s = Convert.aDe1(result);
        long diff = System.currentTimeMillis() - l;
        if (diff > 1711434612601L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return s;
    }

    /**
     * Makes the same call as decode(byte[], byte[]), so the two names are interchangeable.
     */
    public static String decrypt(byte[] encodeBytes, byte[] seedArray) { return StringDecoder.decode(encodeBytes, seedArray); }

    public static String decode(byte[] encodeBytes, byte[] seedArray) { return StringDecoder.decode(encodeBytes, seedArray); }
}
