/*
 * Wraps a single BottomAdPoolConfigItem fixed at construction and hands it back unchanged from
 * getConfig; a null argument is stored as given.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolConfigHolder {

    private final BottomAdPoolConfig.BottomAdPoolConfigItem config;

    public BottomAdPoolConfigHolder(BottomAdPoolConfig.BottomAdPoolConfigItem config) {
        this.config = config;
    }

    public BottomAdPoolConfig.BottomAdPoolConfigItem getConfig() {
        long startTime = System.currentTimeMillis();
        // Returns the same reference passed to the constructor; no copy is made.
        BottomAdPoolConfig.BottomAdPoolConfigItem bottomAdPoolConfigItem = config;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1711434612346L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bottomAdPoolConfigItem;
    }
}
