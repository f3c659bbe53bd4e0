/*
 * Mutable data holder; groupId is boxed, so it may be null.
 */
package unnamed;

public class ConfigItem {

    public int weight;
    public int priority;

    public String key;
    public int count;
    public String label;
    public Integer groupId;


}
