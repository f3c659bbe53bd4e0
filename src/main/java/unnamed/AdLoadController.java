/*
 * Base for ad loaders whose subclasses supply the ad code through getAdCode and the actual loading
 * through doLoad. loadAd runs doLoad and then notifies an optional callback. markActive and
 * markInactive set a volatile flag that isActive reads. The other methods are overridable defaults
 * that do nothing or return fixed values.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class AdLoadController {
    public boolean enabled = true;
    /**
     * Volatile so that a value set by markActive or markInactive on one thread is seen by isActive
     * on another without locking.
     */
    private volatile boolean isActive;

    public void logStatus(boolean detailed) {
        long startTime=System.currentTimeMillis();
        // Writes a warning through AppLog with the subclass's ad code at the front; the detailed
        // argument is not read.
        AppLog.warn(null, getAdCode() + StringDecoder.decode(new byte[] {}, new byte[] {}));
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1711434612315L){
            System.out.println((endTime-startTime)+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Empty hook: the base class does nothing with the activity, so only overriding subclasses
     * react to it.
     */
    public void onActivityAttached(Activity activity) {
        long startTime=System.currentTimeMillis();
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1711434612315L){
            System.out.println((endTime-startTime)+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public boolean isActive() {
        long startTime=System.currentTimeMillis();
        boolean isActive=this.isActive;
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1711434612314L){
            System.out.println((endTime-startTime)+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return isActive;
    }

    public String getPlatformName() {
        long startTime=System.currentTimeMillis();
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1711434612315L){
            System.out.println((endTime-startTime)+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // Returns null by default, so callers must handle a missing platform name unless a
        // subclass overrides this.
        return null;
    }

    public void onAdCodeChanged(String newCode) {
        long startTime=System.currentTimeMillis();
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1711434612315L){
            System.out.println((endTime-startTime)+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String currentAdCode() {
        long startTime=System.currentTimeMillis();
        // Delegates to the abstract getAdCode, so the value is whatever the subclass returns at
        // the time of the call.
        String adCode=getAdCode();
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1711434612315L){
            System.out.println((endTime-startTime)+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adCode;
    }

    public abstract String getAdCode();

    @Deprecated
    public boolean isSupported(int type) {
        long startTime=System.currentTimeMillis();
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1711434612315L){
            System.out.println((endTime-startTime)+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // The base answer is false for every type, while isAllowed answers true for every type; a
        // subclass changes either one by overriding it.
        return false;
    }

    public int getPriority() {
        long startTime=System.currentTimeMillis();
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1711434612315L){
            System.out.println((endTime-startTime)+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // Zero is the priority of every controller that does not override this.
        return 0;
    }

    public boolean isReady() {
        long startTime=System.currentTimeMillis();
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1711434612314L){
            System.out.println((endTime-startTime)+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // Never ready unless a subclass overrides this, because the base class keeps no state that
        // could make it ready.
        return false;
    }

    public void markActive() {
        long startTime=System.currentTimeMillis();
        isActive = true;
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1711434612315L){
            System.out.println((endTime-startTime)+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void markInactive() {
        long startTime=System.currentTimeMillis();
        isActive = false;
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1711434612315L){
            System.out.println((endTime-startTime)+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Deprecated
    public boolean isAllowed(int type) {
        long startTime=System.currentTimeMillis();
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1711434612315L){
            System.out.println((endTime-startTime)+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }

    public void loadAd(Context context, AdConfig config, LoadCallback callback) {
        long startTime=System.currentTimeMillis();
        doLoad(context, config);
        // Runs only after doLoad returns, and always with success true and no error; if doLoad
        // throws, the exception propagates and the callback never runs.
        if (callback != null) callback.onResult(true, null);
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1711434612315L){
            System.out.println((endTime-startTime)+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * loadAd calls this synchronously before it notifies the callback, so any work this starts
     * asynchronously may still be pending when success is reported.
     */
    public abstract void doLoad(Context context, AdConfig config);

    public interface LoadCallback {
        /**
         * The base loadAd only ever passes true and null here.
         */
        void onResult(boolean success, String error);
    }
}
