package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** A preset position config looked up by key: whether one applies, and the config. */
public class AdResult {
    public boolean enabled;
    private PositionConfigBean config;

    public void setConfig(PositionConfigBean config) {
        this.config = config;
    }

    public PositionConfigBean getValue() {
        return config;
    }
}
