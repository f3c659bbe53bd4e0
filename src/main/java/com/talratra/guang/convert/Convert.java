/*
 * Provides two AES/CBC string ciphers, one for device identifiers and one for message bodies. It
 * also builds MD5 hex signatures over text, or over JSON flattened into sorted key=value pairs
 * with a salt appended. All keys, IVs and salts are decoded once, when the class initializes, and
 * every call shares them. Several public methods return exactly what another one does: for
 * example, encodeBody is encrypt and encode is sign.
 */
package com.talratra.guang.convert;

import android.text.TextUtils;
import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import unnamed.StringDecoder;

/**
 * 接口数据的加解密与签名. 密钥与签名盐都是隐藏串: 解不出密钥时加解密这一步就此停下
 * (返回 null, 不产出任何密文或明文), 签名按解出的盐计算.
 */
public final class Convert {
    /** 设备标识加密 (StringCipher) 的密钥与向量 */
    private static final String ID_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ID_IV = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** 请求与响应报文加密的密钥与向量 */
    private static final String BODY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String BODY_IV = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** 签名盐 (普通请求 / 加密请求) */
    private static final String SIGN_SALT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SIGN_SALT_ENCRYPTED = StringDecoder.decode(new byte[]{}, new byte[]{});

    private Convert() {
    }

    /**
     * Encrypts with the identifier key and IV; aDe1 is the only other method that uses this pair,
     * and it reverses the encryption.
     */
    public static String aEn1(String plain) {
        return aes(Cipher.ENCRYPT_MODE, ID_KEY, ID_IV, plain);
    }

    public static String aDe1(String cipherText) {
        return aes(Cipher.DECRYPT_MODE, ID_KEY, ID_IV, cipherText);
    }

    /** 加密请求报文 */
    public static String encrypt(String plain) {
        return aes(Cipher.ENCRYPT_MODE, BODY_KEY, BODY_IV, plain);
    }

    /** 解密响应报文, 解不开时返回 null */
    public static String decrypt(String cipherText) {
        return aes(Cipher.DECRYPT_MODE, BODY_KEY, BODY_IV, cipherText);
    }

    public static String encodeBody(String plain) {
        return encrypt(plain);
    }

    public static String decodeBody(String cipherText) {
        return aes(Cipher.DECRYPT_MODE, BODY_KEY, BODY_IV, cipherText);
    }

    public static String encodeString(String plain) {
        return encrypt(plain);
    }

    /** 设备信息签名 */
    public static String sign(JSONObject json) {
        // Sorted pairs plus salt: for example, {b:2,a:1} hashes "a=1&b=2" followed by SIGN_SALT,
        // and a null json hashes only the salt.
        return md5(canonical(json) + SIGN_SALT);
    }

    public static String encode(JSONObject json) {
        return sign(json);
    }

    public static String encodeJson(JSONObject json) {
        return sign(json);
    }

    public static String convertPlain(JSONObject json) {
        return sign(json);
    }

    public static String encodeVariant(JSONObject json) {
        // Uses the same canonical string as sign but appends the other salt.
        return md5(canonical(json) + SIGN_SALT_ENCRYPTED);
    }

    public static String convertEncrypted(JSONObject json) {
        return encodeVariant(json);
    }

    public static String signRequestBody(String body) {
        // A null body is signed as the empty string, so null and "" give the same signature.
        return md5((body == null ? "" : body) + SIGN_SALT);
    }

    /** 证书摘要加盐后的校验值 */
    public static String transform(String certificateHash) {
        return md5((certificateHash == null ? "" : certificateHash) + SIGN_SALT);
    }

    public static String digest(String text) {
        return md5(text);
    }

    /** 按键排序的 key=value&... 串 */
    private static String canonical(JSONObject json) {
        if (json == null) {
            return "";
        }
        List<String> keys = new ArrayList<>();
        // JSONObject keys come in no fixed order, so they are collected and sorted, which makes
        // the signature depend only on the content.
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        Collections.sort(keys);
        StringBuilder builder = new StringBuilder();
        for (String key : keys) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(key).append('=').append(json.opt(key));
        }
        return builder.toString();
    }

    private static String md5(String text) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                // Each byte is masked to 0..255 and padded to two digits, so the result is always
                // 32 lowercase hex characters; for example, byte -1 becomes ff.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            // A missing MD5 provider is rethrown unchecked instead of being returned as null.
            throw new IllegalStateException(e);
        }
    }

    /** AES/CBC, 密文为 Base64; 没有密钥或解不开时返回 null */
    private static String aes(int mode, String key, String iv, String text) {
        // A null text, or a key or IV that decoded to an empty string, returns null before any
        // cipher work.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(iv) || text == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Key and IV are the UTF-8 bytes of the strings. AES needs 16, 24 or 32 key bytes and
            // a 16-byte IV; other lengths throw, and the method then returns null.
            cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            if (mode == Cipher.ENCRYPT_MODE) {
                return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
            }
            return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
