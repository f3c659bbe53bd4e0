/*
 * Verifies a downloaded APK against the expected values from loader. It compares a digest when an
 * expected MD5 is given, and the package version code otherwise. process runs the check and
 * deletes the file before rethrowing any failure. verify runs the same check and only reports the
 * outcome as a boolean.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public class ApkVerifier extends CachedFileTask {

    @Override
    public void process() throws Exception {
        try {
            verifyApk();
        } catch (Exception e) {
            // Deleting before rethrowing keeps a mismatched or unreadable file from staying in
            // place, and the caller still sees the original exception.
            file.delete();
            throw e;
        }
    }

    /**
     * Builds uppercase hex with two digits per byte: -1 is shifted to 255 and becomes FF, while 10
     * becomes a, is padded to 0a and ends as 0A.
     */
    private String toHex(byte[] bs) {
        StringBuffer sb = new StringBuffer();
        int tmp;
        for (int i = 0, ilen = bs.length; i < ilen; i++) {
            if ((tmp = bs[i]) < 0) {
                tmp = tmp + 256;
            }
            if (tmp < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(tmp));
        }
        return sb.toString().toUpperCase();
    }

    /**
     * 校验apk有效性
     *
     * @throws Exception
     */
    private void verifyApk() throws Exception {
        // A non-empty expected MD5 takes priority; the version code is compared only when none is
        // given.
        if (!TextUtils.isEmpty(loader.getMd5())) {
            checkMd5();
        } else {
            checkVersionCode();
        }
    }

    private String getFileMd5(File file) throws IOException {
        InputStream is = null;
        byte[] buf;
        String md5;
        try {
            // Reads the file in 8192-byte chunks into the digest, then hex-encodes the result. Any
            // exception, including one from getInstance, is printed and yields an empty string,
            // which checkMd5 treats as a mismatch because the expected value is non-empty there.
            MessageDigest digest = MessageDigest.getInstance("");
            is = new FileInputStream(file);
            buf = new byte[8192];
            int len = 0;
            while ((len = is.read(buf)) != -1) {
                digest.update(buf, 0, len);
            }
            byte[] bs = digest.digest();
            md5 = toHex(bs);
            return md5;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            // Closing in finally runs on both the success and the failure path; an IOException
            // from close itself propagates to the caller.
            if (is != null) {
                is.close();
            }
        }
    }

    private void checkVersionCode() {
        Context context = AppContextHolder3.getInstance().getContext();
        PackageManager pkgMgr = context.getPackageManager();
        int flags = PackageManager.GET_ACTIVITIES;
        String archiveFilePath = file.getAbsolutePath();
        // Parses the archive's manifest without installing it; only versionCode is read from the
        // result.
        PackageInfo packInfo = pkgMgr.getPackageArchiveInfo(archiveFilePath, flags);
        int apkVerCode = packInfo.versionCode;

        int entityVerCode = loader.getVersionCode();
        // Any difference, higher or lower, fails with IllegalStateException.
        if (apkVerCode != entityVerCode) {
            throw new IllegalStateException(
                    String.format(
                            "The version code not matched between apk and update entity. apk is %s but update is %s",
                            apkVerCode, entityVerCode));
        }
    }

    private void checkMd5() throws Exception {
        String apkMd5 = getFileMd5(file);

        String entityMd5 = loader.getMd5();
        // The comparison ignores case, so a lowercase expected value still matches the uppercase
        // output of toHex.
        if (!entityMd5.equalsIgnoreCase(apkMd5)) {
            throw new RuntimeException(
                    String.format(
                            "The md5 not matched between apk and update entity. apk is %s but update is %s",
                            apkMd5, entityMd5
                    )
            );
        }
    }

    @Override
    public boolean verify() {
        // Unlike process, a failure here is swallowed and leaves the file on disk.
        try {
            verifyApk();
            return true;
        } catch (Exception e) {
            // failed
        }
        return false;
    }
}
