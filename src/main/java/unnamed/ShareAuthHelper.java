/*
 * Wraps the share library's authorization calls for the WEIXIN platform and relays the outcome to
 * a LoadListener. fetchUserInfo requests the user's profile and copies selected entries of the
 * returned map into a LoadRequest. deleteAuth removes the stored authorization. Both pass
 * anonymous UMAuthListener adapters that ignore onStart and skip the listener when it is null,
 * although the request is still sent. Results arrive asynchronously through these adapters, never
 * as return values.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class ShareAuthHelper {

    public static void fetchUserInfo(Activity activity, final LoadListener listener) {
        UMAuthListener authListener = new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // Each field is looked up in the result map by a key produced by
                // StringDecoder.decode. A key that is missing from the map leaves that field null.
                if (listener != null) {

                    final LoadRequest result = new LoadRequest();
                    result.openId = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.unionId = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.nickname = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.gender = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.language = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.city = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.province = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.country = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.headImgUrl = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.privilege = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.accessToken = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    listener.onComplete(result);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (listener != null) {
                    // The message joins a decoded string, the integer action code, a second
                    // decoded string and the throwable's message. It falls back to an empty string
                    // when the throwable is null.
                    listener.onError(
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + i
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + ((throwable != null) ? throwable.getMessage() : ""));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (listener != null) {
                    listener.onCancel();
                }
            }

            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }
        };
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, authListener);
    }


    public static void deleteAuth(Activity activity, final LoadListener listener) {
        UMAuthListener authListener = new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (listener != null) {
                    // Success carries no data, so the listener receives a null LoadRequest and
                    // must accept null.
                    listener.onComplete(null);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (listener != null) {
                    // Unlike in fetchUserInfo, this message leaves out the action code and the
                    // throwable's details.
                    listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (listener != null) {
                    listener.onCancel();
                }
            }

            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }
        };
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, authListener);
    }
}
