package unnamed;

/** Request of the bottom (fallback) ad pool: the pool id as the position key. */
public class AdPoolRequest extends ValueWrapper {
    public AdPoolRequest(String poolId) {
        super(poolId);
    }
}
