/*
 * Contract for one displayable content entry: its metadata, view and release hook.
 */
package unnamed;

import android.view.View;

public interface ContentItem2 {

    String getTitle();

    String getSource();

    View getView();

    int getCommentCount();

    long getPublishTime();

    void onDestroy();
}
