package unnamed;

// SKELETON
public class AdActivity {
}
