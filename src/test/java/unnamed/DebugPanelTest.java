/*
 * Opens the app through AppHost so that MainActivity shows its debug panel, then drives the drama
 * module's page. The list dialog's third entry opens a dialog whose custom area holds a ScrollView
 * of controls. The test flips the switch and sets a URL through an edit dialog, checking
 * DramaDebug's value after each.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import com.syvetor.drama.AppHost;
import com.syvetor.drama.debug.DramaDebug;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The debug panel that MainActivity opens in a debug build, with the drama module's page. */
@RunWith(RobolectricTestRunner.class)
public class DebugPanelTest {
    @Test
    public void modulePageShowsItsSwitchAndEditsThatChangeTheirValues() throws Exception {
        AppHost host = AppHost.accepted();
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(3, panel.getListView().getCount()); // the app's, the SDK's and the drama module's page
        shadowOf(panel).clickOnItem(2);
        // The controls sit in the first child of the ScrollView: child 0 is the switch, and child
        // 1 is a row whose second child opens the edit dialog.
        LinearLayout page = (LinearLayout) find(ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.custom), ScrollView.class).getChildAt(0);

        ((Switch) page.getChildAt(0)).performClick();
        assertTrue(DramaDebug.isDebugSwitchOn());

        ((ViewGroup) page.getChildAt(1)).getChildAt(1).performClick();
        AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
        find(edit.getWindow().getDecorView(), EditText.class).setText("http://localhost/task");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs any work the OK button posted to the main looper before the value is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://localhost/task", DramaDebug.getFloatWindowUrl());
    }

    /**
     * Searches depth-first, root included, and returns the first match in child order, or null if
     * the tree holds none.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
