/*
 * Base type for update handlers: each subclass implements load, which receives a context, custom
 * parameter text and an UpdateInfo.
 */
package unnamed;

import android.content.Context;

public abstract class UpdateHandler {

    public abstract void load(Context context, String customParams, UpdateInfo info);
}
