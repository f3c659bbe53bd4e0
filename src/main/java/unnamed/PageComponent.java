/*
 * Base for components tied to a GamePage, caching its Application at construction so it stays
 * available after destroy; getActivity returns null once destroy clears the page.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public abstract class PageComponent {

    public GamePage mGamePage;
    private Application mApplication;

    public PageComponent(GamePage page) {
        mGamePage = page;
        mApplication = mGamePage.getActivity().getApplication();
    }

    public void destroy() {
        mGamePage = null;
    }

    public Activity getActivity() {
        return mGamePage != null ? mGamePage.getActivity() : null;
    }

    public Application getApplication() {
        return mApplication;
    }
}
