/*
 * Configures and starts the KsAdSDK ad library as an AdLoadController subclass. doLoad resolves an
 * app id from AdConfig, falling back to the first entry of a source list. With no id it logs an
 * error and stops; otherwise it initialises the SDK, installs a custom controller and then calls
 * markActive. The controller refuses the SDK's own installed-package, OAID and phone-state reads
 * and supplies device identifiers from DeviceInfo3 and the key-value store. Every method times
 * itself and prints the elapsed time only when it passes a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

/**
 * 快手广告初始化器
 */
public class KsAdSdkInitializer extends AdLoadController {

    /**
     * Calls the base implementation first, then passes the same flag to
     * KsAdSDK.setPersonalRecommend so the SDK's personalised-recommendation setting follows it.
     */
    @Override
    public void logStatus(boolean flag) {
        long startTime = System.currentTimeMillis();
        super.logStatus(flag);
        KsAdSDK.setPersonalRecommend(flag);
        long elapsed = System.currentTimeMillis() - startTime;
        // The print runs only when the elapsed milliseconds exceed this fixed threshold; each
        // method in this class ends with the same check.
        if (elapsed > 1711434611925L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doLoad(Context context, AdConfig adConfig) {
        long startTime = System.currentTimeMillis();
        String platformName1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The app id comes from resolveRewardClass, the app key from resolveIconUrl and the web
        // key from getExtraParams; a null key reaches the builder as an empty string.
        String appId = adConfig.resolveRewardClass();
        String formattedAdCode = adConfig.resolveIconUrl();
        String adCode = adConfig.getExtraParams();
        // TextUtils.isEmpty treats both null and "" as missing; a null or empty source list leaves
        // appId empty, which the next check catches.
        if (TextUtils.isEmpty(appId)) {
            List<String> sourceList = adConfig.getSourceList(platformName1);
            if (sourceList != null && sourceList.size() > 0) {
                appId = sourceList.get(0);
            }
        }
        // Without an app id the SDK is never initialised and markActive is skipped; the method
        // logs an error and returns.
        if (TextUtils.isEmpty(appId)) {
            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434611925L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 采用Builder构建模式，链式调用，传入对应的初始化配置
        KsAdSDK.init(context, new SdkConfig.Builder()
                // 设置appId
                .appId(appId)
                .appName(adConfig.getAppSecret())
                // 设置是否显示通知栏
                .showNotification(true)
                // 是否开启debug
                .debug(adConfig.isLegacyFlag())
                .appKey(null == formattedAdCode ? "" : formattedAdCode)
                .appWebKey(null == adCode ? "" : adCode)
                .customController(new KsCustomController() {
                    // The first three callbacks each answer false, so the SDK is told not to read
                    // installed packages, use OAID or read phone state on its own.
                    @Override
                    public boolean canReadInstalledPackages() {
                        long callStart = System.currentTimeMillis();
                        long callElapsed = System.currentTimeMillis() - callStart;
                        if (callElapsed > 1711434611925L) {
                            System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }

                    @Override
                    public boolean canUseOaid() {
                        long callStart = System.currentTimeMillis();
                        long callElapsed = System.currentTimeMillis() - callStart;
                        if (callElapsed > 1711434611925L) {
                            System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }

                    @Override
                    public boolean canUsePhoneState() {
                        long callStart = System.currentTimeMillis();
                        long callElapsed = System.currentTimeMillis() - callStart;
                        if (callElapsed > 1711434611925L) {
                            System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }

                    // Uses the context captured from doLoad and returns DeviceInfo3.getUniqueId as
                    // the Android id.
                    @Override
                    public String getAndroidId() {
                        long callStart = System.currentTimeMillis();
                        String androidId = DeviceInfo3.getUniqueId(context);
                        long callElapsed = System.currentTimeMillis() - callStart;
                        if (callElapsed > 1711434611925L) {
                            System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return androidId;
                    }

                    @Override
                    public String getImei() {
                        long callStart = System.currentTimeMillis();
                        // The IMEI comes from DeviceInfo3, read again on each call from the SDK.
                        String imei = DeviceInfo3.getImei(context);
                        long callElapsed = System.currentTimeMillis() - callStart;
                        if (callElapsed > 1711434611925L) {
                            System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return imei;
                    }

                    /**
                     * 传入归因所需的oaid
                     */
                    @Override
                    public String getOaid() {
                        long callStart = System.currentTimeMillis();
                        // The OAID is read from the key-value store at every call, so the SDK sees
                        // whatever value is stored at that moment.
                        String oaid = AppInitializer2.getKvStore().getOaid();
                        long callElapsed = System.currentTimeMillis() - callStart;
                        if (callElapsed > 1711434611925L) {
                            System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return oaid;
                    }
                })
                .build());
        // Reached only after KsAdSDK.init has run, so markActive is never called when the app id
        // could not be resolved.
        markActive();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611925L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupported(int position) {
        long startTime = System.currentTimeMillis();
        // Only positions 1 and 2 are supported; for example, 0 or 3 give false.
        boolean supported = position == 1 || position == 2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611925L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supported;
    }

    @Override
    public String getAdCode() {
        long startTime = System.currentTimeMillis();
        // The code is a fixed decoded constant, decoded again on each call.
        String code = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611925L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    @Override
    public boolean isAllowed(int adType) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611925L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns false for every adType.
        return false;
    }
}
