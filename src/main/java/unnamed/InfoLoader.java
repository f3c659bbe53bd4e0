/*
 * One-method contract taking a Context, a CacheConfig3 and a ContentConfig.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

public interface InfoLoader {

    void loadInfo(Context context, CacheConfig3 configId, ContentConfig contentConfig);
}
