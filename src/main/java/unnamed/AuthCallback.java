package unnamed;

/** Answer of an account authorisation step: the value it gave, or why it failed. */
public interface AuthCallback {
    void onSuccess(ValueHolder2 result);

    void onFailure(String msg);
}
