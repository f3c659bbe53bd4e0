/*
 * Forwards each AdJsBridge call to the RemoteConfigManager singleton. isLoaded comes from
 * hasToken, getElapsedTime from getRemainingSeconds and getSessionId from getToken, while queryAd
 * and sendAdEvent hand their arguments and callback to syncTimestamp and postWithParams. Every
 * method uses the same timing wrapper.
 */
package unnamed;

public class AdServiceProxy extends AbstractApplicationHolder implements AdJsBridge {
    @Override
    public boolean isLoaded() {
        // Elapsed milliseconds are measured around the delegated call and printed with a decoded
        // suffix only when above the fixed constant; the result is returned either way.
        long start = System.currentTimeMillis();
        boolean result = RemoteConfigManager.getInstance().hasToken();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612416L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public long getElapsedTime() {
        long start = System.currentTimeMillis();
        // The manager's value is returned unchanged, with no unit conversion.
        long result = RemoteConfigManager.getInstance().getRemainingSeconds();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612416L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void queryAd(String imageUrl, ResultCallback callback) {
        long start = System.currentTimeMillis();
        // Results reach the caller only through the callback; this method returns nothing.
        RemoteConfigManager.getInstance().syncTimestamp(imageUrl, callback);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612416L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void sendAdEvent(String imageUrl, String jsonData, ResultCallback callback) {
        long start = System.currentTimeMillis();
        RemoteConfigManager.getInstance().postWithParams(imageUrl, jsonData, callback);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612416L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getSessionId() {
        long start = System.currentTimeMillis();
        String result = RemoteConfigManager.getInstance().getToken();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612416L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
