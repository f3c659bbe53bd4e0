/*
 * This class only holds data: fastjson fills the public fields by name, and the nested config
 * classes declare no fields of their own.
 */
package unnamed;

import java.util.List;

/** The index config the server answers (parsed with fastjson); the data center keeps its parts. */
public class IndexResponse {
    public ModeConfig modeConfig;
    /**
     * When the answer leaves them out, the Integer and Boolean fields stay null, while the int and
     * long fields default to 0.
     */
    public Integer initialType;
    public String primaryText;
    public String secondaryText;
    public int status;
    public Boolean userFlag;
    public TextConfig textConfig;
    public int currentIndex;
    public int indexCount;
    public ExtraConfig extraConfig;
    public List<ListEntry> entries;
    public List<ListItem> items;
    public int extraCount;
    public PlayConfig playConfig;
    public int limitCount;
    public long timeValue;
    public Integer optionalValue;
    public int typeValue;
    public DisplayConfig displayConfig;
    public GlobalConfig globalConfig;

    public static class ModeConfig {}
    public static class TextConfig {}
    public static class ExtraConfig {}
    public static class ListEntry {}
    public static class ListItem {}
    public static class PlayConfig {}
    public static class DisplayConfig {}
    public static class GlobalConfig {}
}
