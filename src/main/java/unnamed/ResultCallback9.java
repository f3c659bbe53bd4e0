/*
 * Callback that adds one onResult(Object) hook to AdEventListener2.
 */
package unnamed;

public interface ResultCallback9 extends AdEventListener2 {

    void onResult(Object result);
}
