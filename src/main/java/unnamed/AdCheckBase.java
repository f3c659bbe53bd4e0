/*
 * Abstract ad check that subclasses implement to report readiness, enablement and whether an
 * UpdateInfo matches.
 */
package unnamed;

public abstract class AdCheckBase {
    
    public abstract boolean isReady();
    
    public abstract boolean isEnabled();
    
    public abstract boolean matches(UpdateInfo updateInfo);
}
