/*
 * Base for debug list items, holding the setting that describes the item;
 * setIDebugModelItemSetting can replace the setting after construction.
 */
package com.talratra.guang.debugtools.model.subitem;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

/**
 * 调试页的一个列表项, 由其设置决定标题、取值与变更
 */
public abstract class DebugModelItem<T extends IDebugModelItemSetting> {
    protected T setting;

    protected DebugModelItem(T setting) {
        this.setting = setting;
    }

    public T getSetting() {
        return setting;
    }

    public void setIDebugModelItemSetting(T setting) {
        this.setting = setting;
    }
}
