/*
 * Keeps a process-wide last-in-first-out stack of DateTarget ad entries, reached through
 * getInstance, so the most recently shown ad can be reported and later popped. push admits keyed
 * entries only for four source types, plus any entry carrying a non-null source. pop and remove
 * take entries off, and remove refuses to empty a single-entry stack. onShow reports whichever
 * entry sits on top. The stack is an unsynchronized LinkedList shared by every caller of the
 * singleton.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

import java.util.LinkedList;

public class AdStackManager {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The head of the list is the top: push, peek and pop all work at index 0, so the newest push
     * is what onShow reports.
     */
    private final LinkedList<DateTarget> stack;

    public static class SingletonHolder {
        /**
         * Built once, when the JVM first initializes SingletonHolder, which happens on the first
         * getInstance call.
         */
        private static final AdStackManager INSTANCE = new AdStackManager();

        private SingletonHolder() {}

        public static AdStackManager getInstance() {
            return INSTANCE;
        }
    }

    private AdStackManager() {
        stack = new LinkedList<>();
    }

    private void logState() {
        DateTarget top = peekTop();
        if (top != null) {
            if (top.hasKey() && top.key != null) {
                if (DebugFlags.getDeviceInfoEnabled()) {
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + stack.toString();
                    String msg2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + top;
                }
            } else if (top.hasSource() && top.source != null) {
                if (DebugFlags.getDeviceInfoEnabled()) {
                    String msg3 = StringDecoder.decode(new byte[]{}, new byte[]{}) + stack.toString();
                    String msg4 = StringDecoder.decode(new byte[]{}, new byte[]{}) + top;
                }
            }
        }
    }

    public static AdStackManager getInstance() {
        return SingletonHolder.getInstance();
    }

    private DateTarget peekTop() {
        if (stack.isEmpty()) {
            return null;
        }
        return stack.peek();
    }

    // 从栈中弹出最近一次展示的广告
    public void pop() {
        if (stack.isEmpty()) {
            return;
        }
        stack.pop();
        logState();
    }

    // 从栈中删除指定的广告，栈中只剩一个时不删除
    public void remove(DateTarget ds) {
        if (stack.isEmpty()) {
            return;
        }

        // Keeps the last entry: with one entry left nothing is removed, even if it equals ds.
        if (stack.size() == 1) {
            return;
        }

        // Removes only the first entry equal to ds; an entry not in the stack changes nothing but
        // still triggers logState.
        stack.remove(ds);
        logState();
    }

    // 上报栈顶广告的展示
    public void onShow() {
        // Reporting is skipped entirely when the component config disables ad reports.
        if (!ComponentManager.Companion.getInstance().getConfig().isAdReportEnabled()) {
            return;
        }

        String msg = StringDecoder.decode(new byte[]{}, new byte[]{});

        DateTarget top = peekTop();
        if (top != null) {
            // The key takes precedence: an entry whose hasKey is true is never reported by its
            // source, even when its key is null.
            if (top.hasKey()) {
                AdInfo2 adInfo = top.key;
                if (adInfo != null) {
                    EventReporter.trackEventWithExtra(adInfo.getAdId(), adInfo.getAdName(), top.label);
                }
            } else if (top.hasSource()) {
                DateTarget.Source2 adInfo = top.source;
                if (adInfo != null) {
                    EventReporter.trackSimpleEvent(adInfo.text, top.label);
                }
            }
        }
    }

    public void push(DateTarget T) {
        // A keyed entry with a non-null key is pushed only for REWARD_VIDEO, FULL_VIDEO,
        // INTERACTION or SPLASH; any other type returns here without looking at the source, while
        // a null key falls through to the source check.
        if (T.hasKey()) {
            AdInfo2 adInfo = T.key;
            if (adInfo != null) {
                AInfoAdSourceType sourceType = adInfo.getSourceType();
                if (sourceType == AInfoAdSourceType.REWARD_VIDEO
                        || sourceType == AInfoAdSourceType.FULL_VIDEO
                        || sourceType == AInfoAdSourceType.INTERACTION
                        || sourceType == AInfoAdSourceType.SPLASH) {
                    stack.push(T);
                    logState();
                }
                return;
            }
        }
        // Reached when there is no key or the key is null; the entry is pushed only if its source
        // is non-null.
        if (T.hasSource()) {
            if (T.source != null) {
                stack.push(T);
                logState();
            }
        }
    }
}
