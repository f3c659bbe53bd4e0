/*
 * Delivers success and error results to a Callback2 on the main thread through
 * ThreadUtils3.runOnMainThread. Both methods skip a null callback. The data or message is captured
 * in a final parameter, and the Runnable passes it unchanged to onSuccess or onError.
 */
package unnamed;

public class CallbackUtils {

    /**
     * 在成功的回调中执行特定的回调方法
     *
     * @param callback 回调接口
     * @param data 成功回调中传递的数据
     * @param <T> 泛型类型
     */
    public static <T> void callbackSuccess(final Callback2<T> callback, final T data) {
        long movieName = System.currentTimeMillis();
        // A null callback is ignored rather than posted, so callers that need no result may pass
        // null.
        if (callback != null) {
            // The call moves to the main thread so callback code can touch UI state; the final
            // data parameter is what the Runnable later hands to onSuccess.
            ThreadUtils3.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long movieName = System.currentTimeMillis();
                    callback.onSuccess(data);
                    long newMovieName = System.currentTimeMillis() - movieName;
                    if (newMovieName>1711434612574L){
                        System.out.println(newMovieName+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long newMovieName = System.currentTimeMillis() - movieName;
        if (newMovieName>1711434612574L){
            System.out.println(newMovieName+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在错误的回调中执行特定的回调方法
     *
     * @param callback 回调接口
     * @param errorMsg 错误回调中传递的数据
     */
    public static void callbackError(final Callback2 callback, final String errorMsg) {
        long movieName = System.currentTimeMillis();
        // The same null guard as callbackSuccess, so an absent callback is silently skipped.
        if (callback != null) {
            ThreadUtils3.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long movieName = System.currentTimeMillis();
                    callback.onError(errorMsg);
                    long newMovieName = System.currentTimeMillis() - movieName;
                    if (newMovieName>1711434612574L){
                        System.out.println(newMovieName+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long newMovieName = System.currentTimeMillis() - movieName;
        if (newMovieName>1711434612574L){
            System.out.println(newMovieName+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
