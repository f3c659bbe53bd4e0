package unnamed;

/** Result of a payment: completed, or failed with a code and message. */
public interface AdRequestParams {
    void onComplete();

    void onError(int code, String message);
}
