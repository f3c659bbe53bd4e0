/*
 * Loads ad data through a JsonPostRequest2 and fans the result out to listeners on the thread that
 * ThreadUtils4.post targets. The constructor registers this loader as the inner request's success
 * and error listener, so a response flows request → onResponse → deliverSuccess, and a failure
 * flows request → deliverError. checkLogin is the entry point when a user id is needed: it starts
 * the request at once if one exists, or fetches user info first and starts it on success. Callers
 * set the parser and listeners with the chained setters before starting; release cancels the inner
 * request.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

import unnamed.RequestCallbacks.ErrorCallback;
import unnamed.RequestCallbacks.SuccessCallback;

public final class AdLoader2<T> extends ApiRequest implements SuccessCallback, ErrorCallback {
    /**
     * Optional caller error listener, read when the posted error task runs.
     */
    private ErrorCallback errorListener;
    /**
     * Holds the last signed payload returned by buildSignedPayload.
     */
    private String adId;
    /**
     * Turns the raw JSON response into T; without it successListener is never called.
     */
    private Converter2<T, JSONObject> parser;
    private SuccessCallback<T> successListener;
    /**
     * Raw-JSON listener fixed at construction, notified before the parsed listener.
     */
    private final com.android.volley.Response.Listener<JSONObject> defaultSuccessListener;
    private final com.android.volley.Response.ErrorListener defaultErrorListener;
    private final JsonPostRequest2 request;

    @Override
    public JSONObject buildBody() {
        long begin = System.currentTimeMillis();
        JSONObject ret = this.request.buildBody();
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1711434617429L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * If the user service cannot be obtained no request is sent and no listener is told.
     */
    public final void checkLogin() {
        long begin = System.currentTimeMillis();
        UserApi2 userService2;
        try {
            userService2 = ComponentRegistry.get(UserApi2.class);
        } catch (Exception e) {
            Logger5.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1711434617429L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        UserInfo userInfo = userService2.getUserInfo();
        // A null UserInfo and an empty or null user id both count as not logged in.
        if (TextUtils.isEmpty(userInfo == null ? null : userInfo.getUserId())) {
            // The fetched user info is not inspected; any success simply starts the request.
            userService2.fetchUserInfo(new SuccessCallback() {
                public void handleUserInfo(UserInfo userInfo) {
                    long begin = System.currentTimeMillis();
                    AdLoader2.this.startRequest();
                    long cost = System.currentTimeMillis() - begin;
                    if (cost > 1711434617429L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onResponse(Object arg) {
                    long begin = System.currentTimeMillis();
                    handleUserInfo((UserInfo) arg);
                    long cost = System.currentTimeMillis() - begin;
                    if (cost > 1711434617429L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, new ErrorCallback() {
                @Override
                public void deliverError(VolleyError volleyError) {
                    long begin = System.currentTimeMillis();
                    // Fetch failures go through the same error path as request failures, so the
                    // caller's listeners see them.
                    AdLoader2.this.deliverError(volleyError);
                    long cost = System.currentTimeMillis() - begin;
                    if (cost > 1711434617429L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            startRequest();
        }
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1711434617429L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String buildSignedPayload(boolean test) {
        long begin = System.currentTimeMillis();
        try {
            // On an exception adId keeps its previous value, which is null if no call has
            // succeeded yet.
            this.adId = this.request.buildSignedPayload(test);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String str = this.adId;
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1711434617429L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public AdLoader2(RequestBuilder2 builder) {
        super(builder.builder);
        // The inner request shares the builder passed to this loader, so its URL and body come
        // from the same settings.
        this.request = new JsonPostRequest2(builder);
        // The successCallback and errorCallback references are captured once, so reassigning them
        // later does not change the listeners this loader uses.
        this.defaultSuccessListener = successCallback;
        this.defaultErrorListener = errorCallback;
        // Registering this loader is what routes the inner request's results into onResponse and
        // deliverError.
        this.request.setSuccessListener(this);
        this.request.setErrorListener(this);
    }

    public void deliverSuccess(final JSONObject response) {
        long begin = System.currentTimeMillis();
        if (this.defaultSuccessListener != null) {
            // The raw JSON goes to the default listener even if no parser is set.
            ThreadUtils4.post(new Runnable() {
                @Override
                public void run() {
                    long begin = System.currentTimeMillis();
                    AdLoader2.this.defaultSuccessListener.onResponse(response);
                    long cost = System.currentTimeMillis() - begin;
                    if (cost > 1711434617428L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // The parser runs synchronously on the calling thread; only listener delivery is posted.
        Converter2<T, JSONObject> converter2 = this.parser;
        if (converter2 != null) {
            // Parsing happens even when successListener is null, so a parser with side effects
            // still runs.
            final T data = converter2.apply(response);
            if (this.successListener != null) {
                ThreadUtils4.post(new Runnable() {
                    @Override
                    public void run() {
                        long begin = System.currentTimeMillis();
                        AdLoader2.this.successListener.onResponse(data);
                        long cost = System.currentTimeMillis() - begin;
                        if (cost > 1711434617428L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        }
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1711434617429L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void deliverError(VolleyError volleyError) {
        long begin = System.currentTimeMillis();
        // The error is passed through ErrorUtils.withDefaultError before delivery, so both
        // listeners receive the same object.
        final VolleyError error = ErrorUtils.withDefaultError(volleyError);
        ThreadUtils4.post(new Runnable() {
            @Override
            public void run() {
                long begin = System.currentTimeMillis();
                // Both listeners run inside one posted task, default listener first, then the
                // caller's errorListener.
                if (AdLoader2.this.defaultErrorListener != null) {
                    AdLoader2.this.defaultErrorListener.onErrorResponse(error);
                }
                if (AdLoader2.this.errorListener != null) {
                    AdLoader2.this.errorListener.deliverError(error);
                }
                long cost = System.currentTimeMillis() - begin;
                if (cost > 1711434617428L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1711434617429L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResponse(Object arg) {
        long begin = System.currentTimeMillis();
        // The inner request delivers its response as a plain Object, so it is cast to JSONObject
        // here.
        deliverSuccess((JSONObject) arg);
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1711434617429L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final void release() {
        long begin = System.currentTimeMillis();
        // Cancelling the inner request only; listeners and parser stay set.
        this.request.cancel();
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1711434617429L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final void startRequest() {
        long begin = System.currentTimeMillis();
        // Sends the request without a login check; use checkLogin when a user id is required.
        this.request.execute();
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1711434617429L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns this loader so setters can be chained before startRequest.
     */
    public AdLoader2<T> setParser(Converter2<T, JSONObject> converter2) {
        long begin = System.currentTimeMillis();
        this.parser = converter2;
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1711434617429L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Returns a wildcard type, so chaining a typed setter after this one loses T.
     */
    public AdLoader2<?> setErrorListener(ErrorCallback errorListener2) {
        long begin = System.currentTimeMillis();
        this.errorListener = errorListener2;
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1711434617429L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public AdLoader2<T> setSuccessListener(SuccessCallback<T> successListener2) {
        long begin = System.currentTimeMillis();
        this.successListener = successListener2;
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1711434617429L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }
}
