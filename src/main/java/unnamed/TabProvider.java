/*
 * Supplies one tab's fragment and the title shown for it.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * 一个标签页：它的页面和标题（CommonFragmentAdapter 按它建页）
 */
public interface TabProvider {
    Fragment getFragment();

    String title();
}
