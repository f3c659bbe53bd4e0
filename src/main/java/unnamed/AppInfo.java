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

    public String getOaid() { return code; } // OaidHelper stores the OAID with AppInitializer2.putInKvStore (the code)

    // app key, channel and package name: nothing in the code stores them here, so they stay unset
    private String appKey, channel, packageName;

    public String getAppKey() { return appKey; }

    public String getChannel() { return channel; }

    public String getPackageName() { return packageName; }
}
