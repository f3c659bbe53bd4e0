/*
 * A single-method contract for launching content from an activity, given a request and its content
 * configuration.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * ContentStarter
 *
 * @description 内容启动器
 */
public interface ContentStarter {
    void start(Activity activity, Request2 request, ContentConfig contentConfig);
}
