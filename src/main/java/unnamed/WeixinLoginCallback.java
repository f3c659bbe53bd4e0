package unnamed;

/** A WeChat sign-in's answer: on success the profile is posted to the user API (the account binding). */
public class WeixinLoginCallback implements LoadListener {
    @Override
    public void onComplete(LoadRequest loadRequest) {
        try {
            UserApi.getInstance().postUserInfo(loadRequest, response -> { }, error -> { });
        } catch (Exception e) {
            AppLog.warn(null, e.getMessage());
        }
    }

    @Override
    public void onError(String errorMessage) {
    }

    @Override
    public void onCancel() {
    }
}
