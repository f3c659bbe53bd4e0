package unnamed;

/** Defaults of the image cache. */
public class ImageLoaderFactory {
    /** Names cache files by the hash code of the image's URI. */
    public static StringTransformer createFileNameGenerator() {
        return new HashKeyGenerator();
    }
}
