// Stand-in for the Baidu Mobads SDK: one item of the content feed.
package com.baidu.mobads.sdk.api;

import java.util.List;

public interface IBasicCPUData {
    String getType();
    String getTitle();
    String getAuthor();
    String getLabel();
    String getUpdateTime();
    String getThumbUrl();
    String getImage();
    List<String> getImageUrls();
    List<String> getSmallImageUrls();
    String getVUrl();
    String getHotWord();
    String getBrandName();
    int getCommentCounts();
    int getPlayCounts();
    int getDuration();
    double getScore();
    boolean isNeedDownloadApp();
    String getAppPackageName();
    String getAppPermissionUrl();
    String getAppPrivacyUrl();
    String getAppPublisher();
    String getAppVersion();
}
