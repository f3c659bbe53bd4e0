/*
 * Contract for a startup hook that receives the running Application.
 */
package unnamed;

import android.app.Application;

public interface AppInitializer3 {
    void initialize(Application context);
}
