/*
 * Carries one of two responses; each constructor sets one public field and leaves the other null.
 */
package unnamed;

public class ResultHolder {
    public ErrorResponse primary;
    public SuccessResponse secondary;

    public ResultHolder(ErrorResponse primary) {
        this.primary = primary;
    }

    public ResultHolder(SuccessResponse secondary) {
        this.secondary = secondary;
    }
}
