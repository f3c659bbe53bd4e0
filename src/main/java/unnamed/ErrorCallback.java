/*
 * ARouter provider contract that takes error messages and exposes a ConfigEntry.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

public
interface


 ErrorCallback
        extends
        IProvider {


    void onError(String msg);

    ConfigEntry getEntry();
}
