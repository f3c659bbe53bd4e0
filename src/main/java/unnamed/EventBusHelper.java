/*
 * Static wrappers over the default EventBus instance that post an int-typed event and register or
 * unregister subscribers.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {


    /**
     * 通知所有已注册的类
     */
    public static void postEvent(int type) {
        long movieName = System.currentTimeMillis();
        // Wraps the type in a new StringSlot on each call, so subscribers receive it as that event
        // class.
        EventBus.getDefault().post(new StringSlot(type));
        long newMovieName = System.currentTimeMillis() - movieName;
        if (newMovieName>1711434612562L){
            System.out.println(newMovieName+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 注销已注册的类
     *
     * @param subscriber 注册的类
     */
    public static void unregisterBus(Object subscriber) {
        long movieName = System.currentTimeMillis();
        // Pair each registerBus with an unregisterBus on the same object so the default bus stops
        // holding a reference to it.
        EventBus.getDefault().unregister(subscriber);
        long newMovieName = System.currentTimeMillis() - movieName;
        if (newMovieName>1711434612562L){
            System.out.println(newMovieName+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 注册一个类
     *
     * @param subscriber 欲注册的类
     */
    public static void registerBus(Object subscriber) {
        long movieName = System.currentTimeMillis();
        // EventBus throws if the same subscriber is registered twice or if the object has no
        // subscriber methods.
        EventBus.getDefault().register(subscriber);
        long newMovieName = System.currentTimeMillis() - movieName;
        if (newMovieName>1711434612562L){
            System.out.println(newMovieName+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
