package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import com.syvetor.basis.componentprovider.ComponentManager;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;

/** The steps of the app's start (DramaApplication.onCreate, then the ad module) that the tests need. */
final class AppStart {
    private AppStart() {
    }

    /** The process start: context holders, services, the init tasks; singletons of earlier tests are dropped. */
    static Application boot() {
        forget(PrivacyPolicyManager.class, "instance");
        forget(AppGateManager.class, "sInstance");
        Application app = RuntimeEnvironment.getApplication();
        AppContextProvider.setApplication(app);
        AppContextHolder4.setApplication(app);
        AppInitializer2.initCore(app, false, false);
        ClassMappingRegistry.registerAll();
        ClassRegistry.registerAll();
        new MainApplication(app).init();
        return app;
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
        try {
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
