/*
 * Provider contract that receives a file path with a config id and exposes a ConfigEntry.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AdResultCallback extends IProvider {
    void onResult(String filePath,String configId);

    ConfigEntry getEntry();
}
