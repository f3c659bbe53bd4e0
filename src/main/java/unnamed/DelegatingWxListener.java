/*
 * Wraps another WxResponseListener and forwards authorization results and base responses to it,
 * while user-info callbacks stop here and are not forwarded. The target can be replaced at any
 * time through setDelegate, and until one is set the forwarded calls are dropped. Each method also
 * times its own body, and the timing only affects console output.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

public class DelegatingWxListener implements WxResponseListener {
    private WxResponseListener delegate;

    @Override
    public void onAuthResult(ProfileSettings profile) {
        long start = System.currentTimeMillis();
        // The field is read once into a local, so a concurrent setDelegate cannot change the
        // target between the null check and the call.
        WxResponseListener listener = this.delegate;
        if (listener != null) {
            listener.onAuthResult(profile);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434611996L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDelegate(WxResponseListener delegate) {
        long start = System.currentTimeMillis();
        this.delegate = delegate;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434611996L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onUserInfo(UserInfo userInfo) {
        // Nothing is passed on here, so a delegate never receives user info through this wrapper.
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434611996L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        long start = System.currentTimeMillis();
        WxResponseListener listener = this.delegate;
        if (listener != null) {
            listener.onResp(resp);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434611996L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
