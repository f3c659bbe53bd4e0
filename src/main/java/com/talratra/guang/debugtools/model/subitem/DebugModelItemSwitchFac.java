/*
 * Builds toggle items for the debug page. createItem wraps an ISettingSwitch in a
 * DebugModelItemSwitch; the setting supplies the title, the initial state, whether the item can be
 * toggled, and the change handler.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemBuilder;

/**
 * 开关列表项的工厂
 */
public class DebugModelItemSwitchFac extends DebugItemBuilder<DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch> {

    @Override
    public DebugModelItem<DebugModelItemSwitch.ISettingSwitch> createItem(DebugModelItemSwitch.ISettingSwitch setting) {
        return new DebugModelItemSwitch(setting);
    }

    /**
     * Adds nothing to the base item; all of its behaviour comes from its ISettingSwitch.
     */
    public static class DebugModelItemSwitch extends DebugModelItem<DebugModelItemSwitch.ISettingSwitch> {
        public DebugModelItemSwitch(ISettingSwitch setting) {
            super(setting);
        }

        /** 开关: 标题, 默认值, 是否可点与变更 */
        public interface ISettingSwitch extends IDebugModelItemSetting {
            String showTitle();

            boolean defaultValue();

            boolean canClick();

            void onChangeValue(Context context, boolean value);
        }
    }
}
