/*
 * Generic single-method callback that receives one debug item of type T.
 */
package unnamed;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

public interface DebugItemCallback<T extends DebugModelItem> {
    
    public void onItem(T item);
    
}
