/*
 * ARouter IProvider interface for a logger with an enabled check, warning and debug output, and a
 * ConfigEntry accessor.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface Logger extends IProvider {

    boolean isEnabled();

    void logWarning(String str, Object message);

    void logDebug(String str, Object message);

    ConfigEntry getConfigEntry();

}
