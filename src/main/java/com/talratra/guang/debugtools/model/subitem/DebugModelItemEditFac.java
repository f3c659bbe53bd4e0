/*
 * Builds text-input items for the debug page. createItem wraps an ISettingEdit in a
 * DebugModelItemEdit; the setting supplies the labels, the starting text and the handler for a
 * submitted value.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemBuilder;

/**
 * 输入框列表项的工厂
 */
public class DebugModelItemEditFac extends DebugItemBuilder<DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit> {

    @Override
    public DebugModelItem<DebugModelItemEdit.ISettingEdit> createItem(DebugModelItemEdit.ISettingEdit setting) {
        return new DebugModelItemEdit(setting);
    }

    /**
     * Adds nothing to the base item; all of its behaviour comes from its ISettingEdit.
     */
    public static class DebugModelItemEdit extends DebugModelItem<DebugModelItemEdit.ISettingEdit> {
        public DebugModelItemEdit(ISettingEdit setting) {
            super(setting);
        }

        /** 输入框: 标题, 编辑框标题, 右侧按钮文字, 默认值与提交 */
        public interface ISettingEdit extends IDebugModelItemSetting {
            String showTitle();

            String editDialogTitleShow();

            String rightButtonShow();

            String defaultValue();

            boolean onChangeValue(Context context, String value);
        }
    }
}
