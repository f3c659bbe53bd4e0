package unnamed;

public interface AdResultCallback extends TaskProvider {
    void onResult(String filePath,String configId);
}
