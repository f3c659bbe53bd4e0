/*
 * Shows the GDT SDK's open-or-install app dialog and turns its outcome into an apk type for an
 * ApkTypeListener, posting a stats event at each step. showOpenOrInstallDialog stores the SDK's
 * return code in lastDialogResult and reports it at once. A later button click goes to
 * reportLaunchState for option 1 and to reportOpenOrInstall for any other option. Both read the
 * stored code to pick INSTALL when it is 1 and OPEN otherwise. The code is shared static state, so
 * a second dialog can overwrite it before the first dialog's click arrives.
 */
package unnamed;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

public class AppOpenReporter {

    // Result of the last open-or-install dialog request
    private static int lastDialogResult = -100;

    /**
     * Ready path: calls onApkTypeReady and posts a second argument of 1, which sets it apart from
     * the failure path (0) and from the dialog's own report (-100).
     */
    private static void applyOpenOrInstall(ApkTypeListener listener) {
        long startTime = System.currentTimeMillis();
        // Only a stored code of 1 means INSTALL; 0, 2 and the initial -100 all resolve to OPEN, so
        // calling this before any dialog has returned gives OPEN.
        if (lastDialogResult == 1) {
            listener.onApkTypeReady(GdtApkType.Type.INSTALL);
            postResult(1, 1);
        } else {
            listener.onApkTypeReady(GdtApkType.Type.OPEN);
            postResult(2, 1);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611784L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Public entry point that delegates to applyOpenOrInstall; the dialog's click handler uses it
     * for every option except 1.
     */
    public static void reportOpenOrInstall(ApkTypeListener listener) {
        long startTime = System.currentTimeMillis();
        applyOpenOrInstall(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611784L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void showOpenOrInstallDialog(ApkTypeListener listener) {
        long startTime = System.currentTimeMillis();
        // The click listener runs only when the user presses a button, and it reads
        // lastDialogResult through the apply methods to choose INSTALL or OPEN.
        final int result = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
            @Override
            public void onButtonClick(int option) {
                long clickStart = System.currentTimeMillis();
                // Option 1 takes the failure path (onApkTypeFailed); any other option takes the
                // ready path.
                if (option == 1) {
                    reportLaunchState(listener);
                } else {
                    reportOpenOrInstall(listener);
                }
                long clickElapsed = System.currentTimeMillis() - clickStart;
                if (clickElapsed > 1711434611784L) {
                    System.out.println(clickElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Stored before the switch so that later clicks and direct report calls resolve against
        // this dialog's code.
        lastDialogResult = result;
        // Only code 0 notifies the listener here, with NO_APP. Codes 1 and 2 are only posted and
        // leave the listener waiting for the click. Any other code is stored but neither posted
        // nor passed on.
        switch (result) {
            case 0:
                listener.onApkTypeReady(GdtApkType.Type.NO_APP);
                postResult(0, -100);
                break;
            case 1:
                postResult(1, -100);
                break;
            case 2:
                postResult(2, -100);
                break;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611784L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Puts both ints into one JSON object under two keys and sends it as a single event through
     * the StatsTracker2 instance for the application; on a JSONException the trace is printed and
     * no event is sent.
     */
    private static void postResult(int reportLaunch, int showDialog) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject eventData = new JSONObject();
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reportLaunch);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), showDialog);
            StatsTracker2.getInstance(AppInitializer2.getApplication()).dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611784L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure counterpart of applyOpenOrInstall: it calls onApkTypeFailed with the same
     * INSTALL/OPEN choice and posts a second argument of 0.
     */
    private static void applyLaunchState(ApkTypeListener listener) {
        long startTime = System.currentTimeMillis();
        if (lastDialogResult == 1) {
            listener.onApkTypeFailed(GdtApkType.Type.INSTALL);
            postResult(1, 0);
        } else {
            listener.onApkTypeFailed(GdtApkType.Type.OPEN);
            postResult(2, 0);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611784L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry point that delegates to applyLaunchState; the dialog's click handler uses it
     * for option 1.
     */
    public static void reportLaunchState(ApkTypeListener listener) {
        long startTime = System.currentTimeMillis();
        applyLaunchState(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611784L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
