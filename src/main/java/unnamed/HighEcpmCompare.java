package unnamed;

/** Server rule for comparing an ad's eCPM with recent ones: how many samples and by what factor. */
public class HighEcpmCompare {
    public int sampleCount;
    public double multiplier;
}
