package unnamed;

public interface Logger extends TaskProvider {

    boolean isEnabled();

    void logWarning(String str, Object message);

    void logDebug(String str, Object message);

}
