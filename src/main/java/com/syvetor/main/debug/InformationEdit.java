/*
 * Keeps one price string in private preferences. The edit item fills its field with the saved
 * value and writes each change back. getSavedPrice reads the same key, so a value entered here is
 * seen by anything that calls it.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.StringDecoder;

/**
 * Debug item to enter an ad price; debug builds use the saved price for the rewarded ad they fake.
 */
public final class InformationEdit {

    /**
     * The preferences file is named after this class's full name.
     */
    private static final String PREFS = InformationEdit.class.getName();
    private static final String KEY_PRICE = "price";

    private InformationEdit() {
    }

    /**
     * The app context is used, so the store does not depend on the activity passed to createItem.
     */
    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The saved price, empty when none was entered. */
    public static String getSavedPrice() {
        return prefs().getString(KEY_PRICE, "");
    }

    public static DebugModelItem createItem(Activity activity) {
        return new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String defaultValue() {
                // The edit field starts with the stored price, which is empty on first use.
                return getSavedPrice();
            }

            @Override
            public boolean onChangeValue(Context context, String value) {
                // Null becomes "" and other values are trimmed, so " 12.5 " is saved as "12.5".
                // apply writes to disk in the background.
                prefs().edit().putString(KEY_PRICE, value == null ? "" : value.trim()).apply();
                // Every value is accepted, including an empty one.
                return true;
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
    }
}
