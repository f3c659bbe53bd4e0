package unnamed;

import android.app.Application;
import android.content.Context;

/** Start parameters of the app's business SDK: application, ad config and key; start() marks it running. */
public class SdkInitializer {
    private static final SdkInitializer INSTANCE = new SdkInitializer();
    private Context application;
    private AdConfig config;
    private String key;
    private boolean started;

    public static SdkInitializer getInstance() {
        return INSTANCE;
    }

    public void init(Application application, AdConfig config) {
        this.application = application;
        this.config = config;
    }

    /** Marks the SDK started; it needs an application set by init or a built Builder. */
    public static boolean start() {
        INSTANCE.started = INSTANCE.application != null;
        return INSTANCE.started;
    }

    public static class Builder {
        private final Context application;
        private String key;

        public Builder(Context application) {
            this.application = application;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public SdkInitializer build() {
            INSTANCE.application = application;
            INSTANCE.key = key;
            return INSTANCE;
        }
    }
}
