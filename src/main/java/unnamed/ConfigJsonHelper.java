/*
 * Decrypts a JSON object whose field values are each encrypted strings, using one static key
 * passed to ConvertR.decryptByPrivate through decryptByPrivateKey. parseEncryptedMap turns each
 * decrypted value, itself JSON, into a list of four strings via parseFourValues and returns these
 * lists keyed by the outer field names. storeDecryptedJson replaces each field in place with its
 * decrypted JSON object and logs the whole result, but only when AppInitializer2.isDebugEnabled()
 * is true. Each method measures its own run time and prints it only when the elapsed time exceeds
 * a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigJsonHelper {

    /**
     * Computed once at class load and shared by every decryptByPrivateKey call.
     */
    private static final String privateKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * Never returns null: empty input gives an empty map. A key whose value is empty, or
         * decrypts to an empty string, still maps to an empty list rather than being dropped.
         * Outer JSON that cannot be parsed is caught in the constructor call, before any entry is
         * added, so the map comes back empty.
         */
        public static Map<String, List<String>> parseEncryptedMap(String encValue) {
            long startTime = System.currentTimeMillis();
            Map<String, List<String>> resultMap = new HashMap<>();
            if (TextUtils.isEmpty(encValue)) {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1711434612240L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return resultMap;
            }
            try {
                JSONObject jsonObject = new JSONObject(encValue);
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    String encryptedValue = jsonObject.optString(key);
                    List<String> valueList = new ArrayList<>();
                    if (!TextUtils.isEmpty(encryptedValue)) {
                        String decryptedStr = ConfigJsonHelper.decryptByPrivateKey(encryptedValue);
                        if (!TextUtils.isEmpty(decryptedStr)) {
                            // A decrypted value that is a JSON object yields exactly four strings,
                            // with "" for any missing field. One that is not valid JSON yields an
                            // empty list, so each map entry holds either zero or four values.
                            List<String> fourValues = ConfigJsonHelper.parseFourValues(decryptedStr);
                            valueList.addAll(fourValues);
                        }
                    }
                    resultMap.put(key, valueList);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1711434612240L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return resultMap;
        }

        /**
         * Works for debug only: unless debug is enabled it returns at once, before touching the
         * input. Empty input only logs a warning.
         */
        public static void storeDecryptedJson(String encValue) {
            long startTime = System.currentTimeMillis();
            if (!AppInitializer2.isDebugEnabled()) {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1711434612241L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            if (TextUtils.isEmpty(encValue)) {
                AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1711434612241L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            JSONObject resultJson;
            try {
                resultJson = new JSONObject(encValue);

                // 遍历所有字段，解密后原位替换
                Iterator<String> keys = resultJson.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    String encryptedValue = resultJson.optString(key);

                    if (!TextUtils.isEmpty(encryptedValue)) {
                        // 执行解密并转换为 JSONObject
                        String decryptedJsonStr = ConfigJsonHelper.decryptByPrivateKey(encryptedValue);
                        // Each decrypted value must itself parse as a JSON object. A JSONException
                        // here abandons every replacement made so far, and the catch below
                        // substitutes an empty object, so the log then shows "{}".
                        resultJson.put(key, new JSONObject(decryptedJsonStr));  // 存入解密后的字段
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
                resultJson = new JSONObject();
            }

            // 输出最终的 JSON
            String finalJsonStr = resultJson.toString();
            AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalJsonStr);
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1711434612241L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    /**
     * Field order is fixed, first to fourth, and parseEncryptedMap relies on this position. Values
     * are added only after the constructor succeeds, so a parse failure leaves the list empty
     * rather than partly filled.
     */
    private static List<String> parseFourValues(String decryptedStr) {
        long startTime = System.currentTimeMillis();
        List<String> valueList = new ArrayList<>();
        try {
            JSONObject fieldJson = new JSONObject(decryptedStr);
            String firstValue = fieldJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String secondValue = fieldJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String thirdValue = fieldJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String fourthValue = fieldJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            valueList.add(firstValue);
            valueList.add(secondValue);
            valueList.add(thirdValue);
            valueList.add(fourthValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1711434612241L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return valueList;
    }

       /**
        * Returns whatever ConvertR produces, unchecked. parseEncryptedMap tests the result with
        * TextUtils.isEmpty before parsing it, while storeDecryptedJson hands it straight to the
        * JSONObject constructor.
        */
       public static String decryptByPrivateKey(String encryptedData) {
           long startTime = System.currentTimeMillis();
           String decryptedData = ConvertR.decryptByPrivate(encryptedData, privateKey);
           long costTime = System.currentTimeMillis() - startTime;
           if (costTime > 1711434612240L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
           return decryptedData;
       }
   }
