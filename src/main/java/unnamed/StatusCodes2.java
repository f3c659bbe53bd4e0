/*
 * Shared integer status codes and a decoded label, held as constants.
 */
package unnamed;

public interface StatusCodes2 {
    int statusOk = 1090;
    int statusFailed = 1090;
    int statusPending = 1080;
    String label = StringDecoder.decode(new byte[]{}, new byte[]{});
}
