/*
 * Generic single-method callback that delivers one result of type T.
 */
package unnamed;

public interface ResultCallback8<T> {
    void onResult(T t);
}
