/*
 * A BaseListener that receives a FragmentHost once a result is available.
 */
package unnamed;

public interface ResultCallback4 extends BaseListener {
    void onResult(FragmentHost fragmentHost);
}
