/*
 * Adds access to a Fragment and an activity start to AdContent.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentHost extends AdContent {
    public Fragment getFragment();
    public void startActivity();
}
