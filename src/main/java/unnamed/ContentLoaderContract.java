package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 内容加载服务的契约接口。
 * 该接口定义了内容加载的基本操作，并提供了默认实现。
 */
public interface ContentLoaderContract extends BaseOptions, ContentStarter {

    /**
     * 检查内容加载服务是否可用。
     *
     * @return 如果服务可用则返回 true，否则返回 false。
     */
    boolean isAvailable();

    /**
     * 默认的内容加载服务实现类。
     * 该类提供了内容加载的默认行为。
     */
    final class DefaultContentLoader extends BaseOptions.Defaults implements ContentLoaderContract {

        /**
         * 启动内容加载过程。
         * 默认实现只记录一条日志，不做实际加载。
         *
         * @param activity 当前的 Activity。
         * @param request  加载请求对象。
         * @param config   内容加载的配置信息。
         */
        @Override
        public void start(Activity activity, Request2 request, ContentConfig config) {
            long startTime = System.currentTimeMillis();
            Logger5.logErrorAndUpload(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434617423L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 检查内容加载服务是否可用。
         * 该方法总是返回 false，表示默认的内容加载服务不可用。
         *
         * @return 总是返回 false。
         */
        @Override
        public boolean isAvailable() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434617423L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

}
