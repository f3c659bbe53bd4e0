package unnamed;

public abstract class AbstractConfigLoader {

  public abstract DownloadConfig load(String packageName) throws Exception;
}
