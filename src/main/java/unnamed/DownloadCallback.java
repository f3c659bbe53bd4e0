/*
 * Contract through which a download reports per-ad-tag percentage progress and decides whether a
 * given download model may proceed.
 */
package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;

public interface DownloadCallback {

    int onProgress(String adTag,int percent);

    boolean isDownloadable(FileDownloadModel model);

}
