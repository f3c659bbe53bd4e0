// Stand-in for the Umeng share SDK: nobody is signed in, so requests answer cancel, unless a test set a user with setSignedInUser.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UMShareAPI {
    public static final int ACTION_DELETE = 1, ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static volatile Map<String, String> signedInUser;

    /** For tests only: the user data a sign-in answers with (null: not signed in). */
    public static void setSignedInUser(Map<String, String> user) { signedInUser = user; }

    public static UMShareAPI get(Context context) { return INSTANCE; }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_GET_PROFILE, listener, false);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_DELETE, listener, true);
    }

    private static void answer(SHARE_MEDIA platform, int action, UMAuthListener listener, boolean signOut) {
        Map<String, String> user = signedInUser;
        if (signOut) signedInUser = null;
        listener.onStart(platform);
        if (user != null) listener.onComplete(platform, action, user);
        else listener.onCancel(platform, action);
    }
}
