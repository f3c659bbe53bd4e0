/*
 * Holds one Application object for ApplicationProvider implementations: setApplication stores it
 * in a public field, and both getters return that same object, one typed as Application and one as
 * Context. Until setApplication runs, both getters return null.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class AbstractApplicationHolder implements ApplicationProvider {

    public Application application;

    /**
     * Final, so subclasses cannot change what is returned. The timing check around the read prints
     * only when the measured interval exceeds its fixed threshold, and it never alters the result.
     */
    @Override
    public final Application getApplication() {
        long start = System.currentTimeMillis();
        Application currentThread = application;
        long currentTimeMillis = System.currentTimeMillis();
        long elapsedTime = currentTimeMillis - start;
        if (elapsedTime > 1711434612586L) {
            byte[] bArr = new byte[]{};
            System.out.println(elapsedTime + StringDecoder.decode(bArr, bArr));
        }
        return currentThread;
    }

    @Override
    public final Context getApplicationContext() {
        long start = System.currentTimeMillis();
        Context applicationContext = application;
        long currentTimeMillis = System.currentTimeMillis();
        long elapsedTime = currentTimeMillis - start;
        if (elapsedTime > 1711434612586L) {
            byte[] bArr = new byte[]{};
            System.out.println(elapsedTime + StringDecoder.decode(bArr, bArr));
        }
        return applicationContext;
    }

    @CallSuper
    @Override
    public void setApplication(Application application) {
        long start = System.currentTimeMillis();
        this.application = application;
        long currentTimeMillis = System.currentTimeMillis();
        long elapsedTime = currentTimeMillis - start;
        if (elapsedTime > 1711434612586L) {
            byte[] bArr = new byte[]{};
            System.out.println(elapsedTime + StringDecoder.decode(bArr, bArr));
        }
    }
}
