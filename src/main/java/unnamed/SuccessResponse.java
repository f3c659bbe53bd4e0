package unnamed;

/** A successful answer carried by the main screen's result events. */
public class SuccessResponse {
}
