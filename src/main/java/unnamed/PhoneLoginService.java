/*
 * Contract for starting and cancelling a login, each reporting to an AlipayAuthCallback.
 */
package unnamed;

import android.content.Context;

/** The Alipay authorisation login. */
public interface PhoneLoginService {
    void startWeixinLogin(Context context, AlipayAuthCallback loginCallback);

    void cancelLogin(Context context, AlipayAuthCallback loginCallback);
}
