/*
 * Supplies an AdLoadController whose only behaviour is to report, as its ad code, a name chosen at
 * construction. It performs no loading and returns false for every position check and support
 * check.
 */
package unnamed;

import android.content.Context;

/**
 * 增加名称设置的广告
 */
public class NamedLoaderAdapter extends AdLoadController {
    /**
     * Returned unchanged by getAdCode; it is null if the constructor was given null.
     */
    private String name;

    public NamedLoaderAdapter(String name) {
        this.name = name;
    }

    /**
     * Performs no loading work, so a call with any context or config has no effect here.
     */
    @Override
    public void doLoad(Context context, AdConfig adConfig) {
        final long l = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1711434612315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers false for every position id, so no position is allowed through this adapter.
     */
    @Override
    public boolean isAllowed(int positionId) {
        final long l = System.currentTimeMillis();
        boolean result = false;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1711434612315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Answers false for every action code.
     */
    @Override
    public boolean isSupported(int action) {
        final long l = System.currentTimeMillis();
        boolean result = false;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1711434612315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The ad code is the name passed to the constructor, not a value read from any config.
     */
    @Override
    public String getAdCode() {
        final long l = System.currentTimeMillis();
        String result = name;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1711434612315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
