/*
 * Holds settings for a fragment's RecyclerView: the translucent flag, a mode and three colors read
 * from app resources at construction. findRecyclerView searches a view tree depth first for a
 * RecyclerView. updateItemDecoration makes one shared 0.5 dp space decoration the list's first
 * decoration and expects recyclerView to be non-null. The adapter, listener and release hooks have
 * empty bodies.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.basis.widget.SpaceItemDecoration;
import com.hh.dsfgg.R;

/**
 * 列表样式配置
 */
public class RecyclerSpaceHelper {

    private static final int MODE_LIST = 1;
    private static final int SPAN_COUNT = 2;

    private final Fragment fragment;
    private RecyclerView recyclerView;
    private int mode;
    private SpaceItemDecoration spaceDecoration;
    private boolean adapterInitialized, listenersInitialized;
    private final int transparentColor, whiteColor, translucentWhiteColor;
    private final boolean translucent;

    public RecyclerSpaceHelper(Fragment fragment, boolean translucent, int mode) {
        this.fragment = fragment;
        this.translucent = translucent;
        this.mode = mode;
        transparentColor = AppActionHelper.getApplication().getColor(R.color.color_00000000);
        whiteColor = AppActionHelper.getApplication().getColor(R.color.color_ffffff);
        translucentWhiteColor = AppActionHelper.getApplication().getColor(R.color.color_80ffffff);
    }

    public static RecyclerSpaceHelper create(Fragment fragment, boolean translucent, int mode) {
        return new RecyclerSpaceHelper(fragment, translucent, mode);
    }

    private RecyclerView findRecyclerView(ViewGroup parent) {
        // A null or childless group gives null. Children are checked in index order, and a nested
        // group is searched fully before later siblings, so the first match in depth-first order
        // wins.
        if (parent == null || parent.getChildCount() <= 0) {
            return null;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            } else if (child instanceof ViewGroup) {
                RecyclerView found = findRecyclerView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }


    private void updateItemDecoration() {
        int itemDecorationCount = recyclerView.getItemDecorationCount();
        if (itemDecorationCount > 0) {
            // When the shared decoration is already first, the method returns and keeps any later
            // decorations; otherwise every decoration is removed and the shared one is re-added
            // alone.
            if (spaceDecoration == null || recyclerView.getItemDecorationAt(0) != spaceDecoration) {
                // 从后往前移除,避免下标越界
                for (int i = itemDecorationCount - 1; i >= 0; i--) {
                    recyclerView.removeItemDecorationAt(i);
                }
            } else {
                return;
            }
        }
        if (spaceDecoration == null) {
            // Created once and reused, so repeated calls add the same instance; DisplayUtils
            // converts the 0.5 dp spacing to pixels.
            spaceDecoration = new SpaceItemDecoration(DisplayUtils.dpToPx(0.5f));
        }
        recyclerView.addItemDecoration(spaceDecoration);
    }


    private void initListeners() {
    }


    private void initAdapter() {
    }


    public void release() {

    }
}
