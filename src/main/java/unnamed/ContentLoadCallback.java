package unnamed;

import java.util.List;

/**
 * 内容资讯流的回调监听。
 *
 */
public interface ContentLoadCallback {

    /**
     * 成功的返回
     *
     */
    void onLoadedContent(String slotId, List<ContentInfo> contentInfoList);

    /**
     * 失败的返回
     *
     */
    void onLoadedContentError(String slotId);

}
