package unnamed;

public
interface


 ErrorCallback
        extends
        TaskProvider {


    void onError(String msg);
}
