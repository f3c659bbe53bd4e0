package unnamed;

/** A switch kept across starts. */
public interface FeatureSwitch {
    boolean isEnabled();

    boolean setEnabled(boolean value);
}
