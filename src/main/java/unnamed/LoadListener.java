package unnamed;

/** Listener of the loading process completion; */
public interface LoadListener {

    String TAG = StringDecoder.decode(
            new byte[] {},
            new byte[] {
            });

    /** Process completed successfully

     @param loadRequest given load request after successful completion.
     */
    void onComplete(LoadRequest loadRequest);

    /** Called when process has failed because of an error.

     @param errorMessage A string describing the error.
     */

    void onError(String errorMessage);

    /** Called when process cancel.  */
    void onCancel();
}
