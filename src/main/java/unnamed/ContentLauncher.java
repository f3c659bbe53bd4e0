/*
 * Declares one method that starts content from an activity, given cache and content settings.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLauncher {
    void launch(Activity activity, CacheConfig cache, ContentConfig config);
}
