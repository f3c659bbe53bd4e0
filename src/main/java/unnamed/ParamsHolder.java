/*
 * Mutable holder for a single string, stored exactly as passed, null included.
 */
package unnamed;

public class ParamsHolder {
    public String mainParams;

    public ParamsHolder(String mainParams) {
        this.mainParams = mainParams;
    }
}
