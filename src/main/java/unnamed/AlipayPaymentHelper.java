/*
 * Bridges app code to the Alipay SDK for account authorization and payment, run behind an adapter
 * interface. Authorization starts in showAdDialog: VIP users succeed at once from stored user
 * info; everyone else goes through a debounced server request for auth info, a blocking AuthTask
 * call on a background thread, and a server submit whose outcome reaches the AuthCallback on the
 * main thread. Payment in loadAd runs PayTask the same way and maps its result map onto
 * AdRequestParams callbacks. Each step reports a JSON analytics event through logAuthEvent or
 * logAuthResult. setApplication must run first because it creates the sdkService that the network
 * steps share.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The public static helpers below take the instance explicitly and forward to private members; the
 * anonymous Runnables in the auth and pay flows call them.
 */
public class AlipayPaymentHelper extends AbstractApplicationHolder
        implements AdSdkAdapter {

    /**
     * Tag passed to AppLog when a login request is dropped by the one-second guard.
     */
    private final static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Network client for the auth-info fetch and the result submits; null until setApplication has
     * run.
     */
    private FunApiRequest sdkService;

    /**
     * Wall-clock time of the last accepted login request; 0 means none has been accepted yet,
     * which lets the first call through.
     */
    private long lastRequestTime;

    @Override
    public void setApplication(Application application) {
        // Every method measures its own elapsed milliseconds and prints them only if they exceed
        // the fixed threshold constant; this has no effect on results or control flow.
        long _in_time = System.currentTimeMillis();
        super.setApplication(application);
        // Built after the superclass call so it is created from the application field that call
        // handles; any login or payment follow-up before this would hit a null sdkService.
        sdkService = new FunApiRequest(this.application);
        long _out_time = System.currentTimeMillis() - _in_time;
        if (_out_time > 1711434611990L) {
            System.out.println(_out_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parses the string as a Uri and starts an activity for it with a fixed action; nothing here
     * initializes the Alipay SDK itself.
     */
    @Override
    public void initSdk(Context context, String uriString) {
        long _in_time = System.currentTimeMillis();
        Uri uri = Uri.parse(uriString);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        // setFlags replaces every flag on the intent with this single value rather than adding to
        // existing ones; this flag value is what lets startActivity work when the Context is not
        // an Activity.
        intent.setFlags(268435456);
        context.startActivity(intent);
        long _out_time = System.currentTimeMillis() - _in_time;
        if (_out_time > 1711434611990L) {
            System.out.println(_out_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns at once; the blocking payment runs on TaskExecutor and all results come back through
     * adRequestParams.
     */
    @Override
    public void loadAd(final Activity activity, final String orderInfo, final String extraData,
                       final AdRequestParams adRequestParams) {
        long _in_time = System.currentTimeMillis();
        TaskExecutor.execute(() -> AlipayPaymentHelper.this.startAlipayPay(activity, orderInfo, adRequestParams, extraData));
        long _out_time = System.currentTimeMillis() - _in_time;
        if (_out_time > 1711434611990L) {
            System.out.println(_out_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * isManualLogin is not used on the VIP path; it only chooses which suffix handleLoginResponse
     * appends to the auth info.
     */
    @Override
    public void showAdDialog(Activity activity, boolean isManualLogin,
                             final AuthCallback authCallback) {
        long _in_time = System.currentTimeMillis();
        UserApi2 component = ComponentRegistry.get(UserApi2.class);
        // VIP users skip the network and the SDK entirely: the stored Ali user id is logged as a
        // success event and handed to the callback as the result value.
        if (component.isVip()) {
            logAuthResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), component.getUserInfo().getAliUserId(), null);
            final ValueHolder2 valueHolder2 = new ValueHolder2();
            valueHolder2.setValue(component.getUserInfo().getAliUserId());
            authCallback.onSuccess(valueHolder2);
            long _out_time = System.currentTimeMillis() - _in_time;
            if (_out_time > 1711434611990L) {
                System.out.println(_out_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Non-VIP users go through the debounced server fetch; the callback is invoked later,
        // asynchronously, or not at all if the request is dropped.
        requestLogin(activity, isManualLogin, authCallback);
        long _out_time2 = System.currentTimeMillis() - _in_time;
        if (_out_time2 > 1711434611990L) {
            System.out.println(_out_time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestLogin(final Activity activity, final boolean isManualLogin,
                              final AuthCallback authCallback) {
        long _in_time = System.currentTimeMillis();
        // Ignore repeated requests made within one second
        if (lastRequestTime != 0 && System.currentTimeMillis() - lastRequestTime < 1000) {
            // A dropped request neither calls authCallback nor updates lastRequestTime. For
            // example, with requests at 5000 ms, 5600 ms and 6100 ms, the second is dropped (600 <
            // 1000) and the third is accepted (1100 ms after the first).
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long _out_time = System.currentTimeMillis() - _in_time;
            if (_out_time > 1711434611990L) {
                System.out.println(_out_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The time is recorded before the fetch, so the one-second window counts from when a
        // request is sent, not when it completes.
        lastRequestTime = System.currentTimeMillis();
        // The success lambda receives the parsed JSONObject; any Volley error is turned into a
        // plain failure message, and the error details are not passed on.
        sdkService.fetchFunList(response -> handleLoginResponse(isManualLogin, activity, authCallback, response), error -> reportNetworkError(authCallback, error));
        long _out_time2 = System.currentTimeMillis() - _in_time;
        if (_out_time2 > 1711434611990L) {
            System.out.println(_out_time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The VolleyError is ignored; the caller only sees a fixed message.
     */
    private void reportNetworkError(AuthCallback authCallback, VolleyError volleyError) {
        long _in_time = System.currentTimeMillis();
        reportFailure(StringDecoder.decode(new byte[]{}, new byte[]{}), authCallback);
        long _out_time = System.currentTimeMillis() - _in_time;
        if (_out_time > 1711434611990L) {
            System.out.println(_out_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The caller is told first and then a type-3 event is logged; type 3 marks failures throughout
     * this class.
     */
    private void reportFailure(final String msg, AuthCallback authCallback) {
        long _in_time = System.currentTimeMillis();
        authCallback.onFailure(msg);
        logAuthEvent(3, msg, null, null);
        long _out_time = System.currentTimeMillis() - _in_time;
        if (_out_time > 1711434611990L) {
            System.out.println(_out_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs as the fetch's success listener; a null response, a missing key, or a JSONException all
     * end in reportFailure, so authCallback always receives exactly one outcome from this method.
     */
    private void handleLoginResponse(final boolean isManualLogin, final Activity activity,
                                     final AuthCallback authCallback, final JSONObject response) {
        long _in_time = System.currentTimeMillis();
        try {
            if (response == null ? false : response.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // The server value passes through TextCodec.decodeString before use as the
                // authInfo string for AuthTask.
                String authInfo = TextCodec.decodeString(response.getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // A suffix is appended only when a fixed marker is absent, so auth info that
                // already carries it is not extended twice; isManualLogin picks which of the two
                // suffixes is used.
                if (!authInfo.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (isManualLogin) {
                        authInfo = authInfo + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        authInfo = authInfo + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
                // AuthTask.authV2 blocks, so it is pushed onto TaskExecutor instead of running in
                // this response listener.
                startAuthAsync(activity, authInfo, authCallback);
            } else {
                reportFailure(StringDecoder.decode(new byte[]{}, new byte[]{}), authCallback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            reportFailure(StringDecoder.decode(new byte[]{}, new byte[]{}), authCallback);
        }
        long _out_time = System.currentTimeMillis() - _in_time;
        if (_out_time > 1711434611990L) {
            System.out.println(_out_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on a TaskExecutor thread. Every path hands its outcome to authCallback on the main
     * thread through ThreadUtils3.runOnMainThread, including the missing-class case.
     */
    private void startAlipayAuth(final Activity activity, String authInfo,
                                 final AuthCallback authCallback) {
        long _in_time = System.currentTimeMillis();
        try {
            // Throws ClassNotFoundException when the required SDK class is missing
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Both branches log a type-1 start event; the only difference is the message, chosen
            // by whether the URI intent can be resolved.
            if (AppUtils2.canResolveUriIntent(activity.getApplicationContext())) {
                logAuthEvent(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            } else {
                logAuthEvent(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            }
            // Blocks until the SDK returns; the second argument asks the SDK to show its loading
            // UI.
            final Map<String, String> authResult = new AuthTask(activity).authV2(authInfo, true);
            ThreadUtils3.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long _in_time = System.currentTimeMillis();
                    // SessionInfo wraps the raw result map; its session key is compared with a
                    // fixed value to decide between success and failure.
                    SessionInfo sessionInfo = new SessionInfo(authResult, true);
                    String memberId = sessionInfo.getSessionKey();
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + memberId);
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(memberId)) {
                        String userId = sessionInfo.getUserId();
                        String deviceId = sessionInfo.getDeviceId();
                        AlipayPaymentHelper.logAuthStep(AlipayPaymentHelper.this, 2, StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId, userId);
                        // Success here is only intermediate: userId and deviceId are sent to the
                        // server first, and the caller hears the outcome only when that request
                        // finishes. Note the argument order: the step event records deviceId as
                        // the account id and userId as the extra id.
                        AlipayPaymentHelper.getSdkService(AlipayPaymentHelper.this).submitFunDataWithCallbacks(userId, deviceId, response -> onAuthSuccess(deviceId, authCallback, userId, response), error -> onAuthError(authCallback, deviceId, userId, error));
                    } else {
                        // Two different messages result: the detailed one with memberId and
                        // signature goes only to the type-3 event, while the callback gets a fixed
                        // prefix plus memberId.
                        String failureMessage = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), memberId, sessionInfo.getSignature());
                        authCallback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) + memberId);
                        AlipayPaymentHelper.logAuthStep(AlipayPaymentHelper.this, 3, failureMessage, null, null);
                    }
                    long _out_time = System.currentTimeMillis() - _in_time;
                    if (_out_time > 1711434611989L) {
                        System.out.println(_out_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Stores deviceId as the user token before notifying the caller, so code reacting
                // to onSuccess already sees the new token; the server response body is not read.
                private void onAuthSuccess(String deviceId, AuthCallback authCallback,
                                           String userId, JSONObject response) {
                    long _in_time = System.currentTimeMillis();
                    ComponentRegistry.get(UserApi2.class).setToken(deviceId);
                    final ValueHolder2 valueHolder2 = new ValueHolder2();
                    valueHolder2.setValue(deviceId);
                    authCallback.onSuccess(valueHolder2);
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
                    AlipayPaymentHelper.reportAuthResult(AlipayPaymentHelper.this, true, message, deviceId, userId);
                    long _out_time = System.currentTimeMillis() - _in_time;
                    if (_out_time > 1711434611989L) {
                        System.out.println(_out_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // The VolleyError text goes both to the caller and to the failure event, and the
                // token is left unchanged.
                private void onAuthError(AuthCallback authCallback, String deviceId,
                                         String userId, VolleyError volleyError) {
                    long _in_time = System.currentTimeMillis();
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.toString();
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
                    authCallback.onFailure(message);
                    AlipayPaymentHelper.reportAuthResult(AlipayPaymentHelper.this, false, message, deviceId, userId);
                    long _out_time = System.currentTimeMillis() - _in_time;
                    if (_out_time > 1711434611989L) {
                        System.out.println(_out_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            // Posted to the main thread like the other outcomes, so callers always receive auth
            // results on one thread.
            ThreadUtils3.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long _in_time = System.currentTimeMillis();
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    authCallback.onFailure(message);
                    AlipayPaymentHelper.logAuthStep(AlipayPaymentHelper.this, 3, message, null, null);
                    long _out_time = System.currentTimeMillis() - _in_time;
                    if (_out_time > 1711434611990L) {
                        System.out.println(_out_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long _out_time = System.currentTimeMillis() - _in_time;
        if (_out_time > 1711434611990L) {
            System.out.println(_out_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on a TaskExecutor thread. Error codes used here: 500 for a status that is not an
     * integer, 501 when the SDK class is missing, 502 for a null result map; other failures pass
     * the SDK's own numeric status.
     */
    private void startAlipayPay(Activity activity, String orderInfo,
                                final AdRequestParams adRequestParams, final String extraData) {
        long _in_time = System.currentTimeMillis();
        try {
            // Throws ClassNotFoundException when the required SDK class is missing
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Blocking SDK call; the second argument asks the SDK to show its loading UI.
            final Map<String, String> payResult = new PayTask(activity).payV2(orderInfo, true);
            ThreadUtils3.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long _in_time = System.currentTimeMillis();
                    if (payResult != null) {
                        String resultStatus = (String) payResult.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String memo = (String) payResult.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Only an exact match with the fixed success status counts as complete;
                        // every other status, including null, goes to the error branch.
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(resultStatus)) {
                            adRequestParams.onComplete();
                        } else {
                            try {
                                // A numeric status is passed through: a status string of "123"
                                // becomes onError(123, memo). A null or non-numeric status makes
                                // parseInt throw, which gives the 500 fallback below.
                                int parseInt = Integer.parseInt(resultStatus);
                                adRequestParams.onError(parseInt, memo);
                            } catch (Exception e) {
                                adRequestParams.onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            try {
                                // Runs only for non-success payments, after onError. Any exception
                                // while forwarding a result entry to parseAuthResponse is
                                // swallowed so it cannot affect the callback already delivered.
                                AlipayPaymentHelper.handleAuthResponse(AlipayPaymentHelper.this, (String) payResult.get(StringDecoder.decode(new byte[]{}, new byte[]{})), extraData);
                            } catch (Exception e2) {
                            }
                        }
                    } else {
                        // A null result map produces error 502 with no follow-up submit.
                        adRequestParams.onError(502, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long _out_time = System.currentTimeMillis() - _in_time;
                    if (_out_time > 1711434611989L) {
                        System.out.println(_out_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            // Unlike the auth flow, this error is delivered on the TaskExecutor thread, not posted
            // to the main thread.
            adRequestParams.onError(501, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long _out_time = System.currentTimeMillis() - _in_time;
        if (_out_time > 1711434611990L) {
            System.out.println(_out_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static forwarder to parseAuthResponse, called from the payment Runnable.
     */
    public static void handleAuthResponse(AlipayPaymentHelper alipayPaymentHelper, String result,
                                          String extraData) {
        long _in_time = System.currentTimeMillis();
        alipayPaymentHelper.parseAuthResponse(result, extraData);
        long _out_time = System.currentTimeMillis() - _in_time;
        if (_out_time > 1711434611990L) {
            System.out.println(_out_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Empty or null input does nothing. Otherwise the result is parsed as JSON, and a nested
     * object's string field is read. The raw result and extraData are submitted unless that field
     * equals the fixed value.
     */
    private void parseAuthResponse(String result, String extraData) {
        long _in_time = System.currentTimeMillis();
        if (!TextUtils.isEmpty(result)) {
            try {
                // A missing object or field, or a result that is not valid JSON, throws
                // JSONException, which is printed, and nothing is submitted.
                if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(new JSONObject(result).getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})).getString(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                    sdkService.submitFunData(result, extraData);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long _out_time = System.currentTimeMillis() - _in_time;
        if (_out_time > 1711434611990L) {
            System.out.println(_out_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Moves the blocking startAlipayAuth call off the calling thread; it returns before
     * authorization finishes.
     */
    private void startAuthAsync(final Activity activity, final String authInfo,
                                final AuthCallback authCallback) {
        long _in_time = System.currentTimeMillis();
        TaskExecutor.execute(() -> AlipayPaymentHelper.this.startAlipayAuth(activity, authInfo, authCallback));
        long _out_time = System.currentTimeMillis() - _in_time;
        if (_out_time > 1711434611990L) {
            System.out.println(_out_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the step event: type 1 marks the start of authorization, 2 a matched session key, and
     * 3 a failure. The message goes in every event, as does a third field with a fixed value.
     */
    private void logAuthEvent(int type, String message, String accountId, String extraId) {
        long _in_time = System.currentTimeMillis();
        JSONObject event = new JSONObject();
        try {
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Account and extra ids are added only when non-empty, so null and "" both leave the
            // key out.
            if (!TextUtils.isEmpty(accountId)) {
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), accountId);
            }
            if (!TextUtils.isEmpty(extraId)) {
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reported even if a put threw, so a partly filled event can still be sent.
        AppInitializer2.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        long _out_time = System.currentTimeMillis() - _in_time;
        if (_out_time > 1711434611990L) {
            System.out.println(_out_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same shape as logAuthEvent, but with a success flag in place of the type and without the
     * fixed field; sent under its own event name.
     */
    private void logAuthResult(boolean success, String message, String accountId, String extraId) {
        long _in_time = System.currentTimeMillis();
        JSONObject event = new JSONObject();
        try {
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), success);
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            if (!TextUtils.isEmpty(accountId)) {
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), accountId);
            }
            if (!TextUtils.isEmpty(extraId)) {
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppInitializer2.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        long _out_time = System.currentTimeMillis() - _in_time;
        if (_out_time > 1711434611990L) {
            System.out.println(_out_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static forwarder to logAuthResult, used by the auth Runnable's success and error handlers.
     */
    public static void reportAuthResult(AlipayPaymentHelper alipayPaymentHelper, boolean success, String message,
                                        String accountId, String extraId) {
        long _in_time = System.currentTimeMillis();
        alipayPaymentHelper.logAuthResult(success, message, accountId, extraId);
        long _out_time = System.currentTimeMillis() - _in_time;
        if (_out_time > 1711434611990L) {
            System.out.println(_out_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor for sdkService, used by the auth Runnable to send the server submit; returns
     * null if setApplication has not run.
     */
    public static FunApiRequest getSdkService(
            AlipayPaymentHelper alipayPaymentHelper) {
        long _in_time = System.currentTimeMillis();
        FunApiRequest service = alipayPaymentHelper.sdkService;
        long _out_time = System.currentTimeMillis() - _in_time;
        if (_out_time > 1711434611990L) {
            System.out.println(_out_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return service;
    }

    /**
     * Static forwarder to logAuthEvent, used by the Runnables for step-2 and step-3 events.
     */
    public static void logAuthStep(final AlipayPaymentHelper alipayPaymentHelper,
                                   final int type,
                                   final String message,
                                   final String accountId,
                                   final String extraId) {
        long _in_time = System.currentTimeMillis();
        alipayPaymentHelper.logAuthEvent(type, message, accountId, extraId);
        long _out_time = System.currentTimeMillis() - _in_time;
        if (_out_time > 1711434611990L) {
            System.out.println(_out_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
