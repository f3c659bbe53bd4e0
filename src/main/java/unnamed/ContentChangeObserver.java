/*
 * Forwards content change notifications to a single OnChangeListener. setListener stores the
 * listener, and onChange, delivered through the Handler given to the constructor, passes the
 * selfChange flag and the URI on to it.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

//内容监听器
public class ContentChangeObserver extends ContentObserver {
    /**
     * Holds one listener at a time: a later setListener call replaces it, and passing null stops
     * forwarding.
     */
    private OnChangeListener listener;

    public ContentChangeObserver(Handler handler) {
        super(handler);
    }

    public void setListener(OnChangeListener observer) {
        long l = System.currentTimeMillis();

        listener = observer;
        long l1 = System.currentTimeMillis();
        if (l1 - l > 1711434612389L) {
            System.out.println(l1 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 对象的数据发生改变时调用；
     * 在其中调用回调监听器；
     *
     * @param uri        接收到更改的URI。
     */
    @Override
    public void onChange(boolean selfChange, Uri uri) {
        long l = System.currentTimeMillis();

        super.onChange(selfChange, uri);
        // 在其中调用回调监听器；
        if (listener != null && uri != null) {
            listener.onUriChanged(selfChange, uri);
        }
        long l1 = System.currentTimeMillis();
        if (l1 - l > 1711434612389L) {
            System.out.println(l1 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public interface OnChangeListener {
        void onUriChanged(boolean selfChange, Uri uri);
    }
}
