/*
 * Decrypts Base64-encoded AES/ECB data with a string key and returns the text before the first
 * "$"; an empty key or any failure gives an empty string.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {

    /**
     * AES解密
     */
    public static String decryptAes(byte[] strBase64, String key) {
        String value = "";
        try {
            // With NoPadding the decoded length must be a multiple of 16, or doFinal throws and ""
            // is returned.
            strBase64 = Base64.decode(strBase64, 0);
            if (TextUtils.isEmpty(key)) {
                // 秘钥为空直接返回
                return "";
            }
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec); // 初始化
            byte[] encrypted = cipher.doFinal(strBase64);
            value = new String(encrypted);

            try {
                // For example "abc$xyz" becomes "abc"; with no "$" the whole decrypted text is
                // kept.
                int index = value.indexOf("$"); //java截取字符串$之前的字符串
                if (index != -1) {
                    value = value.substring(0, index);
                }
            } catch (Exception ignore) {
            }
        } catch (Exception ignore) {
        }
        return value;
    }
}
