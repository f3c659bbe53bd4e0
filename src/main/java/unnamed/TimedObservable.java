/*
 * Extends java.util.Observable with a second list of observers that callers can read, since the
 * base class offers no way to list them. addObserver and deleteObservers update both the base
 * registry and this list under the object lock. notifyObservers marks the object changed before
 * every dispatch, so no call is silently skipped.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 额外保存已注册观察者列表的 Observable，通知时总会先标记为已改变。
 */
public class TimedObservable extends Observable {

    /**
     * Copy of the registered observers in the order they were added, kept free of duplicates by
     * addObserver.
     */
    private final List<Observer> observers = new ArrayList<>();

    @Override
    public synchronized void addObserver(Observer o) {
        long startTime = System.currentTimeMillis();
        super.addObserver(o);
        if (o == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612281L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Observable ignores an observer that is already registered, and this check keeps the list
        // matching that.
        if (!this.observers.contains(o)) {
            observers.add(o);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public synchronized void deleteObservers() {
        long startTime = System.currentTimeMillis();
        super.deleteObservers();
        // Cleared together with the base registry so getObservers does not list observers that no
        // longer receive updates.
        this.observers.clear();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the internal list itself, not a copy, so changes made through it alter this object's
     * list without touching the base registry.
     */
    public List<Observer> getObservers() {
        long startTime = System.currentTimeMillis();
        List<Observer> list = this.observers;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public void notifyObservers(Object arg) {
        long startTime = System.currentTimeMillis();
        // Observable.notifyObservers does nothing unless the changed flag is set and clears it
        // afterwards. The inherited no-argument notifyObservers calls this method with null, so it
        // also always notifies.
        this.setChanged();
        super.notifyObservers(arg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
