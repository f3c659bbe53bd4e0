package unnamed;

import com.nativekv.NativeKVLogLevel;
import com.nativekv.NativeKVRecoverStrategic;

/**
 * Callback for NativeKV logging and error recovery.
 */
public interface NativeKVCallback {
    /**
     * @return whether log output should be redirected to {@link #onLog}
     */
    boolean wantLogRedirecting();

    /**
     * Receives a log entry.
     *
     * @param level log level
     * @param file  source file name
     * @param line  source file line
     * @param func  function name
     * @param message log message
     */
    void onLog(NativeKVLogLevel level, String file, int line, String func, String message);

    /**
     * Called when the CRC check of an instance fails.
     *
     * @param mmapID the unique ID of the instance
     * @return the recover strategy to apply
     */
    NativeKVRecoverStrategic onMMKVCRCCheckFail(String mmapID);

    /**
     * Called when the file length of an instance is invalid.
     *
     * @param mmapID the unique ID of the instance
     * @return the recover strategy to apply
     */
    NativeKVRecoverStrategic onMMKVFileLengthError(String mmapID);
}
