/*
 * Initialises a device query-ID service through Main and passes the ID it returns into the app's
 * user state. init checks the token, restores a persisted id and asks Main for a query ID.
 * onQueryIdReceived checks that ID, retries once if it is invalid, and otherwise hands it to
 * switchUser. switchUser stores the id and either reports it at once or parks it in pendingId for
 * retryPending. Reporting persists the id when the request succeeds. The context field, set in
 * init, is shared by all of these steps.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import com.android.volley.Response;

import org.json.JSONObject;

public class SdkManager {
    private static volatile SdkManager instance;
    private Context context;
    /**
     * Holds an id that could not be reported because no user info existed yet; retryPending sends
     * it and clears it.
     */
    private String pendingId;
    /**
     * Counts invalid query IDs over the whole life of the instance and is never reset, so at most
     * one retry ever happens.
     */
    private int initCount = 0;

    private void switchUser(String newUserId) {
        long start = System.currentTimeMillis();
        String currentUserId = AppInitializer2.getKvStore().getUniqueId();
        
        // An id equal to the current unique id is neither stored again nor reported.
        if (newUserId.equals(currentUserId)) {
            AppLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1711434612447L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // The new id is stored before the user-info check, so it takes effect even when reporting
        // is deferred.
        AppInitializer2.setKvStoreValue(newUserId);
        
        UserApi2 userService = ComponentRegistry.get(UserApi2.class);
        if (userService.getUserInfo() == null) {
            pendingId = newUserId;
            AppLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1711434612447L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        reportUser(newUserId);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612447L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportUser(String userId) {
        long start = System.currentTimeMillis();
        UserApi2 userService = ComponentRegistry.get(UserApi2.class);
        // The success response body is not used; the listener only persists the id that was
        // reported.
        Response.Listener<JSONObject> successListener = response -> storeQueryId(userId, response);
        Response.ErrorListener errorListener = error -> {
            long start1 = System.currentTimeMillis();
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.networkResponse);
            long duration1 = System.currentTimeMillis() - start1;
            if (duration1 > 1711434612447L) {
                System.out.println(duration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        userService.requestJson(userId, successListener, errorListener);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612447L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onQueryIdReceived(String queryId) {
        long start = System.currentTimeMillis();
        boolean isNonZero;
        
        // An ID counts as valid only if, after trimming, it has a character other than '0': null,
        // "" and " 000 " are invalid, while "0a0" is valid.
        if (TextUtils.isEmpty(queryId) ) {
            isNonZero = false;
        } else {
            isNonZero = false;
            char[] chars = queryId.trim().toCharArray();
            
            for (char c : chars) {
                if (c != '0') {
                    isNonZero = true;
                    break;
                }
            }
        }
        
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + queryId);
        
        if (!isNonZero) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMsg);
            if (AppInitializer2.isDebugEnabled() && DeviceInfo3.isNetworkConnected(context)) {
                ToastUtils3.showTextAsync(context, errorMsg, true);
            }
            
            // On the first invalid ID, initCount becomes 1, so the code retries and returns
            // without telling the listener. On the second, initCount becomes 2, and the listener
            // hears false.
            if (++initCount <= 1) {
                requestQueryId();
                long duration = System.currentTimeMillis() - start;
                if (duration > 1711434612447L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            switchUser(queryId);
        }
        
        // Reached for a valid ID or after the retry is used up. The listener gets the validity
        // flag and the unique id, which switchUser may have just replaced.
        ResultCallback10 adListener = AppInitializer2.getAppConfig().getAdListener();
        if (adListener != null) {
            adListener.onResult(isNonZero, AppInitializer2.getKvStore().getUniqueId());
        }
        
        AdStatLogger.logUserInfo(isNonZero);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612447L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static SdkManager getInstance() {
        long start = System.currentTimeMillis();
        // The field is volatile, so the unlocked first check can safely see a fully built
        // instance, and the locked second check stops two threads from both creating one.
        if (instance == null) {
            synchronized(SdkManager.class) {
                if (instance == null) {
                    instance = new SdkManager();
                }
            }
        }
        SdkManager result = instance;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612447L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void requestQueryId() {
        long start = System.currentTimeMillis();
        // Asks Main for a query ID, and its callback sends the result to onQueryIdReceived.
        Main.getQueryID(context, AppInitializer2.getUserId(), null, 1, queryId -> onQueryIdReceived(queryId));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612447L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void storeQueryId(String queryId, JSONObject response) {
        long start = System.currentTimeMillis();
        // A new store is opened on each call and gets the reported id under a fixed key.
        SharedPrefsStore store = new SharedPrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), queryId);
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612447L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void init(Application context, AdConfig config) {
        long start = System.currentTimeMillis();
        String adToken = config.getDisplayName();
        
        // An empty display name is treated as a missing token: the listener gets false with a null
        // id, and the method returns before context is set.
        if (TextUtils.isEmpty(adToken)) {
            ResultCallback10 adListener = config.getAdListener();
            if (adListener != null) {
                adListener.onResult(false, null);
            }
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1711434612447L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // Stored before requestQueryId, because the Main call and any error toast need it.
        this.context = context;
        SharedPrefsStore store = new SharedPrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String existingUserId = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Restores a persisted id into the KV store before a new query ID is fetched.
        if (!TextUtils.isEmpty(existingUserId) ) {
            AppInitializer2.setKvStoreValue(existingUserId);
        }
        
        // Main is initialised with the token before the two setConfig calls and the query request.
        Main.init(context, adToken);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestQueryId();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612447L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void retryPending() {
        long start = System.currentTimeMillis();
        // Reports the parked id at most once; clearing it afterwards keeps a repeat call from
        // sending it again.
        if (!TextUtils.isEmpty(pendingId)) {
            reportUser(pendingId);
            pendingId = null;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612447L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
