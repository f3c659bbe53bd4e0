/*
 * Builds button items for the debug page. createItem wraps a button setting in a
 * DebugModelItemButton, and the setting's subclass supplies the click action.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemBuilder;

/**
 * 按钮列表项的工厂
 */
public class DebugModelItemButtonFac extends DebugItemBuilder<DebugModelItemButtonFac.MISettingButton> {

    @Override
    public DebugModelItem<MISettingButton> createItem(MISettingButton setting) {
        return new DebugModelItemButton(setting);
    }

    /** 按钮: 标题与点击动作 */
    public abstract static class MISettingButton implements IDebugModelItemSetting {
        private final String title;

        public MISettingButton(String title) {
            this.title = title;
        }

        public String showTitle() {
            return title;
        }

        /**
         * Receives a Context from the caller at click time instead of holding one.
         */
        public abstract void onClick(Context context);
    }

    /**
     * Adds nothing to the base item; the setting carries the title and the click behaviour.
     */
    public static class DebugModelItemButton extends DebugModelItem<MISettingButton> {
        public DebugModelItemButton(MISettingButton setting) {
            super(setting);
        }
    }
}
