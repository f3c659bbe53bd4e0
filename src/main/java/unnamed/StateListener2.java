/*
 * A pair of callbacks reporting a loading status code and an error code as ints.
 */
package unnamed;

public interface StateListener2 {
    void changeLoading(int status);
    void changeError(int error);

}
