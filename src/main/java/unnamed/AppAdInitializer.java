/*
 * Supplies the ad SDK provider answers for the app: the two numeric queries return -1, the name
 * query is answered from the registered user info, and initialization reports failure through the
 * callback. setApplication only defers to the holder superclass. UserApi2 must be registered in
 * ComponentRegistry before getSdkName is called, since the looked-up object is dereferenced
 * directly.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.base.beans.UserInfo;

public class AppAdInitializer extends AbstractApplicationHolder implements AdSdkProvider {
    @Override
    public int getSdkType(Context context) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1711434612416L)


            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Returns -1 for any context; getSdkVersion does the same.
        return -1;
    }

    @Override
    public int getSdkVersion(Context context) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1711434612416L)


            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return -1;
    }

    @Override
    public String getSdkName() {
        long start = System.currentTimeMillis();
        // Reads the current city from the user info; with no user info the method returns null, so
        // callers must handle null.
        UserInfo userInfo = ComponentRegistry.get(UserApi2.class).getUserInfo();
        if (userInfo != null) {
            String result = userInfo.getCurrentCity();
            long end = System.currentTimeMillis();
        if (end - start > 1711434612416L)


            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return result;
        }

        long end = System.currentTimeMillis();
        if (end - start > 1711434612416L)


            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return null;
    }

    @Override
    public void setApplication(Application application) {
        long start = System.currentTimeMillis();
        super.setApplication(application);
        long end = System.currentTimeMillis();
        if (end - start > 1711434612416L)


            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public void initSdk(Context context, Callback2<Boolean> callback) {
        long start = System.currentTimeMillis();
        if (callback != null) {
            // onError is called unconditionally for a non-null callback and nothing else happens,
            // so a caller waiting for success never gets it; a null callback makes the whole call
            // a no-op.
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end = System.currentTimeMillis();
        if (end - start > 1711434612416L)


            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }
}
