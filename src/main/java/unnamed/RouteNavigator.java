/*
 * Wraps ARouter navigation for the app. getFragment resolves a path to a Fragment.
 * navigateWithTransition and navigateByUri parse a URI string and navigate with a callback.
 * navigateWithParams opens one fixed route with extras. When ARouter cannot find a route, the
 * callbacks call onRouteLost, which sends the lost URI to SensorsData only while
 * FeatureFlags.getDeviceInfoEnabled is false. Exceptions thrown during navigation are printed and
 * shown as a toast on the UI thread: the exception message when that flag is true, a fixed decoded
 * text otherwise.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 组件化跳转辅助类
 */
public class RouteNavigator {


    /**
     * 获取 Fragment
     *
     * @param path 跳转路径
     * @return 目标 Fragment
     */
    public static Fragment getFragment(String path) {
        // A result that is not a Fragment throws ClassCastException, while a null result passes
        // through as null.
        return (Fragment) ARouter.getInstance().build(path).navigation();
    }

    /**
     * 跳转指定路径，并设置转场动画
     *
     * @param path     跳转路径
     * @param enterAnim 入场动画资源ID
     * @param exitAnim  出场动画资源ID
     */


    public static void navigateWithTransition(final String path, final Activity ctx, final int enterAnim, final int exitAnim) {

        FeatureFlags.getDeviceInfoEnabled();

        // Null or empty paths return at once, without navigating, toasting or tracking.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            // Uses the given Activity as the navigation context and applies enterAnim and exitAnim
            // as the transition.
            ARouter.getInstance().build(Uri.parse(path)).withTransition(enterAnim, exitAnim).navigation(ctx, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                }

                // ARouter calls onLost when no route matches the URI, and the postcard is then
                // forwarded for tracking.
                @Override
                public void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    onRouteLost(postcard);
                }
            });

        } catch (final Exception e) {
            e.printStackTrace();
            // The toast runnable captures the application context rather than the Activity.
            final Context appContext = ctx.getApplicationContext();
            if (FeatureFlags.getDeviceInfoEnabled()) {
                // Posting through runInUIThread keeps the toast on the UI thread even if
                // navigation was started from a background thread.
                ThreadUtils2.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils3.showTextAsync(appContext, e.getMessage());
                    }
                });

            } else {

                ThreadUtils2.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils3.showTextAsync(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }

    /**
     * Does not navigate to path. It always builds one fixed decoded route and passes value and
     * path as string extras, plus a true boolean extra. It has no empty check and no catch, so any
     * exception reaches the caller.
     */
    public static void navigateWithParams(String path , String value){


        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), value)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withString(StringDecoder.decode(new byte[]{}, new byte[]{}),path)
                .navigation();
    }

    /**
     * 跳转指定路径
     *
     * @param path 跳转路径
     * @param ctx  跳转使用的 Context
     */


    public static void navigateByUri(final String path, final Context ctx) {

        FeatureFlags.getDeviceInfoEnabled();

        // Same empty-path guard as navigateWithTransition.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            // No transition is set, and the supplied Context is used as is, which need not be an
            // Activity.
            ARouter.getInstance().build(Uri.parse(path)).navigation(ctx, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                }

                @Override
                public void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    onRouteLost(postcard);
                }
            });

        } catch (final Exception e) {
            e.printStackTrace();

            // Unlike navigateWithTransition, the toast here uses ctx itself rather than its
            // application context.
            if (FeatureFlags.getDeviceInfoEnabled()) {
                ThreadUtils2.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils3.showTextAsync(ctx, e.getMessage());
                    }
                });

            } else {

                ThreadUtils2.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils3.showTextAsync(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }

    /**
     * Builds and sends one SensorsData event describing a route that could not be resolved.
     */
    private static void trackRouteArrival(Postcard postcard) {

        Uri uri = postcard.getUri();

        // Nothing is sent while the flag is on or when the postcard carries no URI.
        if (!FeatureFlags.getDeviceInfoEnabled() && uri != null) {
            try {
                JSONObject properties = new JSONObject();

                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),uri.toString()); // 记录路由丢失时的 Url
                // The second property is a constant decoded value, the same for every event.
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));

                // The event name is a fixed decoded string, and the two properties above are its
                // payload.
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);

            } catch (JSONException e) {
                // A JSONException from put is printed and the event is dropped.
                e.printStackTrace();
            }
        }

    }

    /**
     * Shared target of both navigation callbacks; it only delegates to trackRouteArrival.
     */
    public static void onRouteLost(Postcard postcard) {
        trackRouteArrival(postcard);
    }
}
