/*
 * Receives one TimedSample result, which may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface ResultCallback2 {

    public void onResult(@Nullable TimedSample res);
}
