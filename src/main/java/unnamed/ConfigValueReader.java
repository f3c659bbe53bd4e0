package unnamed;

// SKELETON
public class ConfigValueReader {
}
