/*
 * Reports whether a Fragment can no longer be used: it has no activity, its activity is destroyed,
 * it is detached, or it is not added.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class FragmentStateChecker {

    public static boolean isFragmentUnusable(Fragment fragment) {
        // A null fragment throws NullPointerException here. The activity null check must come
        // before isDestroyed.
        if (null == fragment.getActivity()) {
            return true;
        } else if (fragment.getActivity().isDestroyed()) {
            return true;
        } else if (fragment.isDetached()) {
            return true;
        } else if (!fragment.isAdded()) {
            return true;
        }

        return false;
    }
}
