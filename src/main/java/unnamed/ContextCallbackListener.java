/*
 * ApplicationProvider with callbacks for attaching to and detaching from a Context.
 */
package unnamed;

import android.content.Context;

public interface ContextCallbackListener extends ApplicationProvider {
    void onAttach(Context context);
    void onDetach(Context context);
}
