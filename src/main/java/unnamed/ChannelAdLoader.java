/*
 * Ties a LoaderPool to a fixed channel name. The name is the only state it adds, and
 * getChannelName is the only method that returns something of its own. The other overrides pass
 * their arguments straight to LoaderPool.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class ChannelAdLoader extends LoaderPool {
    /**
     * Set once in the constructor and never checked for null, so getChannelName returns exactly
     * what the caller passed in.
     */
    private final String channelName;

    public ChannelAdLoader(String channelName) {
        this.channelName = channelName;
    }

    @Override
    public String getChannelName() {
        return channelName;
    }

    @Override
    public void setLoaderShown(final AdLoader adLoader, final boolean wasShown) {
        super.setLoaderShown(adLoader, wasShown);
    }

    @Override
    public void setLoaderState(int state) {
        super.setLoaderState(state);
    }

    @Override
    public int getPriority() {
        return super.getPriority();
    }

    @Override
    public boolean isLoaderValid(AdLoader adLoader) {
        return super.isLoaderValid(adLoader);
    }
}
