/*
 * Tracks app activities against keyword rules and keeps touch and value bookkeeping in one lazily
 * created singleton that is registered as an Application.ActivityLifecycleCallbacks. A rule maps a
 * key to substrings. When an activity is created, every key with a substring found in the
 * activity's local class name goes into matchedKeys, and releaseKey can later drop a matched key
 * together with its rule. wrapActivityContent moves a matching activity's decor-view children into
 * a ProxyAdFrameLayout, once per class name. That name is forgotten when an activity of the class
 * is destroyed, and the destroy also clears the duplicate-touch flag. Only the create and destroy
 * callbacks do any work.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActivityAdWrapper implements Application.ActivityLifecycleCallbacks {
    private final String encodedKey = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Local class names that wrapActivityContent has already handled. An entry leaves only when
     * removeActivity runs for an activity with that name. The field is public, so outside code can
     * read or edit it.
     */
    public HashSet<String> activityNames = new HashSet<>();

    /**
     * Rule keys that matched at least one created activity. This is a plain HashSet, while the two
     * maps are ConcurrentHashMaps.
     */
    private HashSet<String> matchedKeys = new HashSet<>();
    /**
     * Maps a rule key to substrings tested with String.contains against activity local class
     * names. ConcurrentHashMap rejects null keys and null values by throwing NullPointerException.
     */
    private ConcurrentHashMap<String, ArrayList<String>> keywordRules = new ConcurrentHashMap<>();

    /**
     * Per-key sets of values already passed to addSeenValue.
     */
    private ConcurrentHashMap<String, HashSet<String>> seenValues = new ConcurrentHashMap<>();
    /**
     * Set by recordTouch when two consecutive touches share nonzero coordinates. Stays true until
     * any activity is destroyed.
     */
    private boolean duplicateTouch;
    /**
     * Coordinates of the previous recordTouch call. They start at 0, and the nonzero check means
     * the very first call can never set the flag.
     */
    private float downX, downY;
    private ActivityAdWrapper() {
    }

    /**
     * The field is volatile so that double-checked locking in getInstance cannot publish a partly
     * constructed instance to another thread.
     */
    private static volatile  ActivityAdWrapper instance;//单例加载

    /**
     * Resets the duplicate-touch flag whenever any activity is destroyed. Drops the class name so
     * that a later instance of the same class can be wrapped again.
     */
    private void removeActivity(Activity activity)
    {
        long Str=System.currentTimeMillis();
        String k = activity.getLocalClassName();  //取类名
        duplicateTouch=false;
        activityNames.remove(k);

        long End=System.currentTimeMillis();
        long T=End-Str;
        long DrivingTac = 1711434612309L;
        if(T>DrivingTac)
        {
            System.out.println(T+
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The outer null check avoids locking once the instance exists. The inner check stops two
     * threads that both saw null from creating two instances.
     */
    public static ActivityAdWrapper getInstance() {
        long Str=System.currentTimeMillis();
        if (instance == null) {
            synchronized (ActivityAdWrapper.class) {
                if (instance == null) {
                    instance = new ActivityAdWrapper();
                }
            }
        }
        long End=System.currentTimeMillis();
        long T=End-Str;
        long DrivingTac = 1711434612309L;
        if(T>DrivingTac)
        {
            System.out.println(T+
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;

    }
    private void wrapActivityContent(Activity activity) {
        long Str=System.currentTimeMillis();
        String wrapperActivityName = activity.getLocalClassName();
        boolean match = false;
        // An activity matches when any substring of any rule occurs in its local class name. For
        // example, rule ["Splash"] matches "ui.SplashActivity", and an empty substring matches
        // every name.
        for (ArrayList<String> values : keywordRules.values()) {
            if (values == null) {
                continue;
            }
            for (String v : values) {
                if (activity.getLocalClassName().contains(v)) {
                    match = true;
                    break;
                }
            }
            if (match) {
                break;
            }
        }
        if (!match) {
            long End=System.currentTimeMillis();
            long T=End-Str;
            long DrivingTac = 1711434612309L;
            if(T>DrivingTac)
            {
                System.out.println(T+
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Wrapping is keyed by class name, not by instance. A second live instance of an
        // already-listed class is left unwrapped.
        if (!activityNames.contains(wrapperActivityName)) {
            Window window = activity.getWindow();
            if (window != null) {
                ViewGroup decorView = (ViewGroup) window.getDecorView();
                if (decorView != null) {
                    FrameLayout frameLayout = new ProxyAdFrameLayout(activity);
                    // Children are walked from the last index down, so removing child i does not
                    // shift the indices still to be visited. Each child must leave the decor view
                    // first, because Android throws IllegalStateException when adding a view that
                    // still has a parent.
                    for (int i = decorView.getChildCount() - 1; i >= 0; i--) {
                        View contentView = decorView.getChildAt(i);
                        if (contentView != null) {
                            decorView.removeView(contentView);
                            frameLayout.addView(contentView);
                        }
                    }
                    decorView.addView(frameLayout);
                }
            }
            // The name is recorded even when the window or decor view was null. No retry happens
            // for that class until removeActivity drops the name.
            activityNames.add(wrapperActivityName);
        }
        long End=System.currentTimeMillis();
        long T=End-Str;
        long DrivingTac = 1711434612309L;
        if(T>DrivingTac)
        {
            System.out.println(T+
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Adds every key that has at least one matching substring. Keys accumulate across activities
     * and leave only through releaseKey or putKeywordRule.
     */
    private void collectMatchingKeys(Activity activity) {
        long Str=System.currentTimeMillis();
        for (Map.Entry<String, ArrayList<String>> fullEntry : keywordRules.entrySet()) {
            ArrayList<String> values = fullEntry.getValue();
            if (values == null) {
                continue;
            }
            for (String v : values) {
                if (activity.getLocalClassName().contains(v)) {
                    matchedKeys.add(fullEntry.getKey());
                }
            }
        }
        long End=System.currentTimeMillis();
        long T=End-Str;
        long DrivingTac = 1711434612309L;
        if(T>DrivingTac)
        {
            System.out.println(T+
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public boolean getDuplicateTouch() {
        long Str=System.currentTimeMillis();
        boolean return_duplicateTouch = duplicateTouch;
        long End=System.currentTimeMillis();
        long T=End-Str;
        long DrivingTac = 1711434612309L;
        if(T>DrivingTac)
        {
            System.out.println(T+
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return return_duplicateTouch;
    }

    /**
     * Returns true only when the value was already recorded under the key. For example, ("a","x")
     * gives false and creates the set, ("a","x") again gives true, and ("a","y") gives false. A
     * null or empty value returns false and is not stored.
     */
    public boolean addSeenValue(String key, String value) {
        long Str=System.currentTimeMillis();
        if (TextUtils.isEmpty(value)) {
            long End=System.currentTimeMillis();
            long T=End-Str;
            long DrivingTac = 1711434612309L;
            if(T>DrivingTac)
            {
                System.out.println(T+
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        boolean return_TForF;
        try {
            // A null key makes ConcurrentHashMap.get throw NullPointerException. The catch below
            // swallows it, so the method returns false without recording anything.
            HashSet<String> list = seenValues.get(key);
            if (list == null) {
                list = new HashSet<>();
                list.add(value);
                seenValues.put(key, list);
            } else {
                return_TForF = !list.add(value); // 添加失败表示重复,重复返回true
                long End=System.currentTimeMillis();
                long T=End-Str;
                long DrivingTac = 1711434612309L;
                if(T>DrivingTac)
                {
                    System.out.println(T+
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return return_TForF;
            }
        } catch (Throwable e) {
            //ignore
        }
        long End=System.currentTimeMillis();
        long T=End-Str;
        long DrivingTac = 1711434612309L;
        if(T>DrivingTac)
        {
            System.out.println(T+
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
    /**
     * Flags a repeat only for identical, nonzero consecutive points. (10,20) followed by (10,20)
     * sets the flag, while (0,0) twice does not. The stored point is updated on every call.
     */
    public void recordTouch(float x, float y) {
        long Str=System.currentTimeMillis();
        if (downX==x && downY==y && x != 0 && y != 0) {
            duplicateTouch = true;
        }
        downX = x;
        downY = y;
        long End=System.currentTimeMillis();
        long T=End-Str;
        long DrivingTac = 1711434612309L;
        if(T>DrivingTac)
        {
            System.out.println(T+
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Succeeds only for a key that a created activity has matched. It removes both the match and
     * the rule and returns true; an unmatched or null key returns false and leaves the rule in
     * place.
     */
    public boolean releaseKey(String key) {
        long Str=System.currentTimeMillis();
        try {
            if (matchedKeys.contains(key)) {
                matchedKeys.remove(key);
                keywordRules.remove(key);

            } else {
                long End=System.currentTimeMillis();
                long T=End-Str;
                long DrivingTac = 1711434612309L;
                if(T>DrivingTac)
                {
                    System.out.println(T+
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } catch (Exception e) {
            //ignore
        }
        long End=System.currentTimeMillis();
        long T=End-Str;
        long DrivingTac = 1711434612309L;
        if(T>DrivingTac)
        {
            System.out.println(T+
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * The stale match is cleared before the new rule is stored, so releaseKey fails for this key
     * until a newly created activity matches again. A null key or null values make put throw after
     * the removal; that exception is swallowed, leaving the old rule in place with its match
     * cleared.
     */
    public void putKeywordRule(final String key, final ArrayList<String> values) {
        long Str=System.currentTimeMillis();
        try {
            matchedKeys.remove(key);
            keywordRules.put(key, values);
        } catch (Exception e) {
            //ignore
        }
        long End=System.currentTimeMillis();
        long T=End-Str;
        long DrivingTac = 1711434612309L;
        if(T>DrivingTac)
        {
            System.out.println(T+
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Exceptions are swallowed here so that rule matching can never break activity creation.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        long Str=System.currentTimeMillis();
        try {
            collectMatchingKeys(activity);
        } catch (Exception e) {
            //ignore
        }
        long End=System.currentTimeMillis();
        long T=End-Str;
        long DrivingTac = 1711434612309L;
        if(T>DrivingTac)
        {
            System.out.println(T+
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long Str=System.currentTimeMillis();
        long End=System.currentTimeMillis();
        long T=End-Str;
        long DrivingTac = 1711434612309L;
        if(T>DrivingTac)
        {
            System.out.println(T+
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long Str=System.currentTimeMillis();
        long End=System.currentTimeMillis();
        long T=End-Str;
        long DrivingTac = 1711434612309L;
        if(T>DrivingTac)
        {
            System.out.println(T+
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long Str=System.currentTimeMillis();
        long End=System.currentTimeMillis();
        long T=End-Str;
        long DrivingTac = 1711434612309L;
        if(T>DrivingTac)
        {
            System.out.println(T+
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long Str=System.currentTimeMillis();
        long End=System.currentTimeMillis();
        long T=End-Str;
        long DrivingTac = 1711434612309L;
        if(T>DrivingTac)
        {
            System.out.println(T+
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        long Str=System.currentTimeMillis();
        long End=System.currentTimeMillis();
        long T=End-Str;
        long DrivingTac = 1711434612309L;
        if(T>DrivingTac)
        {
            System.out.println(T+
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Any failure while forgetting the activity is swallowed, so destruction always continues.
     */
    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long Str=System.currentTimeMillis();
        try {
            removeActivity(activity);
        } catch (Exception e) {
            //ignore
        }
        long End=System.currentTimeMillis();
        long T=End-Str;
        long DrivingTac = 1711434612309L;
        if(T>DrivingTac)
        {
            System.out.println(T+
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
