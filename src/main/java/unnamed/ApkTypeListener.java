/*
 * Callback pair reporting whether an APK type lookup succeeded or failed.
 */
package unnamed;

import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

public interface ApkTypeListener {
    void onApkTypeReady(GdtApkType.Type type);
    void onApkTypeFailed(GdtApkType.Type type);
}
