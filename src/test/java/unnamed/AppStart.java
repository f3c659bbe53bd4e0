package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.DramaTestStart;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The steps of the app's start (DramaApplication.onCreate, then the ad module) that the tests need. */
final class AppStart {
    private AppStart() {
    }

    /** The process start (DramaApplication's steps, DramaTestStart.boot). */
    static Application boot() {
        return DramaTestStart.boot();
    }

    /** After the policy is accepted: the ad module's pre-init (AppInitializer.launchMainActivity) starts the SDK. */
    static Application bootSdk() {
        Application app = boot();
        LaunchTarget target = new LaunchTarget();
        target.targetClass = Activity.class;
        ComponentManager.Companion.getInstance().getAdModule().preInit(app, target);
        return app;
    }

    /** Runs the main looper, its clock and the app's worker threads until the condition holds (at most 10 s). */
    static void await(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void forget(Class<?> type, String field) {
        DramaTestStart.set(type, null, field, null);
    }
}
