/*
 * An AdLoadController whose overrides do no loading: doLoad has no effect beyond a timing check,
 * isSupported always returns false, isAllowed always returns true, and getAdCode returns a decoded
 * constant. The constructor marks the instance active as soon as it is created.
 */
package unnamed;

import android.content.Context;

public class TimedAdCache extends AdLoadController {

    /**
     * Marking active here means every instance is active before any override is called.
     */
    public TimedAdCache() {
        markActive();
    }

    @Override
    public void doLoad(Context context, AdConfig adConfig) {
        long s2 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis() - s2;
        if (t2 > 1711434612315L) {
            System.out.println(t2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupported(int i) {
        long s3 = System.currentTimeMillis();
        long t3 = System.currentTimeMillis() - s3;
        if (t3 > 1711434612315L) {
            System.out.println(t3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reports no support for any given value.
        return false;
    }

    @Override
    public String getAdCode() {
        long s4 = System.currentTimeMillis();
        String r4 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long t4 = System.currentTimeMillis() - s4;
        if (t4 > 1711434612315L) {
            System.out.println(t4
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r4;
    }

    @Override
    public boolean isAllowed(int i) {
        long s5 = System.currentTimeMillis();
        long t5 = System.currentTimeMillis() - s5;
        if (t5 > 1711434612315L) {
            System.out.println(t5
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Allows every given value.
        return true;
    }
}
