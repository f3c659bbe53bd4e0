package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 打印输出的代理回调
 *
 */
public class LogPrinter implements CodeMessageCallback {

    //打印输出的代理回调
    @NonNull
    private final LogSink delegate;

    /**
     * 创建一个打印输出的回调
     */
    public LogPrinter() {
        //获取一个logger抽象工厂
        LoggerFactory loggerFactory = LoggerFactory.getInstance();
        //创建当前默认的日志打印输出回调，用于打印输出日志
        delegate = loggerFactory.createSink();
    }

    /**
     * 创建一个自定义的打印输出的回调
     *
     * @param callback 被代理的打印输出回调
     */
    public LogPrinter(@NonNull LogSink callback) {
        //由传入的回调创建代理
        delegate = LoggerProvider.create(callback);
    }

    /**
     * 将结果转交给代理回调
     *
     * @param code    结果码
     * @param message 结果信息
     * @param path    结果路径
     */

    @Override
    public void onResult(int code, @Nullable String message, @NonNull String path) {
        delegate.onResult(code, message, path);
    }

    /**
     * 处理错误，始终返回true
     *
     * @param code    错误码
     * @param message 错误信息
     * @return true
     */

    @Override
    public boolean handleError(int code, @Nullable String message) {
        return true;
    }
}
