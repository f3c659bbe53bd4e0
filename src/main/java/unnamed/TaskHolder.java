/*
 * Result wrapper holding either an error or a success response; the constructor used sets one
 * field and leaves the other null.
 */
package unnamed;

public class TaskHolder {
    public ErrorResponse errorResponse;
    public SuccessResponse successResponse;

    public TaskHolder(ErrorResponse data) {
        this.errorResponse = data;
    }

    public TaskHolder(SuccessResponse data) {
        this.successResponse = data;
    }
}
