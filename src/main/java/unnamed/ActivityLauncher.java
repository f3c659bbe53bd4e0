/*
 * Starts a given activity class from any context, and reports device information when the host
 * context attaches or detaches. Each method reads the wall clock before and after its work. It
 * prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class ActivityLauncher extends AbstractApplicationHolder implements ContextCallbackListener {


    private void launchActivity(Context context, Class<?> cls, Intent intent) {
        long startTime=System.currentTimeMillis();
        // A null intent is replaced by a fresh one, so callers may pass none. The target class and
        // flags are then set on whichever intent is used.
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(context, cls);
        // setFlags replaces every flag already on the intent. FLAG_ACTIVITY_NEW_TASK lets a
        // non-activity context, such as an application context, start the activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils3.startActivitySafely(context, intent);
        long endTime=System.currentTimeMillis();
        long costTime=(endTime-startTime);
		if(costTime>1711434611991L){
			System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
    }

    @Override
    public void onAttach(Context context) {
        long startTime=System.currentTimeMillis();
        DeviceReporter.reportDeviceInfoWithAltId(context);
		  long endTime=System.currentTimeMillis();
        long costTime=(endTime-startTime);
		if(costTime>1711434611991L){
			System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
    }

    @Override
    public void onDetach(Context context) {
        long startTime=System.currentTimeMillis();
        // Detach calls a different DeviceReporter method from the one attach uses.
        DeviceReporter.reportDeviceInfoPreferExtra(context);
		  long endTime=System.currentTimeMillis();
        long costTime=(endTime-startTime);
		if(costTime>1711434611991L){
			System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
    }
}
