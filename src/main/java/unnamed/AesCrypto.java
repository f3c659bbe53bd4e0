/*
 * Encrypts and decrypts strings with a javax.crypto Cipher, keyed and initialised from
 * caller-supplied key and IV strings that normalizeKey first forces to 16 characters. encryptAes
 * turns UTF-8 plaintext into single-line Base64 text, and decryptAes reverses that by
 * Base64-decoding its input before running the cipher and reading the result as UTF-8. Both
 * methods take the algorithm and transformation names from StringDecoder.decode on each call, so a
 * round trip needs the same names on both sides.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {

    public static String decryptAes(String data, String key, String initv) throws Exception {
        final String initvS = normalizeKey(initv);
        // getBytes() uses the platform default charset, so the key is 16 bytes only if every
        // normalised character encodes to one byte.
        final byte[] decodekey = normalizeKey(key).getBytes();

        final SecretKeySpec spec = new SecretKeySpec(decodekey,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        final Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cipher.init(Cipher.DECRYPT_MODE, spec,
                new IvParameterSpec(initvS.getBytes()));
        // Any exception from Base64.decode, cipher setup or doFinal propagates to the caller
        // unchanged.
        final byte[] plainText = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));

        return new String(plainText, StandardCharsets.UTF_8);
    }

    public static String encryptAes(String data, String key, String initv) throws Exception {
        final String initvS = normalizeKey(initv);
        final byte[] decodekey = normalizeKey(key).getBytes();

        final SecretKeySpec spec = new SecretKeySpec(decodekey,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        final Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cipher.init(Cipher.ENCRYPT_MODE, spec,
                new IvParameterSpec(initvS.getBytes()));
        final byte[] encr = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));

        // NO_WRAP keeps the Base64 on one line with no line breaks, and trim() drops any
        // surrounding whitespace.
        return new String(Base64.encode(encr, Base64.NO_WRAP), StandardCharsets.UTF_8).trim();
    }

    /**
     * Pads the value on the left, or truncates it, to a length of 16.
     */
    private static String normalizeKey(String key) {
        int keyLen = 16;
        // Example: a 10-character value gives lenDiff -6, so six copies of the decoded pad string
        // are prepended, and a 20-character value gives 4 and is cut to its first 16 characters. A
        // null value throws NullPointerException here.
        int lenDiff = key.length() - keyLen;
        if (lenDiff < 0) {
            StringBuilder res = new StringBuilder("");
            for (int i = 0; i < -lenDiff; i++) {
                res.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return res.append(key).toString();
        } else if (lenDiff > 0) {
            return key.substring(0, keyLen);
        }

        return key;
    }
}
