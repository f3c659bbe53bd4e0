/*
 * Reports a loaded position config bean, or an error code and message.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public interface PositionConfigCallback {
    void onConfigLoaded(PositionConfigBean positionConfigBean);
    void onConfigError(int code, String message);
}
