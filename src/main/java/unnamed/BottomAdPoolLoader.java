/*
 * Parses a decrypted JSON field into a BottomAdPoolConfig, passes it to the callback, and prints
 * the elapsed milliseconds when they pass a fixed threshold.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolLoader {

    private final String configJson = SdkCodeUtil.decrypt(
            new byte[]{
            }, new byte[]{
            });

    public void loadConfig(Callback2<BottomAdPoolConfig> callback) {
        long l = System.currentTimeMillis();
        BottomAdPoolConfig bottomAdPoolConfig = JSON.parseObject(configJson, BottomAdPoolConfig.class);
        // With a null callback, the parsed config is dropped.
        if (callback != null) {
            callback.onSuccess(bottomAdPoolConfig);
        }
        // The elapsed time includes the callback's own run.
        l = System.currentTimeMillis() - l;
        if (l > 1711434612286L) {
            System.out.println(l + SdkCodeUtil.decrypt(
                    new byte[]{
                    }, new byte[]{
                    }));
        }
    }
}
