package unnamed;

/** Base of the server answers the JSON filter applies to. */
public class BaseResponse {
}
