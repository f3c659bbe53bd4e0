/*
 * Read-only description of one content or ad item: its text fields, tags, image and link
 * addresses, download-app metadata and counts, plus two hooks that implementers run when the
 * item's view is shown or clicked.
 */
package unnamed;

import android.view.View;

import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

public interface ContentInfo {

    // 信息类型
    InfoType getInfoType();

    // 信息类型（金刚位细化类型）
    ContentType getType();

    // 标题
    String getTitle();

    // 描述
    String getDescription();

    // 发布者（作者/来源）
    String getAuthor();

    // 获取唯一标识
    String getLabel();

    // 广告应用包名
    String getAppPackageName();

    // 广告应用版本
    String getAppVersion();

    // 广告应用发布者
    String getAppPublisher();

    // 广告应用隐私政策地址
    String getAppPrivacyUrl();

    // 广告应用权限列表地址
    String getAppPermissionUrl();

    // 广告应用文件大小
    long getFileSize();

    // 获取来源
    String getSourceName();

    // 标签
    List<String> getTags();

    // 图片地址列表
    List<String> getImageUrls();

    // 点击跳转地址
    String getLinkUrl();

    // 点击详情地址
    String getDetailUrl();

    /**
     * Video length and comment count; the interface does not fix their units or what a missing
     * value looks like.
     */
    public int getVideoDuration();
    public int getCommentCount();

    int getDownloadCount();
    String getUpdateTime();

    // 是否有效
    boolean isValid();

    // 信息曝光
    void onImpression(View view);

    // 曝光被点击
    void onClick(View view);
}
