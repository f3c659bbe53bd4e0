// Stand-in for the Walle channel library: thrown when an APK has no signing block.
package com.meituan.android.walle;

public class SignatureNotFoundException extends Exception {
    public SignatureNotFoundException(String message) { super(message); }
}
