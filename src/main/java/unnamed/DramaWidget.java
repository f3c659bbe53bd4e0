package unnamed;

import androidx.fragment.app.Fragment;

/** A content SDK's drama player as the app uses it: its page and the episode it plays. */
public interface DramaWidget {
    Fragment getFragment();
    void setCurrentDramaIndex(int index);
    int getCurrentDramaIndex();
    void seekTo(int index, long milliseconds);
    void destroy();
    boolean canBackPress();
    void backRefresh();
    void refresh();
    void scrollToTop();
}
