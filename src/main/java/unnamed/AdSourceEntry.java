package unnamed;

// SKELETON
public class AdSourceEntry {
}
