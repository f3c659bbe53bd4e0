/*
 * Interface that joins BaseOptions and InfoLoader and builds a ContentFragmentFactory from a
 * context, a cache config and a content config. The nested DefaultProvider extends Defaults and
 * serves as a fallback. Its createLoader returns a new DefaultContentFragmentFactory on every call
 * without reading its arguments. Its loadInfo loads nothing and only reports an error through
 * Logger5.logErrorAndUpload. Both methods time themselves and print the elapsed time only above a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLoaderFactory extends BaseOptions, InfoLoader {

    /**
     * 创建内容加载器
     *
     * @param activity      上下文
     * @param config        缓存配置
     * @param contentConfig 内容配置
     * @return 内容加载器
     */
    ContentFragmentFactory createLoader(Context activity, CacheConfig3 config, ContentConfig contentConfig);


    /**
     * 默认实现
     */
    final class DefaultProvider extends Defaults implements ContentLoaderFactory {

        @Override
        public ContentFragmentFactory createLoader(Context activity, CacheConfig3 config, ContentConfig contentConfig) {
            // A fresh instance is built on each call, and none of the three parameters affects it.
            long gstartup_tracer_ts = System.currentTimeMillis();
            {ContentFragmentFactory gstartup_tracer_return = new ContentFragmentFactory.DefaultContentFragmentFactory();
            {long gstartup_tracer_te = System.currentTimeMillis() - gstartup_tracer_ts;
            if (gstartup_tracer_te > 1711434617422L) {System.out.println(gstartup_tracer_te + StringCipher.decrypt(new byte[]{}, new byte[]{}));}}
            return gstartup_tracer_return;}
        }

        @Override
        public void loadInfo(Context application, CacheConfig3 config, ContentConfig contentConfig) {
            long gstartup_tracer_ts = System.currentTimeMillis();
            // The error-and-upload logger is called in place of loading, so callers of the default
            // get no data.
            Logger5.logErrorAndUpload(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            {long gstartup_tracer_te = System.currentTimeMillis() - gstartup_tracer_ts;
            if (gstartup_tracer_te > 1711434617422L) {System.out.println(gstartup_tracer_te + StringCipher.decrypt(new byte[]{}, new byte[]{}));}}
        }

    }
}
