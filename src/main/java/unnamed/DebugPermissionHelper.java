/*
 * Requests a runtime permission for a host activity. Once it is granted, it opens a debug panel
 * built from three debug models; on denial it shows an alert and a toast.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.SdkInformationDisplay;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugPermissionHelper {

    /**
     * 申请权限
     *
     * @param hostActivity 宿主activity
     */
    public static void requestDebugPermission(Activity hostActivity) {
        // The rationale handler always asks again, so a plain denial prompts once more, and the
        // theme callback shows the permission screen full screen.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity, shouldRequest) -> shouldRequest.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        DebugModel generalModel = InformationDisplay.create(hostActivity);
                        DebugModel model = DebugModel.newDebugModel(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}), () -> SdkInformationDisplay.show(hostActivity));
                        // Models are added in order: general info, then the SDK info entry whose
                        // action opens SdkInformationDisplay, then the main service's model;
                        // show() runs only after all three are added.
                        UrHelper.getUrInstance(AppActionHelper.getApplication())
                                .addDebugModel(generalModel)
                                .addDebugModel(model)
                                .addDebugModel(ComponentManager.Companion.getInstance().getMainService().getDebugModel())
                                .show();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // The alert appears only when some permission was denied permanently, with
                        // closeApp false so the app stays open; the toast below is shown on every
                        // denial.
                        if (!permissionsDeniedForever.isEmpty()) {
                            boolean closeApp = false;
                            AppActionHelper.showAlertDialog(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}), closeApp);
                        }
                        ToastUtils3.showTextAsync(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }
}
