/*
 * Debug panel shown over the current top activity: pages are registered with addDebugModel, show
 * lists their titles in a dialog, and picking one hands that page to open. open lays the page's
 * items out in a scrolling dialog, with one view per item built by itemView from the setting's
 * type, then runs the page's own open action. The pages list belongs to one instance, and
 * getUrInstance makes a fresh, empty one on every call, so pages must be added to the same
 * instance that show is called on.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.IDebugModelItemSetting;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import java.util.ArrayList;
import java.util.List;

/**
 * The debug panel: lists the debug pages added to it over the top activity; picking one shows its items (buttons,
 * switches, edits) and runs the page's own action.
 */
public final class UrHelper {
    /**
     * Kept in insertion order; a pick at index which maps back through models.get(which), so the
     * title array must follow this order.
     */
    private final List<DebugModel> models = new ArrayList<>();

    /** A panel for the given application; each call starts an empty one. */
    public static UrHelper getUrInstance(Application application) {
        // The application argument is unused and nothing is cached, so two calls give two separate
        // panels.
        return new UrHelper();
    }

    public UrHelper addDebugModel(DebugModel model) {
        models.add(model);
        return this;
    }

    public void show() {
        Activity top = ActivityUtils.getTopActivity();
        // Nothing shows without a live top activity to own the dialog, or when no page was added.
        if (top == null || top.isFinishing() || models.isEmpty()) {
            return;
        }
        String[] titles = new String[models.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = models.get(i).getTitle();
        }
        new AlertDialog.Builder(top).setItems(titles, (dialog, which) -> open(top, models.get(which))).show();
    }

    private static void open(Activity activity, DebugModel model) {
        // A page without items gets no dialog, but its open action below still runs.
        if (!model.getItems().isEmpty()) {
            LinearLayout list = new LinearLayout(activity);
            list.setOrientation(LinearLayout.VERTICAL);
            for (DebugModelItem item : model.getItems()) {
                list.addView(itemView(activity, item.getSetting()));
            }
            ScrollView page = new ScrollView(activity);
            page.addView(list);
            new AlertDialog.Builder(activity).setTitle(model.getTitle()).setView(page).show();
        }
        model.open();
    }

    private static View itemView(Activity activity, IDebugModelItemSetting setting) {
        // Settings are checked in the order switch, edit, button; any other setting type reaches
        // the final cast and throws ClassCastException.
        if (setting instanceof DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch) {
            DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch item = (DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch) setting;
            Switch view = new Switch(activity);
            view.setText(item.showTitle());
            // The default is set before the listener is attached, so showing it does not call
            // onChangeValue.
            view.setChecked(item.defaultValue());
            view.setEnabled(item.canClick());
            view.setOnCheckedChangeListener((button, checked) -> item.onChangeValue(activity, checked));
            return view;
        }
        if (setting instanceof DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit) {
            DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit item = (DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit) setting;
            LinearLayout row = new LinearLayout(activity);
            TextView value = new TextView(activity);
            value.setText(item.showTitle() + " " + item.defaultValue());
            // The row is horizontal by default; width 0 with weight 1 gives the label all the
            // space the button leaves. For example, title "Host" with default "a.b" reads "Host
            // a.b".
            row.addView(value, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            Button edit = new Button(activity);
            edit.setText(item.rightButtonShow());
            edit.setOnClickListener(v -> {
                EditText input = new EditText(activity);
                input.setText(item.defaultValue());
                new AlertDialog.Builder(activity).setTitle(item.editDialogTitleShow()).setView(input)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            // Only an accepted change rebuilds the label, and it rereads
                            // defaultValue, so the label shows the new text only if the setting
                            // now returns it.
                            if (item.onChangeValue(activity, input.getText().toString())) {
                                value.setText(item.showTitle() + " " + item.defaultValue());
                            }
                        }).show();
            });
            row.addView(edit);
            return row;
        }
        DebugModelItemButtonFac.MISettingButton item = (DebugModelItemButtonFac.MISettingButton) setting;
        Button view = new Button(activity);
        view.setText(item.showTitle());
        view.setOnClickListener(v -> item.onClick(activity));
        return view;
    }
}
