/*
 * Adapts a BaiduContentItem to the ContentInfo and MultiItemEntity interfaces so it can sit in a
 * list with several item types. Every content getter and the impression callback pass straight
 * through to the wrapped item. onClick also reports the click to Sensors analytics. Only
 * getItemType does its own work: it reads the Baidu CPU data's type, video URL and image lists to
 * choose one of three layout constants.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

/**
 * List item that delegates to a Baidu content item.
 */
public class AdItemWrapper implements MultiItemEntity, ContentInfo {

    /**
     * Item types returned by getItemType; the multi-image value 0 is also the fallback when no
     * other case matches.
     */
    public static final int TYPE_MULTI_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_SINGLE_IMAGE = 2;

    /**
     * The only source of content data; set once in the constructor and never replaced.
     */
    private final BaiduContentItem delegate;

    public AdItemWrapper(BaiduContentItem delegate) {
        this.delegate = delegate;
    }

    @Override
    public List<String> getTags() {
        return delegate.getTags();
    }

    @Override
    public String getAppPackageName() {
        return delegate.getAppPackageName();
    }

    @Override
    public String getAppPermissionUrl() {
        return delegate.getAppPermissionUrl();
    }

    @Override
    public String getAppPrivacyUrl() {
        return delegate.getAppPrivacyUrl();
    }

    @Override
    public String getAppPublisher() {
        return delegate.getAppPublisher();
    }

    @Override
    public String getAppVersion() {
        return delegate.getAppVersion();
    }

    @Override
    public String getAuthor() {
        return delegate.getAuthor();
    }

    @Override
    public int getCommentCount() {
        return delegate.getCommentCount();
    }

    /**
     * Item type from the content type and the number of images.
     *
     * @return Item type
     */
    @Override
    public int getItemType() {
        // getCpuData() and its getType() must be non-null here, since both are dereferenced
        // without checks.
        IBasicCPUData cpuAdData = delegate.getCpuData();
        String type = cpuAdData.getType();
        List<String> imageUrls = cpuAdData.getImageUrls();
        List<String> smallImageUrls = cpuAdData.getSmallImageUrls();
        int style;
        // An item is a video if its type matches the first decoded string, or if it matches the
        // second one and also has a non-empty video URL; TextUtils.isEmpty treats a null URL as
        // empty.
        if (type.equals(StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                )) || (type.equals(StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                )) && !TextUtils.isEmpty(cpuAdData.getVUrl()))) {
            style = TYPE_VIDEO;
        } else if ((smallImageUrls != null && smallImageUrls.size() >= 3) || (imageUrls != null && imageUrls.size() >= 3)) {
            // Three or more entries in either URL list select multi-image; a null list is skipped
            // rather than counted.
            style = TYPE_MULTI_IMAGE;
        } else if ((smallImageUrls != null && smallImageUrls.size() == 1) || (imageUrls != null && imageUrls.size() == 1)) {
            // Exactly one entry selects single-image, but only after the three-or-more check
            // fails, so small=1 with images=4 still yields multi-image.
            style = TYPE_SINGLE_IMAGE;
        } else {
            // Other cases, such as two entries in each list or both lists null or empty, fall back
            // to multi-image.
            style = TYPE_MULTI_IMAGE;
        }
        return style;
    }

    @Override
    public String getLabel() {
        return delegate.getLabel();
    }

    @Override
    public String getTitle() {
        return delegate.getTitle();
    }

    @Override
    public ContentType getType() {
        return delegate.getType();
    }

    @Override
    public String getUpdateTime() {
        return delegate.getUpdateTime();
    }

    @Override
    public int getVideoDuration() {
        return delegate.getVideoDuration();
    }

    public BaiduContentItem getDelegate() {
        return delegate;
    }

    @Override
    public boolean isValid() {
        return delegate.isValid();
    }

    @Override
    public String getDescription() {
        return delegate.getDescription();
    }

    @Override
    public int getDownloadCount() {
        return delegate.getDownloadCount();
    }

    @Override
    public long getFileSize() {
        return delegate.getFileSize();
    }

    @Override
    public List<String> getImageUrls() {
        return delegate.getImageUrls();
    }

    @Override
    public String getDetailUrl() {
        return delegate.getDetailUrl();
    }

    @Override
    public String getLinkUrl() {
        return delegate.getLinkUrl();
    }

    @Override
    public String getSourceName() {
        return delegate.getSourceName();
    }

    @Override
    public InfoType getInfoType() {
        return delegate.getInfoType();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The delegate handles the click first, and the click is then reported through
        // trackViewOnClick.
        delegate.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onImpression(View view) {
        delegate.onImpression(view);
    }

}
