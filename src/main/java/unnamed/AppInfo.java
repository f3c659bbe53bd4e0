package unnamed;

/** Values the host app hands to AppInitializer2 (a name, a value, a code); the value is the app's own unique id. */
public class AppInfo {
    private String name;
    private String value;
    private String code;

    public void setName(String name) { this.name = name; }

    public void setValue(String value) { this.value = value; }

    public void setCode(String code) { this.code = code; }

    public String getUniqueId() { return value; }

    public String getOaid() { return value; }
}
