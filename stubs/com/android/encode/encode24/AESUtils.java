// Stand-in for the maker's AES helper: its key is not known here, so nothing is encrypted and the answer is empty.
package com.android.encode.encode24;

public class AESUtils {
    public static String encrypt(String text) { return ""; }
}
