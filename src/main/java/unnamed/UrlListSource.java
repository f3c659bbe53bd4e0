/*
 * Extends RecordQuery with a method that returns a list of URL strings.
 */
package unnamed;

import java.util.List;

public interface UrlListSource extends RecordQuery {
    List<String> getUrls();
}
