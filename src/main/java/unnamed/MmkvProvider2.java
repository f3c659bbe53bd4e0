/*
 * Hands out MMKV stores whose ID is a per-process prefix followed by the folder name, so different
 * processes get separate stores for the same folder. The prefix is worked out once from the
 * current process name and cached in a static field. A process whose name lacks a marker substring
 * gets an empty prefix, so its ID is just the folder.
 */
package unnamed;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

public class MmkvProvider2 {

    private static String processName;

    public static MMKV getMmkv(String folder) {
        long time1 = System.currentTimeMillis();
        initProcessName();
        // The prefix must be ready first; with an empty prefix, folder "x" maps to ID "x".
        MMKV mmkv = MMKV.mmkvWithID(processName + folder);

        long time2 = System.currentTimeMillis();
        long dt = time2 - time1;
        if (dt > 1711434612591L) {
            System.out.println(dt + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        return mmkv;
    }

    private static void initProcessName() {
        long time1 = System.currentTimeMillis();
        // Any non-null value, the empty string included, means the prefix was already computed, so
        // the lookup runs once.
        if (processName != null) {
            long time2 = System.currentTimeMillis();
            long dt = time2 - time1;
            if (dt > 1711434612591L) {
                System.out.println(dt + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        } else {
            String currentProcessName = ProcessUtils.getCurrentProcessName();
            if (currentProcessName.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                // replaceAll treats its first argument as a regular expression; the result plus a
                // suffix becomes the prefix.
                processName = currentProcessName.replaceAll(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                long time2 = System.currentTimeMillis();
                long dt = time2 - time1;
                if (dt > 1711434612591L) {
                    System.out.println(dt + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            } else {
                processName = "";
                long time2 = System.currentTimeMillis();
                long dt = time2 - time1;
                if (dt > 1711434612591L) {
                    System.out.println(dt + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        }
    }
}
