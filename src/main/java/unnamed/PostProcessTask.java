/*
 * Runnable that applies the display task's BitmapProcessor to a loaded bitmap before display. It
 * logs the task URL, processes the bitmap, wraps the result in a BitmapDisplayTask tagged
 * LoadedFrom.MEMORY_CACHE, and hands it to ImageLoadEngine.runTask with the stored handler.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

/**
 * PostProcessTask
 * 调用{@link BitmapProcessor}处理图片的任务
 * Description: 对图片做后处理，再交给显示任务
 */
public final class PostProcessTask implements Runnable {

    /**
     * 后处理日志标签
     */
    private static final String POST_PROCESS_LOG = "PostProcess image before displaying [%s]";

    private final Bitmap bitmap;
    private final Handler handler;
    /**
     * Passed both to the BitmapDisplayTask and to runTask, so both steps use the same engine.
     */
    private final ImageLoadEngine loadingInfo;
    private final DownloadTaskHolder displayTask;

    /**
     * 构造方法
     *
     * @param loadingInfo 图片加载引擎信息
     * @param bitmap      待处理的位图
     * @param displayTask 下载任务持有者
     * @param handler     用于执行显示任务的Handler
     */
    public PostProcessTask(ImageLoadEngine loadingInfo, Bitmap bitmap, DownloadTaskHolder displayTask, Handler handler) {
        this.loadingInfo = loadingInfo;
        this.bitmap = bitmap;
        this.displayTask = displayTask;
        this.handler = handler;
    }

    @Override
    public void run() {
        // 使用AdLogger2记录后处理日志
        AdLogger2.logDebug(POST_PROCESS_LOG, displayTask.taskUrl);

        // 获取后处理器并处理位图
        BitmapProcessor processor = displayTask.taskRecord.getPostProcessor();
        // Only the processed bitmap moves on; the original is not given to the display task.
        Bitmap processedBitmap = processor.process(bitmap);

        // 创建显示处理后位图的任务
        BitmapDisplayTask displayBitmapTask = new BitmapDisplayTask(processedBitmap, displayTask, loadingInfo, LoadedFrom.MEMORY_CACHE);

        // 执行显示任务
        ImageLoadEngine.runTask(displayBitmapTask, handler, loadingInfo);
    }
}
