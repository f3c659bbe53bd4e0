/*
 * Declares a content loader that combines BaseOptions, InfoLoader and ContentLauncher with a
 * readiness check, plus a fallback implementation. DefaultContentLoader reports that it is never
 * ready. When asked to load info or to launch, it only logs an error through Logger5 and otherwise
 * does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 内容加载器
 *
 * @see DefaultContentLoader
 *
 **/
public interface ContentLoader2 extends BaseOptions, InfoLoader, ContentLauncher {

    /**
     * 加载器是否就绪？
     *
     * @return 是否就绪
     */
    boolean isReady();

    /**
     * 默认的加载器
     *
     **/
    final class DefaultContentLoader extends BaseOptions.Defaults
            implements ContentLoader2 {
        @Override
        public boolean isReady() {
            // Always returns false, so a caller that checks readiness never treats the default
            // loader as usable.
            long startTime = System.currentTimeMillis();

            long methodDuration = System.currentTimeMillis() - startTime;
            if (methodDuration > 1711434617423L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }

        @Override
        public void loadInfo(Context context, CacheConfig3 config, ContentConfig data) {
            long startTime = System.currentTimeMillis();

            // Reports the call as an error through logErrorAndUpload; context, config and data are
            // ignored and nothing is loaded.
            Logger5.logErrorAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}));

            long methodDuration = System.currentTimeMillis() - startTime;
            if (methodDuration > 1711434617423L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void launch(Activity activity, CacheConfig config, ContentConfig data) {
            long startTime = System.currentTimeMillis();

            // Same as loadInfo: the activity, config and data are ignored, nothing is launched,
            // and the only effect is the error log.
            Logger5.logErrorAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}));

            long methodDuration = System.currentTimeMillis() - startTime;
            if (methodDuration > 1711434617423L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
