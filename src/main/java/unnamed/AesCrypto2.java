package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AES加密算法 核心类
 */
public class AesCrypto2 {

    private static AesCrypto2 instance;

    private AesCrypto2() {
    }

    public static AesCrypto2 getInstance() {
        long timeMillis = System.currentTimeMillis();
        if (instance == null) {
            instance = new AesCrypto2();
        }
        AesCrypto2 aesCrypto2 = instance;
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1711434612600L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aesCrypto2;
    }

    /**
     * 加密
     */
    public String encrypt(String plainText, String key, String iv, String cipherAldview, String algorithm) throws Exception {
        long timeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(plainText)) {
            long elapsed = System.currentTimeMillis() - timeMillis;
            if (elapsed > 1711434612600L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        Cipher cipher = Cipher.getInstance(cipherAldview);
        byte[] raw = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, algorithm);
        IvParameterSpec ivParams = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParams);
        byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8.name()));
        String trim = new String(Base64.encode(encrypted, Base64.NO_WRAP), StandardCharsets.UTF_8.name()).trim();
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1711434612600L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return trim;
    }

    /**
     * 解密
     */
    public String decrypt(String text, String key, String iv, String cipherAldview, String algorithm) throws Exception {
        long timeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(text)) {
            long elapsed = System.currentTimeMillis() - timeMillis;
            if (elapsed > 1711434612600L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String str = null;
        try {
            byte[] raw = key.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{})); //根据密钥字节数组构造一个密钥
            SecretKeySpec skeySpec = new SecretKeySpec(raw, algorithm);
            Cipher cipher = Cipher.getInstance(cipherAldview);//构造一个密码器（javax.crypto.Cipher）对象
            IvParameterSpec ivParams = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParams);//初始化为解密模式
            byte[] encrypted1 = Base64.decode(text, Base64.DEFAULT);
            str = new String(cipher.doFinal(encrypted1), StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            AdService adService = ComponentRegistry.get(AdService.class);
            if (adService != null) {
                try {
                    JSONObject jsonObject = new JSONObject();

                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text);

                    adService.setExtraConfig(jsonObject);
                } catch (JSONException jsonException) {
                }
            }

            long elapsed = System.currentTimeMillis() - timeMillis;
            if (elapsed > 1711434612600L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1711434612600L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

}
