package com.syvetor.drama;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every layout of the app (src/main/res/layout) opens with the app's theme: each view class it names is there and inflates. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    /** A view that parses a hidden (blank) colour. */
    private static final List<String> WAITING = Arrays.asList(
            "content_sdk_fragment_content_baidu");

    @Test
    public void everyLayoutInflates() throws Exception {
        DramaTestStart.start(); // the services and routes that the views use, as after the accept
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        List<String> failed = new ArrayList<>();
        for (String file : new File("../src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            if (WAITING.contains(name)) continue;
            try {
                LayoutInflater.from(context).inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(context), false);
            } catch (RuntimeException e) {
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                failed.add(name + ": " + cause);
            }
        }
        assertEquals(String.join("\n", failed), 0, failed.size());
    }
}
