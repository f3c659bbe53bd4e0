/*
 * Shared constants: a default key and label decoded at interface initialisation, and distinct
 * negative error codes for invalid parameters, failed loads, timeouts, empty content and unknown
 * errors.
 */
package unnamed;

public interface Constants5 {
    String DEFAULT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    interface ErrorCodes {
        int ERROR_INVALID_PARAM = -11110001;
        int ERROR_LOAD_FAILED = -11110002;
        int ERROR_TIMEOUT = -11110003;
        int ERROR_NO_CONTENT = -11110004;
        int ERROR_UNKNOWN = -11110005;
    }

    interface Labels {
        String LABEL_DEFAULT = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
