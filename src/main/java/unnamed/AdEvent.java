package unnamed;

import android.view.ViewGroup;

/** The refresh layout that refresh listeners and controllers are told about. */
public interface AdEvent {
    AdEvent setEnableNestedScroll(boolean enabled);

    ViewGroup getLayout();
}
