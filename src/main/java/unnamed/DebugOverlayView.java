/*
 * Extends AdViewHolder with an index setter and a second title TextView getter.
 */
package unnamed;

import android.widget.TextView;

public interface DebugOverlayView extends AdViewHolder {
    void setIndex(int index);
    TextView getTitleView2();
}
