/*
 * Adapts MainActivity.onResult to a Kotlin one-argument function: the argument is cast to String,
 * and null is returned.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.syvetor.main.MainActivity;

public final class MainActivityInvoker implements Function1 {

    public final MainActivity activity;

    public MainActivityInvoker(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        this.activity.onResult((String) p1);
        return null;
    }
}
