package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentProvider {

    /**
     * 获取 Fragment
     *
     * @return {@link Fragment}
     */
    Fragment getFragment();
}
