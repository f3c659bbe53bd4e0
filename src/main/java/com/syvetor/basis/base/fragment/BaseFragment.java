package com.syvetor.basis.base.fragment;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: a host that holds a fragment asks it first whether it takes the back key.
 */
public abstract class BaseFragment extends Fragment {

    /** @return true when the fragment handled the back key itself */
    public boolean onBackPressed() {
        return false;
    }
}
