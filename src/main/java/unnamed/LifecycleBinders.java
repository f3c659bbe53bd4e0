/*
 * Attaches a LifecycleObserver to an Activity through a binder chosen by the activity's type. A
 * FragmentActivity exposes its own Lifecycle, while other activities get a headless platform
 * LifecycleFragment found or added under a fixed tag, whose Lifecycle is used instead. register
 * returns the binder, and the same binder must be passed to unregister to remove that observer.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.talratra.guang.adcore.ad.lifecycle.LifecycleFragment;

/**
 * {@link androidx.lifecycle.Lifecycle} 辅助工具类。
 */
public class LifecycleBinders {
    public interface LifecycleBinder {
        public void addObserver2(LifecycleObserver observer);
        public void removeObserver2(LifecycleObserver observer);
    }

    /**
     * Uses the FragmentActivity's own Lifecycle directly, so no helper fragment is added.
     */
    public static final class FragmentActivityLifecycleBinder implements LifecycleBinder {
        private final FragmentActivity activity;

        public FragmentActivityLifecycleBinder(FragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void addObserver2(LifecycleObserver observer) {
            long result = System.currentTimeMillis();
            activity.getLifecycle().addObserver(observer);
            long elapsed2 = System.currentTimeMillis() - result;
            if (elapsed2 > 1711434612245L) {
                System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void removeObserver2(LifecycleObserver observer) {
            long result = System.currentTimeMillis();
            activity.getLifecycle().removeObserver(observer);
            long elapsed2 = System.currentTimeMillis() - result;
            if (elapsed2 > 1711434612245L) {
                System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static final class ActivityLifecycleBinder implements LifecycleBinder {
        /**
         * The tag lets later calls for the same activity find and reuse the helper fragment
         * instead of adding another.
         */
        private static final String FRAGMENT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

        private final Activity activity;

        public ActivityLifecycleBinder(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void addObserver2(LifecycleObserver observer) {
            long result = System.currentTimeMillis();
            // The transaction is begun before the lookup but committed only when a fragment has to
            // be added; otherwise it is left unused.
            final FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
            Fragment fragment = activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            // 没有承载生命周期的 Fragment 时先添加一个
            if (fragment == null) {
                fragment = new LifecycleFragment();
                transaction.add(fragment, FRAGMENT_TAG);
                // commitAllowingStateLoss lets the helper be added even after the activity's state
                // has been saved.
                transaction.commitAllowingStateLoss();
            }
            // The cast assumes whatever fragment carries FRAGMENT_TAG implements LifecycleOwner,
            // which holds for the LifecycleFragment added above.
            Lifecycle lifecycle = ((LifecycleOwner) fragment).getLifecycle();
            // An AutoUnregisterLifeObserver receives the lifecycle it is attached to before being
            // added.
            if (observer instanceof AutoUnregisterLifeObserver) {
                ((AutoUnregisterLifeObserver) observer).setLifecycle(lifecycle);
            }
            lifecycle.addObserver(observer);
            long elapsed = System.currentTimeMillis() - result;

            if (elapsed > 1711434612245L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void removeObserver2(LifecycleObserver observer) {
            long result = System.currentTimeMillis();
            final Fragment fragment = activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            // Without the helper fragment there is no lifecycle to remove from, so the call does
            // nothing.
            if (fragment != null) {
                ((LifecycleOwner) fragment).getLifecycle().removeObserver(observer);
            }
            long elapsed = System.currentTimeMillis() - result;

            if (elapsed > 1711434612245L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 为目标活动注册一个lifecycle观察者。
     */
    public static LifecycleBinder register(Activity activity, LifecycleObserver observer) {
        long result = System.currentTimeMillis();

        final LifecycleBinder binder;
        // A FragmentActivity gets the direct binder; any other Activity gets the fragment-based
        // one.
        if (activity instanceof FragmentActivity) {
            binder = new FragmentActivityLifecycleBinder((FragmentActivity) activity);
        } else {
            binder = new ActivityLifecycleBinder(activity);
        }

        binder.addObserver2(observer);

        long elapsed = System.currentTimeMillis() - result;
        if (elapsed > 1711434612245L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return binder;
    }

    /**
     * 通过绑定器解绑一个lifecycle观察者。
     */
    public static void unregister(LifecycleBinder binder, LifecycleObserver observer) {
        long result = System.currentTimeMillis();

        // A null binder is ignored, so unregister does nothing when register was never called.
        if (binder != null) {
            binder.removeObserver2(observer);
        }

        long elapsed = System.currentTimeMillis() - result;
        if (elapsed > 1711434612245L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
