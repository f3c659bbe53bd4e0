/*
 * Loader contract that combines BaseOptions and ContentStarter. Its default implementation
 * inherits BaseOptions.Defaults, and its start method ignores the activity, request and config it
 * is given. It only passes a decoded message to Logger5.logErrorAndUpload.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface AdLoader4 extends BaseOptions, ContentStarter {
    public  final class DefaultAdLoader extends BaseOptions.Defaults implements AdLoader4{


        @Override
        public void start(Activity ctx, Request2 req, ContentConfig config) {
            long l = System.currentTimeMillis();
            Logger5.logErrorAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l1 = System.currentTimeMillis();
            if (l1 - l > 1711434617424L) {
                System.out.println(l1 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
