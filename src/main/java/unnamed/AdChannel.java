/*
 * Lets callers name and rank a channel, update its loader state, and check loader validity.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdChannel {
    String getChannelName();

    void setLoaderShown(AdLoader adLoader, boolean shown);

    void setLoaderState(int state);

    int getPriority();

    boolean isLoaderValid(AdLoader adLoader);
}
