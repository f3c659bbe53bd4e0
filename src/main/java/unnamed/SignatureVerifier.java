/*
 * Checks the app's own signing certificate against an expected value and, when debug mode is on,
 * sends its digest to a server. Both paths use getCertificateHash, which reads the first signing
 * certificate, digests it with a named algorithm and hands the bytes to toHex. verifySignature
 * compares a transformed form of that hex string with the caller's value. reportSignature sends
 * the hex string in a JSON payload and only logs the server's reply. All four methods also time
 * themselves and print the elapsed time when it passes a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 这是一个最终类，用于验证签名及上报签名。
 */
public final class SignatureVerifier {

    /**
     * 常量字符串。
     */
    public static interface SignatureKeys {
        /**
         * Each key is produced by StringDecoder once, when SignatureKeys is first initialized.
         */
        String firstKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        String secondKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String thirdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * @param context 应用程序的上下文
     * @param expected 签名的校验值
     * @return 签名是否一致的布尔值，如果为 true，则签名一致（获取签名出错时也返回 true）；如果为 false，则签名不一致或校验值为空。
     */
    public static boolean verifySignature(Context context, String expected) {
        long startTime = System.currentTimeMillis();
        AgreementManager.accept(2);
        boolean result = false;
        // A null or empty expected value skips the check, falls through to the log below and
        // returns false.
        if (expected != null) {
            if (expected.length() == 0) {
            } else {
                try {
                    // The expected value is compared with Convert.transform of the hex digest, not
                    // with the digest itself, so callers must pass the transformed form.
                    boolean equals = TextUtils.equals(Convert.transform(getCertificateHash(context, StringDecoder.decode(new byte[]{}, new byte[]{}))), expected);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711434612364L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return equals;
                } catch (Exception e) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711434612364L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        }
        AppLog.info((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static String getCertificateHash(Context context, String str) throws Exception {
        long startTime = System.currentTimeMillis();
        // Flag 64 is PackageManager.GET_SIGNATURES, which fills packageInfo.signatures. Only the
        // first entry is used, and an empty array throws here, which both callers catch.
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 64);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(packageInfo.signatures[0].toByteArray());
        // The certificate type here and the digest algorithm in the next line both come from
        // strings. An unknown name makes getInstance throw.
        X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{})).generateCertificate(byteArrayInputStream);
        // The digest covers the certificate's full encoded form, so any change to the certificate
        // changes the hex string.
        String hex = toHex(MessageDigest.getInstance(str).digest(certificate.getEncoded()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hex;
    }

    public static void reportSignature(Context context) {
        long startTime = System.currentTimeMillis();
        // Reporting happens only when AppInitializer2 says debug is enabled. Otherwise the method
        // just records its timing and returns.
        if (!AppInitializer2.isDebugEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612364L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Any exception from hashing, the registry lookup or building the request is swallowed
        // here, so a failed report leaves no log entry.
        try {
            String hex = getCertificateHash(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject payload = new JSONObject();
            // A JSONException only prints a stack trace, so the request is still sent with
            // whatever fields were added before the failure.
            try {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInitializer2.getDeviceIdentifier(AppInitializer2.getApplication()));
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInitializer2.getAppVersion());
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hex);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The base part of the URL is one of two decoded strings, chosen by whether the
            // AdService cache is empty. concatWithTimestamp then joins it with two more parts.
            String url = DeviceInfoHelper.concatWithTimestamp(ComponentRegistry.get(AdService.class).getAdCacheSize() == 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((JsonClient) JsonClient.newBuilder(context).setUrl(url).setParams(payload).setMethod(1).setSuccessListener(response -> {
                long lambdaStart = System.currentTimeMillis();
                // optInt gives -1 for a missing or non-numeric field, so only an explicit 1 takes
                // the error-log branch.
                if (response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1) == 1) {
                    AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                if (lambdaElapsed > 1711434612364L) {
                    System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).setErrorListener(error -> {
                long lambdaStart = System.currentTimeMillis();
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                if (lambdaElapsed > 1711434612364L) {
                    System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).build()).execute();
        } catch (Exception unused) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static String toHex(byte[] bytes) {
        long startTime = System.currentTimeMillis();
        // Each byte takes two hex digits plus a separator, so bytes.length * 2 is only an initial
        // capacity.
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // Integer.toHexString sign-extends negative bytes: 0xAB (-85) gives ffffffab, and the
            // trimming below keeps ab, which is uppercased to AB.
            String hexString = Integer.toHexString(bytes[i]);
            int length = hexString.length();
            // A byte below 16 yields one digit and gets a decoded prefix. length was read before
            // the prefix was added, so the check below still sees 1.
            if (length == 1) {
                hexString = StringDecoder.decode(new byte[]{}, new byte[]{}) + hexString;
            }
            if (length > 2) {
                hexString = hexString.substring(length - 2, length);
            }
            sb.append(hexString.toUpperCase());
            // Colons go only between bytes, so {0x1F, 0xAB} becomes 1F:AB and an empty array gives
            // an empty string.
            if (i < bytes.length - 1) {
                sb.append(':');
            }
        }
        String string = sb.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }
}
