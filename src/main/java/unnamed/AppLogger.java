package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * AppLogger
 * 应用程序唯一接口的日志工具类
 * Description: 提供日志记录功能，包括不同级别的日志记录和日志处理工具的管理
 */
public final class AppLogger {
    // 私有构造函数，防止实例化
    private AppLogger() { }

    // 默认日志记录器
    @NonNull
    private static LogDelegate delegate = new DefaultLogger();

    /**
     * 记录一条 verbose 级别的日志
     *
     * @param message 要记录的消息
     * @param args    消息参数
     */
    public static void verbose(@NonNull String message, @Nullable Object... args) {
        delegate.verbose(message, args);
    }

    /**
     * 记录一条 debug 级别的日志
     *
     * @param message 要记录的消息
     * @param args    消息参数
     */
    public static void debug(@NonNull String message, @Nullable Object... args) {
        delegate.debug(message, args);
    }

    /**
     * 记录一条不带异常的日志
     *
     * @param message 要记录的消息
     * @param args    消息参数
     */
    public static void info(@NonNull String message, @Nullable Object... args) {
        delegate.log(null, message, args);
    }

    /**
     * 记录一条 warn 级别的日志
     *
     * @param message 要记录的消息
     * @param args    消息参数
     */
    public static void warn(@NonNull String message, @Nullable Object... args) {
        delegate.warn(message, args);
    }

    /**
     * 记录一条 error 级别的日志
     *
     * @param t       要记录的异常
     * @param message 要记录的消息
     * @param args    消息参数
     */
    public static void error(@Nullable Throwable t, @NonNull String message, @Nullable Object... args) {
        delegate.log(t, message, args);
    }

    /**
     * 记录一条 fatal 级别的日志
     *
     * @param message 要记录的消息
     * @param args    消息参数
     */
    public static void fatal(@NonNull String message, @Nullable Object... args) {
        delegate.fatal(message, args);
    }

    /**
     * 记录一条 assert 级别的日志
     *
     * @param message 要记录的消息
     * @param args    消息参数
     */
    public static void wtf(@NonNull String message, @Nullable Object... args) {
        delegate.wtf(message, args);
    }

    /**
     * 记录自定义级别的日志
     *
     * @param priority 日志级别
     * @param tag      日志标签
     * @param message  日志消息
     * @param t        异常信息
     */
    public static void log(int priority, @Nullable String tag, @Nullable String message,
                           @Nullable Throwable t) {
        delegate.log(priority, tag, message, t);
    }

    /**
     * 记录一个对象
     *
     * @param object 要记录的对象
     */
    public static void dump(@Nullable Object object) {
        delegate.d(object);
    }

    /**
     * 记录一条跟踪信息
     *
     * @param message 跟踪信息
     */
    public static void trace(@Nullable String message) {
        delegate.trace(message);
    }

    /** 设置日志记录器的代理 */
    public static void setDelegate(@NonNull LogDelegate delegate) {
        AppLogger.delegate = LoggerProvider.wrap(delegate);
    }

    /** 返回指定标签的日志记录器 */
    public static LogDelegate getLogger(@Nullable String tag) {
        return delegate.getLogger(tag);
    }

    /** 设置日志记录器的标签 */
    public static void setTag(@Nullable String tag) {
        delegate.setTag(tag);
    }

    /** 刷新日志记录器 */
    public static void flush() {
        delegate.flush();
    }

    /** 添加日志处理工具 */
    public static void addLogTree(@NonNull Logger logTree) {
        delegate.addLogTree(LoggerProvider.wrap(logTree));
    }

    // Log level constants

    public static final int LEVEL_VERBOSE = 2;
    public static final int LEVEL_DEBUG = 3;
    public static final int LEVEL_INFO = 4;
    public static final int LEVEL_WARN = 5;
    public static final int LEVEL_ERROR = 6;
    public static final int LEVEL_ASSERT = 7;
}
