/*
 * Integer error codes for ad loading: timeout, no fill and a general load failure.
 */
package unnamed;

public interface ErrorCodes {
    int CODE_TIMEOUT = 10129;

    int CODE_NO_FILL = 10103;

    int CODE_LOAD_FAILED = 10102;
}
