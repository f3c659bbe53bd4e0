package com.syvetor.drama;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.syvetor.drama.main.DramaMainFragment;



import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part of a run: starts the launcher activity that the manifest names (Robolectric has already
 * created the Application), follows the activities it starts, and reads, taps and types on the screen.
 */
public class AppHost {
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    private final Set<ActivityController<? extends Activity>> ended = new HashSet<>();
    private final Application app = RuntimeEnvironment.getApplication();
    public final List<String> stopped = new ArrayList<>();
    private int shownStops;

    /** The README's start up to the main page: DramaApplication's steps, the launcher, and the privacy dialog's accept. */
    public static AppHost accepted() throws ClassNotFoundException {
        DramaTestStart.boot();
        AppHost host = new AppHost().launch();
        host.apply("button1");
        return host;
    }

    public AppHost launch() throws ClassNotFoundException {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(intent);
        settle();
        return this;
    }

    /**
     * Starts a page, after finishing the task's pages where the intent clears the task. A page that throws while it
     * starts stops there (a hidden string, README): the host notes it and goes on.
     */
    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> page : started) {
                page.get().finish();
            }
        }
        try {
            started.add(Robolectric.buildActivity(type, intent).setup());
        } catch (RuntimeException stop) {
            stopped.add(type.getSimpleName() + ": " + stop);
        }
    }

    /**
     * Idles the main looper and the app's worker loopers, starts what the app asked to start and ends the pages that
     * finished, as the system does, until nothing more is asked.
     */
    public void settle() throws ClassNotFoundException {
        for (int i = 0; i < 20; i++) {
            DramaTestStart.idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            for (int j = started.size() - 1; next == null && j >= 0; j--) {
                next = shadowOf(started.get(j).get()).getNextStartedActivity();
            }
            if (next == null || next.getComponent() == null) {
                end();
                return;
            }
            start(next);
        }
    }

    private void end() {
        for (ActivityController<? extends Activity> page : started) {
            if (page.get().isFinishing() && ended.add(page)) {
                drive(page, "end", () -> page.pause().stop().destroy());
            }
        }
    }

    /** Moves a page through its lifecycle; where the app throws (a hidden string, README), the host notes it and goes on. */
    private void drive(ActivityController<? extends Activity> page, String step, Runnable lifecycle) {
        try {
            lifecycle.run();
        } catch (RuntimeException stop) {
            stopped.add(page.get().getClass().getSimpleName() + " (" + step + "): " + stop);
        }
        DramaTestStart.idle();
    }

    private ActivityController<? extends Activity> shown() {
        for (int i = started.size() - 1; i >= 0; i--) {
            if (started.get(i).get() == top()) {
                return started.get(i);
            }
        }
        return null;
    }

    public Activity top() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity a = started.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                return a;
            }
        }
        return null;
    }

    /** The main page that MainActivity, the top page, shows. */
    public DramaMainFragment mainPage() {
        for (Fragment f : ((FragmentActivity) top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof DramaMainFragment) {
                return (DramaMainFragment) f;
            }
        }
        return null;
    }

    /** The dialogs on screen: a page that finished takes its windows with it (a restart ends the whole process). */
    public List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context owner = d.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (d.isShowing() && !(owner instanceof Activity && ((Activity) owner).isFinishing())) {
                shown.add(d);
            }
        }
        return shown;
    }

    /** The windows on screen, the top one first. */
    public List<View> windows() {
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = dialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            roots.add(dialogs.get(i).getWindow().getDecorView());
        }
        if (top() != null) {
            roots.add(top().getWindow().getDecorView());
        }
        return roots;
    }

    public View find(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) {
            id = app.getResources().getIdentifier(idName, "id", "android");
        }
        for (View root : windows()) {
            View v = id == 0 ? null : root.findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        return null;
    }

    /** Applies one argument: `ID` taps, `ID=text` types, `back` goes back, `home` leaves the app and `return` comes back. */
    public void apply(String arg) throws ClassNotFoundException {
        if (arg.equals("home")) {
            ActivityController<? extends Activity> page = shown();
            drive(page, arg, () -> page.pause().stop());
        } else if (arg.equals("return")) {
            ActivityController<? extends Activity> page = shown();
            drive(page, arg, () -> page.restart().resume());
        } else if (arg.equals("back")) {
            List<Dialog> dialogs = dialogs();
            if (!dialogs.isEmpty()) {
                dialogs.get(dialogs.size() - 1).onBackPressed();
            } else if (top() != null) {
                top().onBackPressed();
            }
        } else {
            int eq = arg.indexOf('=');
            View v = find(eq < 0 ? arg : arg.substring(0, eq));
            if (v == null) {
                throw new IllegalArgumentException("no view on screen with id " + arg);
            }
            if (eq < 0) {
                v.performClick();
            } else {
                ((EditText) v).setText(arg.substring(eq + 1));
            }
        }
        settle();
    }

    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity a = top();
        for (; shownStops < stopped.size(); shownStops++) {
            out.append("stopped: ").append(stopped.get(shownStops)).append('\n');
        }
        out.append("activity: ").append(a == null ? "none" : a.getClass().getName()).append('\n');
        for (Dialog d : dialogs()) {
            out.append("dialog: ").append(d.getClass().getName()).append('\n');
        }
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            tree(roots.get(i), 0, out);
        }
        return out.toString();
    }

    private void tree(View v, int depth, StringBuilder out) {
        if (v.getVisibility() == View.GONE) {
            return;
        }
        for (int i = 0; i < depth; i++) {
            out.append("  ");
        }
        out.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                out.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                out.append(" #").append(v.getId());
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(" \"").append(((TextView) v).getText()).append('"');
        }
        if (v.getVisibility() == View.INVISIBLE) {
            out.append(" (invisible)");
        }
        out.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                tree(g.getChildAt(i), depth + 1, out);
            }
        }
    }

    /** Draws the windows, bottom first, into a PNG. */
    public void png(String path) throws IOException {
        List<View> roots = windows();
        if (roots.isEmpty()) {
            return;
        }
        View base = roots.get(roots.size() - 1);
        Bitmap b = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        for (int i = roots.size() - 1; i >= 0; i--) {
            View r = roots.get(i);
            c.save();
            c.translate((base.getWidth() - r.getWidth()) / 2f, (base.getHeight() - r.getHeight()) / 2f);
            r.draw(c);
            c.restore();
        }
        try (FileOutputStream o = new FileOutputStream(path)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }
}
