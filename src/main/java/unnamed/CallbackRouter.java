/*
 * Fans WeChat OpenSDK callbacks, meaning auth results and SDK responses, out to lists of listeners
 * through two dispatchers that CallbackRouter builds once and hands out by selector. Both
 * dispatchers handle an auth result the same way. A level-zero, enabled result is forwarded at
 * once. A level-zero result that is not enabled first triggers a user-info update through
 * UserApi2, and is forwarded when that call succeeds or turned into an error result when it fails.
 * Anything else, including null, is forwarded directly. Forwarding an auth result empties the
 * listener list, while onResp forwards without removing anyone.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.net.YGServerError;

import java.util.List;

public class CallbackRouter {

    /**
     * Notifies only the listeners from the second constructor argument; it is returned for
     * selector 1 and for any unknown selector.
     */
    private final WxResponseListener listDispatcher;
    /**
     * Notifies the single primary listener and then the listeners from the first constructor
     * argument; it is returned only for selector 2.
     */
    private final WxResponseListener primaryDispatcher;

    /**
     * The lists are stored by reference, not copied, so they stay shared with the caller: an auth
     * result clears them in place, and listeners the caller adds later are seen by the next
     * dispatch. They must be mutable, because List.clear on an unmodifiable list throws
     * UnsupportedOperationException.
     */
    public CallbackRouter(List<WxResponseListener> primaryListeners,
                          List<WxResponseListener> list,
                          WxResponseListener wxResponseListener) {
        this.listDispatcher = new ListDispatcher(list);
        this.primaryDispatcher = new PrimaryFirstDispatcher(wxResponseListener, primaryListeners);
    }

    // 1 selects the list dispatcher, 2 the primary-first dispatcher; anything else falls back to the list dispatcher
    public WxResponseListener getListener(int val) {
        long t = System.currentTimeMillis();
        if (val == 1) {
            WxResponseListener l = listDispatcher;
            long x = System.currentTimeMillis() - t;
            if (x > 1711434611995L) {
                System.out.println(x + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return l;
        } else if (val == 2) {
            WxResponseListener l2 = primaryDispatcher;
            long xb = System.currentTimeMillis() - t;
            if (xb > 1711434611995L) {
                System.out.println(xb + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return l2;
        } else {
            WxResponseListener l3 = listDispatcher;
            long x2 = System.currentTimeMillis() - t;
            if (x2 > 1711434611996L) {
                System.out.println(x2 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return l3;
        }
    }

    /**
     * The primary listener is called before the list on every auth result and response and is
     * never removed, so once an auth result has cleared the list, the primary alone still receives
     * later callbacks.
     */
    public static final class PrimaryFirstDispatcher implements WxResponseListener {

        private final List<WxResponseListener> listeners;
        /**
         * May be null; every use checks it, so a null primary leaves the list as the only target.
         */
        private WxResponseListener primary;

        public PrimaryFirstDispatcher(WxResponseListener primary, List<WxResponseListener> listeners) {
            this.listeners = listeners;
            this.primary = primary;
        }

        @Override
        public void onAuthResult(ProfileSettings settings) {
            long t = System.currentTimeMillis();
            // A result that is null or not level zero skips the user-info update entirely and goes
            // straight to the else branch.
            if (settings != null && settings.isLevelZero()) {
                // Enabled level-zero results need no refresh and are delivered synchronously,
                // before this method returns.
                if (settings.isEnabled()) {
                    dispatchToAll(settings);
                    long x = System.currentTimeMillis() - t;
                    if (x > 1711434611995L) {
                        System.out.println(x + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                    }
                    return;
                } else {
                    // Refresh the user info first; listeners are notified once it completes or fails
                    ProfileSettings ps = settings;
                    // The lambdas capture ps because settings is reassigned in the null branch
                    // below and so is not effectively final. Delivery becomes asynchronous here:
                    // listeners stay in the list until one of the callbacks runs.
                    ComponentRegistry.get(UserApi2.class)
                            .updateUserInfo(settings, userInfo -> forwardUserInfo(ps, userInfo), e -> onError(e));
                }
            } else {
                // A null result is replaced by a level -1 result, so listeners never receive null.
                if (settings == null) {
                    settings = new ProfileSettings();
                    settings.setLevel(-1);
                    settings.setCode(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                dispatchToAll(settings);
            }
            long xb = System.currentTimeMillis() - t;
            if (xb > 1711434611995L) {
                System.out.println(xb + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }

        /**
         * Does nothing with the info; neither the primary nor the list is told about it.
         */
        @Override
        public void onUserInfo(UserInfo userInfo) {
            long t = System.currentTimeMillis();
            long x = System.currentTimeMillis() - t;
            if (x > 1711434611995L) {
                System.out.println(x + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }

        /**
         * Forwards to the primary and then to each non-null list entry without clearing, so the
         * same listeners keep receiving responses until an auth result empties the list.
         */
        @Override
        public void onResp(BaseResp resp) {
            long t = System.currentTimeMillis();
            if (primary != null) {
                primary.onResp(resp);
            }
            for (WxResponseListener listener : listeners) {
                if (listener != null) {
                    listener.onResp(resp);
                }
            }
            long x = System.currentTimeMillis() - t;
            if (x > 1711434611995L) {
                System.out.println(x + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }

        /**
         * Success path of the user-info update: the fetched info is only written to the log, and
         * the settings that triggered the update are what listeners receive.
         */
        private void forwardUserInfo(ProfileSettings settings, UserInfo userInfo) {
            long t = System.currentTimeMillis();
            AppLog.info(null, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + userInfo);
            dispatchToAll(settings);
            long x = System.currentTimeMillis() - t;
            if (x > 1711434611995L) {
                System.out.println(x + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }

        /**
         * Failure path of the user-info update: a YGServerError supplies its error code as the
         * level, and any other VolleyError gives level -1. For example, a plain VolleyError
         * arrives as level -1 with its message as the code, and that message may be null.
         */
        private void onError(VolleyError volleyError) {
            long t = System.currentTimeMillis();
            ProfileSettings ps = new ProfileSettings();
            if (volleyError instanceof YGServerError) {
                ps.setLevel(((YGServerError) volleyError).getErrorCode());
            } else {
                ps.setLevel(-1);
            }
            ps.setCode(volleyError.getMessage());
            dispatchToAll(ps);
            long x = System.currentTimeMillis() - t;
            if (x > 1711434611995L) {
                System.out.println(x + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }

        /**
         * Calls onAuthResult on the primary first, then on each non-null list entry in list order,
         * and finally empties the list so those listeners are not notified again by a later
         * result.
         */
        private void dispatchToAll(ProfileSettings settings) {
            long t = System.currentTimeMillis();
            if (primary != null) {
                primary.onAuthResult(settings);
            }
            for (WxResponseListener listener : listeners) {
                if (listener != null) {
                    listener.onAuthResult(settings);
                }
            }
            // Clearing happens after the loop, not inside it, because removing entries during
            // for-each iteration would throw ConcurrentModificationException.
            listeners.clear();
            long x = System.currentTimeMillis() - t;
            if (x > 1711434611995L) {
                System.out.println(x + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Handles auth results the same way as PrimaryFirstDispatcher but has no primary listener.
     * Once an auth result has cleared the list, later results and responses reach nobody until
     * listeners are added to the shared list again.
     */
    public static final class ListDispatcher implements WxResponseListener {

        private final List<WxResponseListener> listeners;

        public ListDispatcher(List<WxResponseListener> listeners) {
            this.listeners = listeners;
        }

        @Override
        public void onAuthResult(ProfileSettings settings) {
            long t = System.currentTimeMillis();
            if (settings != null && settings.isLevelZero()) {
                if (settings.isEnabled()) {
                    dispatchToAll(settings);
                    long x = System.currentTimeMillis() - t;
                    if (x > 1711434611995L) {
                        System.out.println(x + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                    }
                    return;
                } else {
                    // Refresh the user info first; listeners are notified once it completes or fails
                    ProfileSettings ps = settings;
                    // As in PrimaryFirstDispatcher, the lambdas capture ps because settings is
                    // reassigned below; the list is notified only after the update succeeds or
                    // fails.
                    ComponentRegistry.get(UserApi2.class)
                            .updateUserInfo(settings, userInfo -> forwardUserInfo(ps, userInfo), e -> onError(e));
                }
            } else {
                // Null becomes a level -1 result, so list listeners always receive a non-null
                // object.
                if (settings == null) {
                    settings = new ProfileSettings();
                    settings.setLevel(-1);
                    settings.setCode(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                dispatchToAll(settings);
            }
            long xb = System.currentTimeMillis() - t;
            if (xb > 1711434611995L) {
                System.out.println(xb + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }

        /**
         * Does nothing with the info; list listeners never get user info through this dispatcher.
         */
        @Override
        public void onUserInfo(UserInfo info) {
            long t = System.currentTimeMillis();
            long x = System.currentTimeMillis() - t;
            if (x > 1711434611995L) {
                System.out.println(x + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }

        /**
         * Forwards to each non-null listener without clearing, so the list survives responses but
         * not auth results.
         */
        @Override
        public void onResp(BaseResp resp) {
            long t = System.currentTimeMillis();
            for (WxResponseListener listener : listeners) {
                if (listener != null) {
                    listener.onResp(resp);
                }
            }
            long x = System.currentTimeMillis() - t;
            if (x > 1711434611995L) {
                System.out.println(x + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }

        private void forwardUserInfo(ProfileSettings settings, UserInfo userInfo) {
            long t = System.currentTimeMillis();
            AppLog.info(null, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + userInfo);
            dispatchToAll(settings);
            long x = System.currentTimeMillis() - t;
            if (x > 1711434611995L) {
                System.out.println(x + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }

        /**
         * Maps the failure the same way as PrimaryFirstDispatcher: the server error code or -1
         * becomes the level, and the error message becomes the code.
         */
        private void onError(VolleyError volleyError) {
            long t = System.currentTimeMillis();
            ProfileSettings ps = new ProfileSettings();
            if (volleyError instanceof YGServerError) {
                ps.setLevel(((YGServerError) volleyError).getErrorCode());
            } else {
                ps.setLevel(-1);
            }
            ps.setCode(volleyError.getMessage());
            dispatchToAll(ps);
            long x = System.currentTimeMillis() - t;
            if (x > 1711434611995L) {
                System.out.println(x + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }

        /**
         * Notifies list entries in order, skipping nulls, and then clears the shared list; with an
         * empty list the result is dropped without any notice.
         */
        private void dispatchToAll(ProfileSettings settings) {
            long t = System.currentTimeMillis();
            for (WxResponseListener listener : listeners) {
                if (listener != null) {
                    listener.onAuthResult(settings);
                }
            }
            listeners.clear();
            long x = System.currentTimeMillis() - t;
            if (x > 1711434611995L) {
                System.out.println(x + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }
}
