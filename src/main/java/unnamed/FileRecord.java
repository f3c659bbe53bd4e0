/*
 * Mutable holder for a file's path, name and URL; each field stays null until its setter runs, and
 * each getter returns the last value set.
 */
package unnamed;

public class FileRecord {

    private String path;
    private String name;
    private String url;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

}
