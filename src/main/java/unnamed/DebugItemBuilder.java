/*
 * Subclasses supply createItem, and buildItem wraps it so callers receive an item already bound to
 * the setting it was built from, while timing the construction.
 */
package unnamed;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

/**
 * 构建调试页列表项的工厂类。
 *
 * @param <T> 列表项设置类型
 */
public abstract class DebugItemBuilder<T extends IDebugModelItemSetting> {

    /**
     * 创建列表项。
     *
     * @param setting 创建参数
     * @return 新构建的列表项
     */

    public abstract DebugModelItem<T> createItem(T setting);

    /**
     * 设置列表项参数，并返回这个列表项。
     *
     * @param setting 创建参数
     * @return 新构建的，带参数的列表项
     */
    public DebugModelItem buildItem(T setting) {
        long startTime = System.currentTimeMillis();

        DebugModelItem<T> item = createItem(setting);
        // Runs after createItem returns, so it replaces any setting createItem stored; a null item
        // from createItem would throw NullPointerException here.
        item.setIDebugModelItemSetting(setting);

        long elapsedTimeMills = System.currentTimeMillis() - startTime;
        if (elapsedTimeMills > 1711434613003L) {
            System.out.println(elapsedTimeMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return item;
    }
}
