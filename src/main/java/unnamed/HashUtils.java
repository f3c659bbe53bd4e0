/*
 * Turns strings and file contents into hex digest strings using a MessageDigest whose algorithm
 * name comes from StringDecoder. digestHex hashes a string's default-charset bytes and formats
 * each digest byte as two digits through toHexString and byteToHex, so leading zeros are kept.
 * fileDigest memory-maps the file and formats the digest through BigInteger, which drops leading
 * zeros.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class HashUtils {
    private static final String[] hexDigits = new String[]{};

    /**
     * 转换字节数组为16进制字串
     * @param bytes 字节数组
     * @return 16进制字串
     */
    public static String toHexString(byte[] bytes) {
        long startTime = System.currentTimeMillis();
        // Each byte adds two characters, so a 16-byte digest gives 32 characters.
        StringBuffer resultSb = new StringBuffer();
        for (byte value : bytes) {
            resultSb.append(byteToHex(value));
        }
        String result = resultSb.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String fileDigest(File file) {
        long startTime = System.currentTimeMillis();
        FileInputStream fis = null;
        String result = null;
        try {
            fis = new FileInputStream(file);
            // Maps the whole file read-only so the digest is computed in one update; any exception
            // prints its trace and leaves the result null.
            MappedByteBuffer byteBuffer = fis.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            md.update(byteBuffer);
            // Signum 1 reads the digest as a positive number; toString(16) then drops leading
            // zeros, so a digest that starts with byte 0x0A yields text that starts with "a".
            BigInteger bi = new BigInteger(1, md.digest());
             result = bi.toString(16);
        } catch (Exception e) {
            e.printStackTrace();
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static String byteToHex(byte value) {
        long startTime = System.currentTimeMillis();
        // Java bytes are signed, so adding 256 maps -1 to 255 and -128 to 128, keeping n in the
        // range 0 to 255.
        int n = value;
        if (n < 0)
            n = 256 + n;
        // For example, 0xAB is 171: 171 / 16 = 10 and 171 % 16 = 11, and these two index
        // hexDigits.
        int highNibble = n / 16;
        int lowNibble = n % 16;
        String result = hexDigits[highNibble] + hexDigits[lowNibble];
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Digest of the string as hex; on failure the input copy is returned.
     */
    public static String digestHex(String text){
        long startTime = System.currentTimeMillis();
        byte[] digesta;
        String result = null;
        try {
            // The copy is stored first, so if getInstance or digest throws, the copy is returned.
            // A null text throws here, is caught, and gives null.
            result = new String(text);
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getBytes uses the platform default charset, so the digest of non-ASCII text depends
            // on that charset.
            md.update(result.getBytes());
            digesta = md.digest();
            result = toHexString(digesta);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
