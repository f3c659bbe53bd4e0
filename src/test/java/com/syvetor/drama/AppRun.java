package com.syvetor.drama;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: boots the app (DramaApplication's steps, DramaTestStart.boot, README), prints the screen and writes target/screen.png, then applies the
 * arguments in -Dapp.args (space-separated: `ID` taps, `ID=text` types, `back`), printing the screen after each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
    @Test
    public void run() throws Exception {
        DramaTestStart.boot();
        AppHost host = new AppHost().launch();
        System.out.println(host.screen());
        String args = System.getProperty("app.args", "").trim();
        for (String arg : args.isEmpty() ? new String[0] : args.split("\\s+")) {
            System.out.println("> " + arg);
            host.apply(arg);
            System.out.println(host.screen());
        }
        host.png("target/screen.png");
    }
}
