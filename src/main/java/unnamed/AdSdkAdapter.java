/*
 * Contract for an ad SDK adapter: initialise with an app id, load an ad for a space, and show an
 * authorisation dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface AdSdkAdapter extends ApplicationProvider {
    void initSdk(Context context, String appId);

    void loadAd(Activity activity, String spaceID, String token, AdRequestParams params);

    void showAdDialog(Activity activity, boolean isAd, AuthCallback callback);
}
