package unnamed;

public interface PayCallback {

    interface LoadStatus {
        int idle = 0;
        int loading = 1;
        int loaded = 2;
        int failed = 3;
    }

    void onComplete();

    void onError(int processPercentage,String url);

}
