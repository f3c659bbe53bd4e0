/*
 * Contract for an ad SDK integration that also receives app lifecycle events; initSdk reports
 * whether it succeeded through a Boolean callback.
 */
package unnamed;

import android.content.Context;

public interface AdSdkProvider extends AppLifecycle {

    // 初始化SDK
    void initSdk(Context context, Callback2<Boolean> listener);

    // 获取SDK名称
    String getSdkName();

    int getSdkType(Context context);

    int getSdkVersion(Context context);

}
