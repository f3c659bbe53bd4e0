/*
 * Supplies Baidu info content to the host as a ContentFragmentFactory of type INFO_BAIDU, using
 * the context, CacheConfig3 and ContentConfig given at construction. createFragment wraps the
 * config and a caller tag in a BaiduInfoFragment, starts its loading and sends a report.
 * loadContent runs a ContentLoader for a tag and sends a report. onDestroy drops the context, so
 * both loading methods are meant to be called before it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.AppActivity;
import com.talratra.guang.content.baidu.BaiduInfoFragment;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.Map;

public final class BaiduContentProvider implements ContentFragmentFactory {

    /**
     * Passed to the fragment's loadInfo and into each ContentRequestConfig, and its isCacheEnabled
     * flag decides the lock-screen setting in createFragment.
     */
    private final CacheConfig3 listener;
    private final ContentConfig config;
    /**
     * Not final because onDestroy sets it to null, so a loadContent call after that hands
     * ContentLoader a null context.
     */
    private Context context;
    private Map<String, ContentLoader> loaderMap;

    public BaiduContentProvider(Context context, CacheConfig3 listener, ContentConfig config) {
        this.context = context;
        this.config = config;
        this.listener = listener;
    }

    @Override
    public ContentType getType() {
        long start = System.currentTimeMillis();

        ContentType contentType = ContentType.INFO_BAIDU;


        long offset = System.currentTimeMillis() - start;
        if (offset > 1711434617449L) {
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentType;

    }

    @Override
    public Fragment createFragment(String tag) {
        long start = System.currentTimeMillis();

        BaiduInfoFragment fragment = new BaiduInfoFragment();
        // The arguments hold the config as a Serializable and the tag as a string, and they are
        // attached before loadInfo runs.
        Bundle args = new Bundle();
        args.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), config);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
        fragment.setArguments(args);
        fragment.loadInfo(listener);
        AdReportHub.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withContentConfig(config)
                .send();
        // canLpShowWhenLocked is called on the AppActivity class, so enabling it affects more than
        // this one fragment, and this class never sets it back to false.
        if (listener.isCacheEnabled()) {
            AppActivity.canLpShowWhenLocked(true);
        }

        long offset = System.currentTimeMillis() - start;
        if (offset > 1711434617449L) {
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fragment;

    }

    @Override
    public void loadContent(String tag, ContentLoadCallback callback) {
        long start = System.currentTimeMillis();

        Logger5.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        // TextUtils.isEmpty is true for both null and "". In that case an error is logged and the
        // method returns without calling the callback or sending a report.
        if (TextUtils.isEmpty(tag)) {
            Logger5.writeError(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long offset = System.currentTimeMillis() - start;
            if (offset > 1711434617449L) {
                System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A new request and loader are built on each call and are not kept in any field.
        ContentRequestConfig request = new ContentRequestConfig(listener, config, tag);
        ContentLoader loader = new ContentLoader(context, request, callback);
        loader.load();
        AdReportHub.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).withContentConfig(config).send();

        long offset = System.currentTimeMillis() - start;
        if (offset > 1711434617449L) {
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    @Override
    public void onDestroy() {
        long start = System.currentTimeMillis();

        if (loaderMap != null) {
            loaderMap.clear();
            loaderMap = null;
        }
        context = null;

        long offset = System.currentTimeMillis() - start;
        if (offset > 1711434617449L) {
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
