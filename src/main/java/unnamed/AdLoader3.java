package unnamed;

// SKELETON
public class AdLoader3 {
}
