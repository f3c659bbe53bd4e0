/*
 * Lazily starts a content feature from an Application and a FeatureConfig. init stores both, and
 * checkInit passes them to nativeInit until a call succeeds, then caches that success in mInit.
 * init must run before checkInit, otherwise nativeInit receives nulls. The base nativeInit reports
 * failure, so the real work comes from a subclass override.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class AbstractContentInitializer implements BaseOptions {

    public FeatureConfig mContentParams;
    public boolean mInit;
    public Application mApplication;

    /**
     * Returns true at once after mInit is set. A false result is not cached, so every later call
     * retries nativeInit. Example: nativeInit returns false and then true, so checkInit returns
     * false, then true, and after that true without calling nativeInit again.
     */
    public boolean checkInit() {
        long start = System.currentTimeMillis();
        if (mInit) {
            long elapsedTime = System.currentTimeMillis() - start;
            if (elapsedTime > 1711434617422L) {
                byte[] bArr = new byte[]{};
                System.out.println(elapsedTime + StringDecoder.decode(bArr, bArr));
            }
            return true;
        } else {
            mInit = nativeInit(mApplication, mContentParams);
            long elapsedTime = System.currentTimeMillis() - start;
            if (elapsedTime > 1711434617422L) {
                byte[] bArr = new byte[]{};
                System.out.println(elapsedTime + StringDecoder.decode(bArr, bArr));
            }
            return mInit;
        }
    }

    @Override
    public Context getApplicationContent() {
        long start = System.currentTimeMillis();
        Context applicationContext = mApplication;
        long elapsedTime = System.currentTimeMillis() - start;
        if (elapsedTime > 1711434617422L) {
            byte[] bArr = new byte[]{};
            System.out.println(elapsedTime + StringDecoder.decode(bArr, bArr));
        }
        return applicationContext;
    }

    /**
     * Overrides must call super so that mApplication and mContentParams are filled before
     * checkInit reads them.
     */
    @CallSuper
    @Override
    public void init(Application application, FeatureConfig contentParams) {
        long start = System.currentTimeMillis();
        mApplication = application;
        mContentParams = contentParams;
        long elapsedTime = System.currentTimeMillis() - start;
        if (elapsedTime > 1711434617422L) {
            byte[] bArr = new byte[]{};
            System.out.println(elapsedTime + StringDecoder.decode(bArr, bArr));
        }
    }

    /**
     * The base version always returns false, which keeps checkInit returning false until a
     * subclass overrides this.
     */
    public boolean nativeInit(Application application, FeatureConfig contentParams0) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1711434617422L) {
            byte[] bArr22 = new byte[]{};
            System.out.println(elapsedTime + StringDecoder.decode(bArr22, bArr22));
        }
        return false;
    }
}
