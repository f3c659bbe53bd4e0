package unnamed;

/** Answer of a request for the account's binding info. */
public interface ConfigCallback {
    void onSuccess(BindInfo info);

    void onFailure(String msg);
}
