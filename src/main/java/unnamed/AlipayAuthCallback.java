package unnamed;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

/** Answer of an Alipay authorisation. */
public interface AlipayAuthCallback {
    void onSuccess(AlipayAuthBean bean);

    void onCancel();

    void onError(String error);
}
