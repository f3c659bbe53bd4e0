/*
 * Contract for a content item that reports its ContentType and can be torn down.
 */
package unnamed;

import com.talratra.guang.content.base.ContentType;

public interface AdContent {
    ContentType getType();
    //销毁
    void onDestroy();

}
