/*
 * Holds an ad configuration made of global enabled and preload flags plus a list of position
 * groups. Each group pairs a position type and its ad ID list with a PositionConfigBean. A group's
 * build method turns the group into an AdResult that shares the group's config object and receives
 * the enabled flag as a parameter.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

/**
 * 广告配置
 */
public class AdConfigResponse {

    public boolean enabled;

    public boolean preload;

    /** 广告位列表 */
    public List<AdPositionGroup> positions;

    /**
     * 广告位配置项
     */
    public static class AdPositionGroup {
        /** 广告位类型 */
        public int positionType;
        /** 广告 ID 列表 */
        public List<String> adIds;
        /** 广告位配置 */
        public PositionConfigBean config;

        /**
         * 构建该广告位对应的 AdResult
         */
        public AdResult build(boolean enabled) {
            long startTime = System.currentTimeMillis();
            AdResult adResult = new AdResult();
            adResult.setConfig(config);
            // This is the same config object passed to setConfig, so stamping the type here also
            // changes what adResult holds and what later builds of this group see. A null config
            // throws NullPointerException here, after setConfig has already run.
            config.setAdPositionType(this.positionType);
            adResult.enabled = enabled;
            {
                final long elapsed = System.currentTimeMillis() - startTime;
                // The print runs only when the measured time exceeds this fixed constant.
                if (elapsed > 1711434612134L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return adResult;
        }

        @Override
        public String toString() {
            final long startTime = System.currentTimeMillis();
            // Joins decoded literals with config, positionType and adIds in that order. Java
            // string concatenation renders a null config or a null adIds as "null" instead of
            // throwing.
            String text = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + config
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + positionType
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adIds
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            {
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612134L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return text;
        }
    }

}
