/*
 * Builds the app's ProgressDialog and returns it as an AlertDialog that cannot be cancelled.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.talratra.guang.pack.view.ProgressDialog;

public class ProgressDialogFactory {
    public static AlertDialog createProgressDialog(Context context) {
        { long startTime = System.currentTimeMillis();;
            ProgressDialog progressDialog = new ProgressDialog(context);
        // With cancelable off, Back and outside taps do not close the dialog, so the caller must
        // dismiss it explicitly.
        progressDialog.setCancelable(false);
        { long endTime = System.currentTimeMillis();;
            if ((endTime - startTime) > 1711434612552L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }
            ;
            return progressDialog;
        }
    }
    }
}
