/*
 * An abstract load-chain step tied to one ad position. The constructor builds a PositionAdLoader,
 * passing it this object, the config, the AppState and the current canLoadNow() result, and stores
 * it in the inherited adDataSource. setPositionConfig records a new config and forwards it to that
 * loader. The constructor never assigns this class's positionConfig field, so isPreloadMode
 * reports true until setPositionConfig supplies a non-empty config.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public abstract class AdPositionLoader extends AdLoadChain {

    public final String logTag3;
    /**
     * Stays null until setPositionConfig is called; isPreloadMode treats null the same as an empty
     * config.
     */
    public PositionConfigBean positionConfig;
    /**
     * Holds the same AppState instance the constructor received.
     */
    public AppState slotContext;

    public AdPositionLoader(AppState appState, PositionConfigBean positionConfig) {
        super(appState, positionConfig);
        // Built from a decoded string followed by the inherited logPrefix; getLogTag returns this
        // value.
        this.logTag3 = StringDecoder.decode(new byte[]{}, new byte[]{}) + logPrefix;
        this.positionId = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.slotContext = appState;
        AppLog.debug(logTag3, positionId);
        // canLoadNow() is read once here, so the loader gets a snapshot and later changes to that
        // condition are not passed to it.
        this.adDataSource = new PositionAdLoader(this, positionConfig, appState, canLoadNow());
    }

    @Override
    public void onFinish() {
        long startTime = System.currentTimeMillis();
        super.onFinish();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612256L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getLogTag() {
        long startTime = System.currentTimeMillis();
        String logTag = logTag3;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612256L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return logTag;
    }

    /**
     * Only forwards the time to AdShowCounter.record; the loader's own fields are untouched.
     */
    public void pause(long time) {
        long startTime = System.currentTimeMillis();
        AdShowCounter.record(time);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612256L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setPositionConfig(PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        this.positionConfig = positionConfig;
        // The field is assigned first and the same bean is then pushed to the loader, so both
        // refer to one config object.
        this.adDataSource.applyConfig(positionConfig);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612256L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isPreloadMode() {
        long startTime = System.currentTimeMillis();
        PositionConfigBean config = positionConfig;
        // The null test runs before isEmpty so a missing config reports true instead of throwing.
        boolean empty = config == null || config.isEmpty();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612256L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return empty;
    }

}
