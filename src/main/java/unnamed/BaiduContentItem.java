/*
 * Wraps one Baidu IBasicCPUData item as a ContentInfo, forwarding most getters to a differently
 * named field of the data, such as getTags to its image URLs. Every method times its own work in
 * milliseconds and prints the elapsed time with a string from BaiduPIConstantsKT.decode when it
 * passes a fixed threshold. getInfoType classifies the item by its type string, and getDescription
 * depends on that result. Clicks and impressions send AdReportHub events that carry whatever
 * ContentConfig setConfig stored, or null if it was never called.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.List;

public final class BaiduContentItem implements ContentInfo {
    /**
     * Marked non-null by the constructor, read by every getter and never replaced.
     */
    private final IBasicCPUData cpuData;
    /**
     * Null until setConfig is called. Only onClick and onImpression read it.
     */
    private ContentConfig config;

    public BaiduContentItem(@NonNull IBasicCPUData cpuData) {
        this.cpuData = cpuData;
    }

    @Override
    public List<String> getTags() {
        // The two currentTimeMillis readings bracket the SDK call, and their difference is
        // compared with the constant below. The same pattern repeats in every method of the class.
        long timeMillis = System.currentTimeMillis();
        // Tags come from the full-size image URL list, not from a tag field.
        List<String> imageUrls = cpuData.getImageUrls();
        long timeMillis1 = System.currentTimeMillis();
        // Output is printed only when the elapsed time exceeds the threshold. Either way the value
        // read above is returned unchanged.
        if (timeMillis1 - timeMillis > 1711434617448L) {
            System.out.println((timeMillis1 - timeMillis) + BaiduPIConstantsKT.decode(new byte[]{}, new byte[]{}));
        }

        return imageUrls;
    }

    @Override
    public String getAppPackageName() {
        long timeMillis = System.currentTimeMillis();
        // Passed through unchanged, as are the other app metadata fields that follow.
        String appPackageName = cpuData.getAppPackageName();
        long timeMillis1 = System.currentTimeMillis();
        if (timeMillis1 - timeMillis > 1711434617448L) {
            System.out.println((timeMillis1 - timeMillis) + BaiduPIConstantsKT.decode(new byte[]{}, new byte[]{}));
        }

        return appPackageName;
    }

    @Override
    public String getAppPermissionUrl() {
        long timeMillis = System.currentTimeMillis();
        String appPermissionUrl = cpuData.getAppPermissionUrl();
        long timeMillis1 = System.currentTimeMillis();
        if (timeMillis1 - timeMillis > 1711434617448L) {
            System.out.println((timeMillis1 - timeMillis) + BaiduPIConstantsKT.decode(new byte[]{}, new byte[]{}));
        }

        return appPermissionUrl;
    }

    @Override
    public String getAppPrivacyUrl() {
        long timeMillis = System.currentTimeMillis();
        String appPrivacyUrl = cpuData.getAppPrivacyUrl();
        long timeMillis1 = System.currentTimeMillis();
        if (timeMillis1 - timeMillis > 1711434617448L) {
            System.out.println((timeMillis1 - timeMillis) + BaiduPIConstantsKT.decode(new byte[]{}, new byte[]{}));
        }

        return appPrivacyUrl;
    }

    @Override
    public String getAppPublisher() {
        long timeMillis = System.currentTimeMillis();
        String appPublisher = cpuData.getAppPublisher();
        long timeMillis1 = System.currentTimeMillis();
        if (timeMillis1 - timeMillis > 1711434617448L) {
            System.out.println((timeMillis1 - timeMillis) + BaiduPIConstantsKT.decode(new byte[]{}, new byte[]{}));
        }

        return appPublisher;
    }

    @Override
    public String getAppVersion() {
        long timeMillis = System.currentTimeMillis();
        String appVersion = cpuData.getAppVersion();
        long timeMillis1 = System.currentTimeMillis();
        if (timeMillis1 - timeMillis > 1711434617448L) {
            System.out.println((timeMillis1 - timeMillis) + BaiduPIConstantsKT.decode(new byte[]{}, new byte[]{}));
        }

        return appVersion;
    }

    @Override
    public String getAuthor() {
        long timeMillis = System.currentTimeMillis();
        // Author is read directly from the data.
        String author = cpuData.getAuthor();
        long timeMillis1 = System.currentTimeMillis();
        if (timeMillis1 - timeMillis > 1711434617448L) {
            System.out.println((timeMillis1 - timeMillis) + BaiduPIConstantsKT.decode(new byte[]{}, new byte[]{}));
        }

        return author;
    }

    @Override
    public int getCommentCount() {
        long timeMillis = System.currentTimeMillis();
        // Comment count is read from getCommentCounts.
        int commentCounts = cpuData.getCommentCounts();
        long timeMillis1 = System.currentTimeMillis();
        if (timeMillis1 - timeMillis > 1711434617448L) {
            System.out.println((timeMillis1 - timeMillis) + BaiduPIConstantsKT.decode(new byte[]{}, new byte[]{}));
        }

        return commentCounts;
    }

    @Override
    public String getLabel() {
        long timeMillis = System.currentTimeMillis();
        // Label is passed through from the data.
        String label = cpuData.getLabel();
        long timeMillis1 = System.currentTimeMillis();
        if (timeMillis1 - timeMillis > 1711434617448L) {
            System.out.println((timeMillis1 - timeMillis) + BaiduPIConstantsKT.decode(new byte[]{}, new byte[]{}));
        }

        return label;
    }

    @Override
    public String getTitle() {
        long timeMillis = System.currentTimeMillis();
        // Title is passed through from the data.
        String title = cpuData.getTitle();
        long timeMillis1 = System.currentTimeMillis();
        if (timeMillis1 - timeMillis > 1711434617448L) {
            System.out.println((timeMillis1 - timeMillis) + BaiduPIConstantsKT.decode(new byte[]{}, new byte[]{}));
        }

        return title;
    }

    @Override
    public ContentType getType() {
        long timeMillis = System.currentTimeMillis();
        // Fixed as INFO_BAIDU regardless of the data, so every instance of this class reports the
        // same content type.
        ContentType contentType = ContentType.INFO_BAIDU;
        long timeMillis1 = System.currentTimeMillis();
        if (timeMillis1 - timeMillis > 1711434617448L) {
            System.out.println((timeMillis1 - timeMillis) + BaiduPIConstantsKT.decode(new byte[]{}, new byte[]{}));
        }

        return contentType;
    }

    @Override
    public String getUpdateTime() {
        long timeMillis = System.currentTimeMillis();
        // Update time is returned as the SDK's string, with no parsing.
        String updateTime = cpuData.getUpdateTime();
        long timeMillis1 = System.currentTimeMillis();
        if (timeMillis1 - timeMillis > 1711434617448L) {
            System.out.println((timeMillis1 - timeMillis) + BaiduPIConstantsKT.decode(new byte[]{}, new byte[]{}));
        }

        return updateTime;
    }

    @Override
    public int getVideoDuration() {
        long timeMillis = System.currentTimeMillis();
        // Video duration is read from getDuration.
        int duration = cpuData.getDuration();
        long timeMillis1 = System.currentTimeMillis();
        if (timeMillis1 - timeMillis > 1711434617448L) {
            System.out.println((timeMillis1 - timeMillis) + BaiduPIConstantsKT.decode(new byte[]{}, new byte[]{}));
        }

        return duration;
    }

    /**
     * Exposes the raw SDK object for calls this wrapper does not cover.
     */
    public IBasicCPUData getCpuData() {
        long timeMillis = System.currentTimeMillis();
        IBasicCPUData data = cpuData;
        long timeMillis1 = System.currentTimeMillis();
        if (timeMillis1 - timeMillis > 1711434617448L) {
            System.out.println((timeMillis1 - timeMillis) + BaiduPIConstantsKT.decode(new byte[]{}, new byte[]{}));
        }

        return data;
    }

    @Override
    public boolean isValid() {
        long timeMillis = System.currentTimeMillis();
        // Validity is the data's need-download-app flag, so an item that needs no app download
        // reports false.
        boolean needDownloadApp = cpuData.isNeedDownloadApp();
        long timeMillis1 = System.currentTimeMillis();
        if (timeMillis1 - timeMillis > 1711434617448L) {
            System.out.println((timeMillis1 - timeMillis) + BaiduPIConstantsKT.decode(new byte[]{}, new byte[]{}));
        }

        return needDownloadApp;
    }

    @Override
    public String getDescription() {
        long timeMillis = System.currentTimeMillis();
        // A brand name that is null or empty is replaced only when getInfoType returns Ad. Any
        // other type returns the brand name as it is, even if empty.
        String brandName = cpuData.getBrandName();
        if (TextUtils.isEmpty(brandName) && this.getInfoType() == InfoType.Ad) {
            // The Ad fallback name comes from BaiduPIConstantsKT.decode rather than from the data.
            String defaultName = BaiduPIConstantsKT.decode(new byte[]{}, new byte[]{});
            long timeMillis1 = System.currentTimeMillis();
            if (timeMillis1 - timeMillis > 1711434617448L) {
                System.out.println((timeMillis1 - timeMillis) + BaiduPIConstantsKT.decode(new byte[]{}, new byte[]{}));
            }

            return defaultName;
        } else {
            long timeMillis1 = System.currentTimeMillis();
            if (timeMillis1 - timeMillis > 1711434617448L) {
                System.out.println((timeMillis1 - timeMillis) + BaiduPIConstantsKT.decode(new byte[]{}, new byte[]{}));
            }

            return brandName;
        }
    }

    @Override
    public int getDownloadCount() {
        long timeMillis = System.currentTimeMillis();
        // Download count is read from the play-count field.
        int playCounts = cpuData.getPlayCounts();
        long timeMillis1 = System.currentTimeMillis();
        if (timeMillis1 - timeMillis > 1711434617448L) {
            System.out.println((timeMillis1 - timeMillis) + BaiduPIConstantsKT.decode(new byte[]{}, new byte[]{}));
        }

        return playCounts;
    }

    @Override
    public long getFileSize() {
        long timeMillis = System.currentTimeMillis();
        // The score is scaled by a million and rounded to the nearest whole number. For example, a
        // score of 4.5 gives 4500000, and 0.0000004 gives 0.
        long size = Math.round(cpuData.getScore() * 1000000.0);
        long timeMillis1 = System.currentTimeMillis();
        if (timeMillis1 - timeMillis > 1711434617448L) {
            System.out.println((timeMillis1 - timeMillis) + BaiduPIConstantsKT.decode(new byte[]{}, new byte[]{}));
        }

        return size;
    }

    /**
     * Stores the config that later click and impression reports carry as their payload.
     */
    public void setConfig(ContentConfig config) {
        long timeMillis = System.currentTimeMillis();
        this.config = config;
        long timeMillis1 = System.currentTimeMillis();
        if (timeMillis1 - timeMillis > 1711434617448L) {
            System.out.println((timeMillis1 - timeMillis) + BaiduPIConstantsKT.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<String> getImageUrls() {
        long timeMillis = System.currentTimeMillis();
        // Image URLs are the small-image list, while getTags returns the full image list.
        List<String> smallImageUrls = cpuData.getSmallImageUrls();
        long timeMillis1 = System.currentTimeMillis();
        if (timeMillis1 - timeMillis > 1711434617448L) {
            System.out.println((timeMillis1 - timeMillis) + BaiduPIConstantsKT.decode(new byte[]{}, new byte[]{}));
        }

        return smallImageUrls;
    }

    @Override
    public String getDetailUrl() {
        long timeMillis = System.currentTimeMillis();
        // The detail URL is the data's thumb URL.
        String thumbUrl = cpuData.getThumbUrl();
        long timeMillis1 = System.currentTimeMillis();
        if (timeMillis1 - timeMillis > 1711434617448L) {
            System.out.println((timeMillis1 - timeMillis) + BaiduPIConstantsKT.decode(new byte[]{}, new byte[]{}));
        }

        return thumbUrl;
    }

    @Override
    public String getLinkUrl() {
        long timeMillis = System.currentTimeMillis();
        // Prefixes a string from decode to getImage. String concatenation turns a null image into
        // the text "null".
        String linkUrl = BaiduPIConstantsKT.decode(new byte[]{}, new byte[]{}) + cpuData.getImage();
        long timeMillis1 = System.currentTimeMillis();
        if (timeMillis1 - timeMillis > 1711434617448L) {
            System.out.println((timeMillis1 - timeMillis) + BaiduPIConstantsKT.decode(new byte[]{}, new byte[]{}));
        }

        return linkUrl;
    }

    @Override
    public String getSourceName() {
        long timeMillis = System.currentTimeMillis();
        // Source name is the hot word field.
        String hotWord = cpuData.getHotWord();
        long timeMillis1 = System.currentTimeMillis();
        if (timeMillis1 - timeMillis > 1711434617448L) {
            System.out.println((timeMillis1 - timeMillis) + BaiduPIConstantsKT.decode(new byte[]{}, new byte[]{}));
        }

        return hotWord;
    }

    @Override
    public InfoType getInfoType() {
        long timeMillis = System.currentTimeMillis();
        // The type is compared case-insensitively with four decoded strings in fixed order,
        // mapping to Ad, INFO, IMAGE and VIDEO. The first match wins, and a null or unmatched type
        // gives UNKNOWN, since equalsIgnoreCase returns false for null.
        String type = cpuData.getType();
        if (BaiduPIConstantsKT.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            InfoType infoType = InfoType.Ad;
            long timeMillis1 = System.currentTimeMillis();
            if (timeMillis1 - timeMillis > 1711434617448L) {
                System.out.println((timeMillis1 - timeMillis) + BaiduPIConstantsKT.decode(new byte[]{}, new byte[]{}));
            }

            return infoType;
        } else if (BaiduPIConstantsKT.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            InfoType infoType = InfoType.INFO;
            long timeMillis1 = System.currentTimeMillis();
            if (timeMillis1 - timeMillis > 1711434617448L) {
                System.out.println((timeMillis1 - timeMillis) + BaiduPIConstantsKT.decode(new byte[]{}, new byte[]{}));
            }

            return infoType;
        } else if (BaiduPIConstantsKT.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            InfoType infoType = InfoType.IMAGE;
            long timeMillis1 = System.currentTimeMillis();
            if (timeMillis1 - timeMillis > 1711434617448L) {
                System.out.println((timeMillis1 - timeMillis) + BaiduPIConstantsKT.decode(new byte[]{}, new byte[]{}));
            }

            return infoType;
        } else if (BaiduPIConstantsKT.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            InfoType infoType = InfoType.VIDEO;
            long timeMillis1 = System.currentTimeMillis();
            if (timeMillis1 - timeMillis > 1711434617448L) {
                System.out.println((timeMillis1 - timeMillis) + BaiduPIConstantsKT.decode(new byte[]{}, new byte[]{}));
            }

            return infoType;
        } else {
            InfoType infoType = InfoType.UNKNOWN;
            long timeMillis1 = System.currentTimeMillis();
            if (timeMillis1 - timeMillis > 1711434617448L) {
                System.out.println((timeMillis1 - timeMillis) + BaiduPIConstantsKT.decode(new byte[]{}, new byte[]{}));
            }

            return infoType;
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        long timeMillis = System.currentTimeMillis();
        // Sends a click event carrying the current config, then hands the same config to
        // ActivityLifecycleTracker. Only after that does SensorsData record the click on the view.
        String eventName = BaiduPIConstantsKT.decode(new byte[]{}, new byte[]{});
        // The builder chain sends at once. A null config is passed along as it is.
        AdReportHub.newBuilder(eventName).withContentConfig(config).send();
        ActivityLifecycleTracker.setConfig(config);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long timeMillis1 = System.currentTimeMillis();
        if (timeMillis1 - timeMillis > 1711434617448L) {
            System.out.println((timeMillis1 - timeMillis) + BaiduPIConstantsKT.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onImpression(View view) {
        long timeMillis = System.currentTimeMillis();
        // Sends an impression event carrying the config. Unlike onClick, it neither stores the
        // config in ActivityLifecycleTracker nor calls SensorsData.
        String eventName = BaiduPIConstantsKT.decode(new byte[]{}, new byte[]{});
        AdReportHub.newBuilder(eventName).withContentConfig(config).send();
        long timeMillis1 = System.currentTimeMillis();
        if (timeMillis1 - timeMillis > 1711434617448L) {
            System.out.println((timeMillis1 - timeMillis) + BaiduPIConstantsKT.decode(new byte[]{}, new byte[]{}));
        }
    }
}
