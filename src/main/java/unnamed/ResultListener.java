/*
 * Callback that delivers the AdFragmentHost once a result is ready.
 */
package unnamed;

public interface ResultListener extends BaseListener {

    /**
     * 获得结果回调
     */
    public void onResult(AdFragmentHost adViewHost);

}
