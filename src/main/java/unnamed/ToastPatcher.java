/*
 * Declares toast patch setup from a Context, plus a Boolean result callback.
 */
package unnamed;

import android.content.Context;

public interface ToastPatcher {

    void initialize(Context context);

    void setCallback(ResultCallback7<Boolean> mGuard);
}
