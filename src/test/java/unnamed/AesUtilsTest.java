package unnamed;

import static org.junit.Assert.assertEquals;

import android.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AesUtilsTest {
    private static byte[] encrypt(String plain, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"));
        return Base64.encode(cipher.doFinal(plain.getBytes()), 0);
    }

    @Test
    public void decryptsUpToThePaddingMark() throws Exception {
        String key = "0123456789abcdef";
        assertEquals("{\"on\":1}", AesUtils.decryptAes(encrypt("{\"on\":1}$$$$$$$$", key), key));
    }

    @Test
    public void emptyKeyOrBadInputGiveEmpty() throws Exception {
        assertEquals("", AesUtils.decryptAes(encrypt("0123456789abcdef", "0123456789abcdef"), ""));
        assertEquals("", AesUtils.decryptAes("not base64 of a block".getBytes(), "0123456789abcdef"));
    }
}
