/*
 * Single-method interface through which a StateListener2 is handed over for loading.
 */
package unnamed;

public interface LoadingListener {
    void setLoading(StateListener2 listener);
}
