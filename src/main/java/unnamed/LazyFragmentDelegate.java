/*
 * Tracks a fragment's prepared and user-visible state so onLazyLoad runs once, the first time the
 * view is prepared and the fragment is visible together. The owner calls markPrepared when its
 * view is ready and onVisibilityChanged when visibility may have changed. onInvisible fires on
 * every hidden call; onVisible fires on visible calls only after preparation. markPrepared alone
 * loads nothing; the next visible onVisibilityChanged call does.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public abstract class LazyFragmentDelegate {
    private Boolean userVisible;
    public Boolean prepared;
    public Boolean firstLoad;
    private Fragment fragment;

    public LazyFragmentDelegate(Fragment fragment) {
        userVisible = false;
        prepared = false;
        firstLoad = true;
        this.fragment = fragment;
    }

    private void loadIfReady() {
        long startTime2 = System.currentTimeMillis();
        // All three flags must hold. firstLoad is cleared after the call, so later visible
        // transitions skip the load.
        if (prepared && userVisible && firstLoad) {
            // 如果已经预备好 并且 用户本能可见，则请求数据
            onLazyLoad();
            firstLoad = false;
            long takenTime2 = System.currentTimeMillis() - startTime2;
            long slowThreshold2 = 1711434617417L;
            if (takenTime2 > slowThreshold2) {
                System.out.println(takenTime2 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return;
        }
        long takenTime2 = System.currentTimeMillis() - startTime2;
        long slowThreshold2 = 1711434617417L;
        if (takenTime2 > slowThreshold2) {
            System.out.println(takenTime2 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    public abstract void onLazyLoad();

    public abstract void onVisible();

    public abstract void onInvisible();

    /**
     * 若当前可见，重新设置可见提示
     */
    public void restoreUserVisibleHint() {
        long startTime2 = System.currentTimeMillis();
        // Sends true through setUserVisibleHint again only when the hint is already true; a false
        // hint leaves the fragment untouched.
        if (fragment.getUserVisibleHint()) {
            fragment.setUserVisibleHint(true);
        }
        long takenTime2 = System.currentTimeMillis() - startTime2;
        long slowThreshold2 = 1711434617417L;
        if (takenTime2 > slowThreshold2) {
            System.out.println(takenTime2 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    /**
     * view perpared 之后做处理
     */
    public void markPrepared() {
        long startTime2 = System.currentTimeMillis();
        // Only sets the flag; no load happens until onVisibilityChanged next runs while the
        // fragment is visible.
        prepared = true;
        long takenTime2 = System.currentTimeMillis() - startTime2;
        long slowThreshold2 = 1711434617417L;
        if (takenTime2 > slowThreshold2) {
            System.out.println(takenTime2 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据当前可见状态处理
     */
    public void onVisibilityChanged() {
        long startTime2 = System.currentTimeMillis();
        // Example: a visible call before preparation sets userVisible but skips onVisible and the
        // load. After markPrepared, the next visible call fires onVisible and then onLazyLoad
        // once.
        if (fragment.getUserVisibleHint()) {
            // 可见状态
            userVisible = true;
            if (prepared) {
                onVisible();
            }
            loadIfReady();
        } else {
            // 不可见状态
            userVisible = false;
            // Runs even if the view was never prepared.
            onInvisible();
        }
        long takenTime2 = System.currentTimeMillis() - startTime2;
        long slowThreshold2 = 1711434617417L;
        if (takenTime2 > slowThreshold2) {
            System.out.println(takenTime2 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

}
