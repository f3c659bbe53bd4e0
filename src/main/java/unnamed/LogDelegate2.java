/*
 * Callback that forwards each result to a LogSink, either one created by the shared LoggerFactory
 * instance or one wrapped by LoggerProvider.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LogDelegate2 implements CodeMessageCallback {

    @NonNull
    private final LogSink delegate;


    public LogDelegate2() {
        this.delegate = LoggerFactory.getInstance().createSink();
    }

    public LogDelegate2(@NonNull LogSink logger) {
        this.delegate = LoggerProvider.create(logger);
    }

    /**
     * Does nothing with the error and always reports it as handled.
     */
    @Override
    public boolean handleError(int code, @Nullable String message) {
        return true;
    }

    @Override
    public void onResult(int code, @Nullable String message, @NonNull String tag) {

        delegate.onResult(code, message, tag);
    }



}
