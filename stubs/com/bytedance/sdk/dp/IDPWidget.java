// Stand-in for the Pangle content SDK: a widget (player or news feed) shown through its fragment.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();
    default void setCurrentPage(int page) {}
    default int getCurrentDramaIndex() { return 0; }
    default void setCurrentDramaIndex(int index) {}
    default void seekTo(long ms) {}
    default boolean canBackPress() { return true; }
    default void backRefresh() {}
    default void refresh() {}
    default void scrollToTop() {}
    default void destroy() {}
}
