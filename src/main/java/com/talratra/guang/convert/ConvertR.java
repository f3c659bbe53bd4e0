/*
 * Decrypts Base64 RSA ciphertext with a Base64 PKCS#8 private key, one modulus-sized block at a
 * time, and joins the decrypted blocks as UTF-8 text.
 */
package com.talratra.guang.convert;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 解密: 以调用方给出的 PKCS#8 私钥 (Base64) 分段解开 Base64 密文
 */
public final class ConvertR {
    private ConvertR() {
    }

    /** 解不开 (密文或私钥为空、格式不对) 时返回 null */
    public static String decryptByPrivate(String encrypted, String privateKey) {
        if (encrypted == null || privateKey == null || privateKey.isEmpty()) {
            return null;
        }
        try {
            RSAPrivateKey key = (RSAPrivateKey) KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] data = Base64.decode(encrypted, Base64.DEFAULT);
            // The block size is the modulus length in bytes. For example, a 2048-bit key gives
            // 256, so 512 ciphertext bytes are decrypted as two separate blocks; a shorter last
            // block is passed as it is.
            int block = (key.getModulus().bitLength() + 7) / 8;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < data.length; offset += block) {
                out.write(cipher.doFinal(data, offset, Math.min(block, data.length - offset)));
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
