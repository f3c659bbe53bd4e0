package unnamed;

import android.view.View;

/** Decides whether the refresh layout's content may load more (onViewClick) or refresh (onViewLongClick). */
public interface ViewFilter {
    boolean onViewClick(View content);

    boolean onViewLongClick(View content);
}
