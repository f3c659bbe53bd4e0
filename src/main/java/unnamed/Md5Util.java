/*
 * Hashes a string's bytes with MessageDigest and renders the digest as hex. md5 always asks for
 * upper case. Any exception during hashing is printed and the initial empty result is returned.
 */
package unnamed;

import java.security.MessageDigest;

public class Md5Util {
	public static String md5(String str){
		return md5Hex(str, true);
	}


	public static String md5Hex(String str, boolean isUpper) {
		String result = "";

		try {
			MessageDigest md = MessageDigest.getInstance("");
			// getBytes uses the platform default charset, so non-ASCII input can give different
			// digests under different charsets.
			byte[] digest = md.digest(str.getBytes());
			result = bytesToHex(digest, isUpper);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static String bytesToHex(byte[] bytes, boolean isUpper) {
		StringBuffer md5str = new StringBuffer();
		for (int i = 0; i < bytes.length; i++) {
			int digital = bytes[i];

			// Java bytes are signed, so adding 256 maps -128..-1 to 128..255; for example, byte -1
			// becomes 255 and then "ff".
			if (digital < 0) {
				digital += 256;
			}
			// A single hex digit is padded so each byte yields two characters; for example, 10
			// becomes "0a".
			if (digital < 16) {
				md5str.append("0");
			}
			md5str.append(Integer.toHexString(digital));
		}
		if(isUpper)	return md5str.toString().toUpperCase();
		else return md5str.toString().toLowerCase();
	}


}
