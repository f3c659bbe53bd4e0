/*
 * Builds the ad view holder for a given slot index inside a container, using the supplied
 * controller.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public interface ViewFactory {
    AdViewHolder createView(int slotIndex, Context context, ViewGroup container, NativeAdController<?> controller);
}
