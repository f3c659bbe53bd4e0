/*
 * Wraps a permission request for an Activity. The constructor stores the Activity,
 * requestPermission asks for one decoded permission through PermissionUtils, and the callbacks
 * reach the stored Activity through the static getActivity accessor. On grant it shows a debug
 * model with an information-edit item; on denial it shows a toast, plus an alert when some
 * permission was denied forever. getNetworkName is a separate static lookup from a network type
 * string to a display name.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

/**
 * 执行请求权限操作的工具类
 */
public class PermissionRequester2 {

    private Activity activity;

    public PermissionRequester2(Activity activity) {
        this.activity = activity;
    }

    /**
     * Compares the type from DeviceInfo.resolveSource(true) against three decoded constants and
     * ConfigConstants.altValue in turn; the first match wins and any other value yields an empty
     * string.
     */
    public static String getNetworkName() {
        String networkType = DeviceInfo.resolveSource(true);
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(networkType)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (ConfigConstants.altValue.equals(networkType)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(networkType)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(networkType)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return "";
        }

    }

    /**
     * 封装的申请权限请求
     */
    public void requestPermission() {
        // The rationale handler always answers again(true), so the library asks again after its
        // rationale step; theme puts the request screen into full-screen mode.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity, shouldRequest) -> shouldRequest.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // Registers a debug model built on the application context with the UR
                        // helper and shows it; the information-edit item is built from the stored
                        // Activity rather than the application.
                        UrHelper.getUrInstance(AppActionHelper.getApplication()).addDebugModel(DebugModel.newDebugModel(AppActionHelper.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})).appendItem(InformationEdit.createItem(getActivity(PermissionRequester2.this)))).show();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // Permissions denied forever get an alert dialog in addition to the toast
                        // below, because the system will no longer prompt for them.
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppActionHelper.showAlertDialog(getActivity(PermissionRequester2.this), StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        ToastUtils3.showTextAsync(getActivity(PermissionRequester2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .theme(ScreenUtils::setFullScreen).request();
    }

    /**
     * Static accessor the anonymous callback uses to read the private activity field; it throws if
     * proxy is null.
     */
    public static Activity getActivity(PermissionRequester2 proxy) {
        return proxy.activity;
    }
}
