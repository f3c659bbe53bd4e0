/*
 * Mutable holder for a single int status, assignable after construction.
 */
package unnamed;

public class StatusHolder {
    public int status;

    public StatusHolder(int status) {
        this.status = status;
    }
}
