package unnamed;

/** A failed answer carried by the main screen's result events. */
public class ErrorResponse {
}
