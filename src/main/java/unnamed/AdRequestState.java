/*
 * Mutable, public-field holder for one ad request: an atomic loading flag, loader, position item,
 * request metrics, source info and load count.
 */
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
        public Library.Metrics adRequestInfo;
        public AdListenerHub.SearchResult sourceInfo;
        public int loadCount;
    }
