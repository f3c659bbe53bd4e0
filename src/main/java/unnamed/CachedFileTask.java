package unnamed;

import java.io.File;

/**
 * 缓存文件任务
 */
public abstract class CachedFileTask {

    public UpdateInfo loader;

    public File file;

    /**
     * 执行任务
     *
     * @throws Exception Exception
     */
    public abstract void process() throws Exception;

    /**
     * 校验文件
     *
     * @return 值为真时，文件可用，值为假时，文件不可用
     * @throws Exception Exception
     */
    public abstract boolean verify() throws Exception;

    /**
     * 是否可用
     *
     * @return true 可用，反之不可用
     */
    public final boolean isAvailable() {

        if (file == null || !file.exists()) {
            return false;
        }

        boolean presentOk = false;

        try {
            presentOk = verify();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return presentOk;
    }

    /**
     * 设置任务参数
     *
     * @param loader    更新信息
     * @param file      file
     */
    public final void setup(UpdateInfo loader, File file) {

        this.loader = loader;
        this.file = file;
    }
}
