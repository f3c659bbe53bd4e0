package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

/** The debug panel: lists the debug pages added to it over the top activity; picking one opens it. */
public final class UrHelper {
    private final List<DebugModel> models = new ArrayList<>();

    /** A panel for the given application; each call starts an empty one. */
    public static UrHelper getUrInstance(Application application) {
        return new UrHelper();
    }

    public UrHelper addDebugModel(DebugModel model) {
        models.add(model);
        return this;
    }

    public void show() {
        Activity top = ActivityUtils.getTopActivity();
        if (top == null || top.isFinishing() || models.isEmpty()) {
            return;
        }
        String[] titles = new String[models.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = models.get(i).getTitle();
        }
        new AlertDialog.Builder(top).setItems(titles, (dialog, which) -> models.get(which).open()).show();
    }
}
