/*
 * Contract for linked checkers deciding whether to preload a position.
 */
package unnamed;

import android.content.Context;

public interface AdPreloadChecker {
    void setNext(AdPreloadChecker next);
    AdPreloadChecker getNext();
    boolean shouldPreload(Context context,String positionId);
}
