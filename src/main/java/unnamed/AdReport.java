package unnamed;

/** Report data an ad loader keeps about its ad (see {@link AdPositionInfo}). */
public class AdReport extends AdPositionInfo {
}
