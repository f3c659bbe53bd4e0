/*
 * Copies an input stream to an output stream in fixed-size chunks, reporting cumulative progress
 * to an optional listener. It also drains and closes input streams, and closes resources while
 * swallowing exceptions. copyStreamWithBuffer estimates the total from available() and calls
 * shouldAbortCopy before the first read and after each write. It stops early only when the
 * listener refuses while less than MIN_PERCENT is done. Neither copy method closes its streams.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 流操作工具类：带进度回调的流复制、排空输入流以及安静关闭。
 */
public final class StreamUtils {
    private StreamUtils() {}
    public static final int DEFAULT_BUFFER_SIZE = 32 * 1024;
    public static final int DEFAULT_AVAILABLE_BYTES = 500 * 1024;
    /**
     * 最小百分比阈值：监听器要求停止时，已复制比例低于此值则中止复制
     */
    public static final int MIN_PERCENT = 75;

    /**
     * 进度监听器接口，用于监控流传输过程
     */
    public interface ProgressListener {
        /**
         * 当复制字节后调用的回调方法
         *
         * @param copiedBytes 已复制的字节数
         * @param totalBytes 总字节数
         * @return 若返回false且已复制比例低于MIN_PERCENT，则中止当前复制操作
         */
        boolean onBytesCopied(int copiedBytes, int totalBytes);
    }

    /**
     * 从输入流复制字节到输出流，使用默认缓冲区大小（32KB）
     * <p>该方法不会在复制完成后自动关闭流，需调用者自行管理流资源</p>
     *
     * @param is 输入流，用于读取字节
     * @param os 输出流，用于写入字节
     * @param listener 进度监听器，可为null
     * @return 复制是否成功，若被中途取消则返回false
     * @throws IOException 如果读写过程中发生IO异常
     */
    public static boolean copyStream(InputStream is, OutputStream os, ProgressListener listener)
            throws IOException {
        return copyStreamWithBuffer(is, os, listener, DEFAULT_BUFFER_SIZE);
    }

    /**
     * 从输入流复制字节到输出流，支持自定义缓冲区大小
     * <p>该方法不会在复制完成后自动关闭流，需调用者自行管理流资源</p>
     *
     * @param is 输入流，用于读取字节
     * @param os 输出流，用于写入字节
     * @param listener 进度监听器，可为null
     * @param bufferSize 缓冲区大小（字节）
     * @return 复制是否成功，若被中途取消则返回false
     * @throws IOException 如果读写过程中发生IO异常
     */
    public static boolean copyStreamWithBuffer(InputStream is, OutputStream os, ProgressListener listener, 
                                             int bufferSize) throws IOException {
        // available() is only an estimate, so bytesRead can pass totalBytes and the percentage can
        // exceed 100. A non-positive estimate is replaced by DEFAULT_AVAILABLE_BYTES (512000).
        int totalBytes = is.available();
        if (totalBytes <= 0) {
            totalBytes = DEFAULT_AVAILABLE_BYTES;
        }

        byte[] buffer = new byte[bufferSize];
        int bytesRead = 0;

        // 判断初始进度是否有效
        if (shouldAbortCopy(listener, bytesRead, totalBytes)) {
            // A listener refusing at 0 bytes always aborts, since 0 percent is below MIN_PERCENT,
            // and nothing has been read or written yet.
            return false;
        }

        int n;
        while ((n = is.read(buffer, 0, bufferSize)) != -1) {
            os.write(buffer, 0, n);
            bytesRead += n;
            
            // 判断进度是否有效
            if (shouldAbortCopy(listener, bytesRead, totalBytes)) {
                // An abort returns false without flushing os, so bytes already written may still
                // sit in its buffer.
                return false;
            }
        }

        os.flush();
        return true;
    }
    
    /**
     * 判断是否应该中止复制操作：监听器返回false且已复制比例低于MIN_PERCENT时中止
     * 
     * @param listener 进度监听器
     * @param currentBytes 当前已处理的字节数
     * @param totalBytes 总字节数
     * @return 如果应该中止返回true，否则返回false
     */
    private static boolean shouldAbortCopy(ProgressListener listener, int currentBytes, int totalBytes) {
        if (listener == null) {
            return false;
        }
        
        boolean shouldContinue = listener.onBytesCopied(currentBytes, totalBytes);
        if (!shouldContinue) {
            // Truncating integer percentage. Example: 70000 of 100000 bytes gives 70, so a refusal
            // aborts. 80000 gives 80, so the refusal is ignored and the copy runs to the end and
            // returns true.
            return currentBytes * 100 / totalBytes < MIN_PERCENT;
        }
        
        return false;
    }

    /**
     * 完全排空输入流，释放资源
     * <p>该方法会读取并丢弃流中的所有数据，然后关闭流</p>
     *
     * @param is 要排空的输入流
     */
    public static void drain(InputStream is) {
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        try {
            while (true) {
                int n = is.read(buffer, 0, buffer.length);
                if (n == -1) {
                    break;
                }
            }
        } catch (IOException ignore) {
        } finally {
            // Closes the stream even when a read throws; an IOException from reading is dropped.
            closeQuietly(is);
        }
    }

    /**
     * 安静地关闭可关闭对象，忽略所有异常
     *
     * @param closeable 要关闭的可关闭对象，可为null
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                // Catches Exception, not only IOException, so runtime failures from close are
                // swallowed too.
                closeable.close();
            } catch (Exception ignore) {
            }
        }
    }
}
