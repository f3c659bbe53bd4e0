package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 与广告请求关联的状态信息。
 */


public class AdRequestState {
public final AtomicBoolean loading = new AtomicBoolean(false);
        public AdLoader adLoader;
        public PositionConfigBean.PositionConfigItem positionItem;
        public AdCacheEntry.StrategyDetail adRequestInfo;
        public AdListenerHub.AdLoader2 sourceInfo;
        public int loadCount;
    }
