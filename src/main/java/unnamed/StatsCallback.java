/*
 * Receives one report of fail count, fetch time and request end time.
 */
package unnamed;

public interface StatsCallback {
    void onReport(int failCount, double fetchTime, long requestEndTime);
}
