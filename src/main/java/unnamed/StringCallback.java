/*
 * A single-method callback that receives one string value.
 */
package unnamed;

public interface StringCallback {
    public void call(String tag);
}
