package unnamed;

import java.util.List;

public class StringListConfig {
    public List<String> includeList;
    public List<String> excludeList;
    public List<String> keepList;
}
