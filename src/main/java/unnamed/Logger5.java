/*
 * Static logging helpers that send messages to android.util.Log behind one process-wide debug
 * switch, which starts false until setDebugEnabled turns it on. Public entry points such as
 * logError, logDebug and logErrorAndUpload forward to writeError or writeDebug, and those return
 * without output while the switch is off. writeVerbose, writeWarning and logExceptionSilent have
 * empty bodies, so logWarning, logInfo and reportException never print anything. Every printed tag
 * passes through buildTag, which normalizes a prefix and appends the caller's file and line, found
 * by findCallerElement walking the current thread's stack.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 日志工具类
 */
public final class Logger5 {
    /**
     * Not volatile, so a value set on one thread is not guaranteed to be visible at once on
     * another.
     */
    private static boolean debugEnabled;

    /**
     * 私有构造方法
     */
    private Logger5() {
        // Throws even when reached by reflection; the class is used only through its static
        // methods.
        throw new RuntimeException(Logger5.class.getSimpleName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * 开始打印throwable
     *
     * @param throwable
     */
    public static void logThrowable(final Throwable throwable) {
        long j = System.currentTimeMillis();
        // Uses a fixed decoded tag, so whether anything prints depends on the debug check inside
        // logException.
        Logger5.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), throwable);
        long l = System.currentTimeMillis() - j;
        // Every method wraps its work in this same check: it prints the elapsed milliseconds plus
        // a decoded suffix only above a fixed threshold, and never changes the result.
        if(l > 1711434617415L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 交给静默异常处理,不打印任何内容
     *
     * @param throwable
     */
    public static void reportException(final Throwable throwable) {
        long j = System.currentTimeMillis();
        // logExceptionSilent has an empty body, so the throwable is dropped.
        logExceptionSilent(StringDecoder.decode(new byte[]{}, new byte[]{}), throwable);
        long l = System.currentTimeMillis() - j;
        if(l > 1711434617415L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 以error等级打印一段错误文本,调试模式下同时以Toast显示
     *
     * @param errorText
     */
    public static void logErrorAndUpload(final String errorText) {
        long j = System.currentTimeMillis();
        // The toast appears only in debug mode; writeError checks the same flag again, so with
        // debug off this method has no visible effect.
        if (debugEnabled) {
            ToastUtils3.showTextAsync(AppInitializer2.getApplication(), errorText);
        }
        writeError(StringDecoder.decode(new byte[]{}, new byte[]{}), errorText);
        long l = System.currentTimeMillis() - j;
        if(l > 1711434617415L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 打印错误文本,Log等级为error
     *
     * @param warningText
     */
    public static void logError(final String warningText) {
        long j = System.currentTimeMillis();
        writeError(StringDecoder.decode(new byte[]{}, new byte[]{}), warningText);
        long l = System.currentTimeMillis() - j;
        if(l > 1711434617415L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 警告文本,交由writeVerbose处理(当前不输出)
     *
     * @param warningText
     */
    public static void logWarning(final String warningText) {
        long j = System.currentTimeMillis();
        // writeVerbose does nothing, so warning text is never printed.
        writeVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), warningText);
        long l = System.currentTimeMillis() - j;
        if(l > 1711434617415L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回调用本类的调用者的StackTraceElement
     * 当前线程堆栈中本类的帧之后的第一帧即为调用者,找不到时返回null
     */

    @Nullable
    private static StackTraceElement findCallerElement() {
        long j = System.currentTimeMillis();
        //当前线程的堆栈
        final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        //本类类名
        final String loggerName = Logger5.class.getName();
        boolean callFlag = false;
        //遍历堆栈元素
        for (StackTraceElement stackTraceElement : stackTrace) {
            //判断堆栈类名相等
            final boolean compare = stackTraceElement.getClassName().equals(loggerName);
            //上一帧属于本类而当前帧不属于,即为调用者
            if (callFlag && !compare) {
                long l = System.currentTimeMillis() - j;
                if(l > 1711434617415L){
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return stackTraceElement;
            }
            // Records whether the previous frame belonged to this class, so a frame from another
            // class is chosen only right after a Logger5 frame.
            callFlag = compare;
        }
        long l = System.currentTimeMillis() - j;
        if(l > 1711434617415L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached when no foreign frame follows a Logger5 frame; buildTag then leaves the location
        // off the tag.
        return null;
    }

    /**
     * 打印一段调试文本
     *
     * @param debugText
     */
    public static void logDebug(final String debugText) {
        long j = System.currentTimeMillis();
        writeDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), debugText);
        long l = System.currentTimeMillis() - j;
        if(l > 1711434617415L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 输出verbose文本,当前为空实现
     *
     * @param tag
     * @param vText
     */
    public static void writeVerbose(final String tag, final String vText) {
        long j = System.currentTimeMillis();
        long l = System.currentTimeMillis() - j;
        if(l > 1711434617415L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 打印exception堆栈信息
     *
     * @param tag
     * @param exception
     */
    public static void logException(final String tag, final Throwable exception) {
        long j = System.currentTimeMillis();
        // The flag is read once, so the early return and the logging below act on one value.
        final boolean fineMode = debugEnabled;
        if (!fineMode) {
            long l2 = System.currentTimeMillis() - j;
            if(l2 > 1711434617415L){
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // With an empty or null message the full trace goes to standard error through
        // printStackTrace instead of Log; otherwise only the message is logged, without the trace.
        // A null exception throws NullPointerException here when debug is on.
        if (TextUtils.isEmpty(exception.getMessage())) {
            exception.printStackTrace();
        } else {
            Log.e(buildTag(tag), exception.getMessage());
        }
        long l = System.currentTimeMillis() - j;
        if(l > 1711434617415L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置调试模式开关,其它可见或支持的Log方法只有调试开关为true的时候生效
     *
     * @param enabled
     */
    public static void setDebugEnabled(final boolean enabled) {
        long j = System.currentTimeMillis();
        // Applies to every later call; nothing is buffered, so messages logged while the switch
        // was off are lost.
        debugEnabled = enabled;
        long l = System.currentTimeMillis() - j;
        if(l > 1711434617415L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 以error等级打印log
     *
     * @param tag
     * @param log
     */
    public static void writeError(final String tag, final String log) {
        long j = System.currentTimeMillis();
        // Returning before buildTag also skips the stack walk when debug is off.
        if (!debugEnabled) {
            long l = System.currentTimeMillis() - j;
            if(l > 1711434617415L){
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Log.e(buildTag(tag), log);
        long l = System.currentTimeMillis() - j;
        if(l > 1711434617415L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 静默异常处理,当前为空实现
     *
     * @param tag
     * @param e
     */
    public static void logExceptionSilent(final String tag, final Throwable e) {
        long j = System.currentTimeMillis();
        long l = System.currentTimeMillis() - j;
        if(l > 1711434617415L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isDebugEnabled() {
        long j = System.currentTimeMillis();
        boolean enabled = debugEnabled;
        long l = System.currentTimeMillis() - j;
        if(l > 1711434617415L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * 以debug等级输出特定标签和文本
     *
     * @param tag
     * @param vText
     */
    public static void writeDebug(final String tag, final String vText) {
        long j = System.currentTimeMillis();
        // Same early return as writeError, so debug text costs no tag building while disabled.
        if (!debugEnabled) {
            long l2 = System.currentTimeMillis() - j;
            if(l2 > 1711434617415L){
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Log.d(buildTag(tag), vText);
        long l = System.currentTimeMillis() - j;
        if(l > 1711434617415L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 输出warning文本,当前为空实现
     *
     * @param tag
     * @param vText
     */
    public static void writeWarning(final String tag, final String vText) {
        long j = System.currentTimeMillis();
        long l = System.currentTimeMillis() - j;
        if(l > 1711434617415L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * tag为null或空字符串时使用默认tag,否则确保tag带有固定前缀
     * 借助findCallerElement寻找调用者,对tag拼接其文件名和所在行号
     *
     * @param tag
     */
    @NonNull
    private static String buildTag(@Nullable String tag) {
        long j = System.currentTimeMillis();
        // A null or empty tag becomes a decoded default; a tag without the decoded prefix gets
        // that prefix and a decoded separator in front; a tag that already has the prefix is kept.
        if (tag == null || tag.length() == 0) {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (!tag.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{})
                    .concat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .concat(tag);
        }
        // buildTag always runs inside another Logger5 method, so the first foreign frame after
        // them is the code that called the logger.
        final StackTraceElement callerElement = findCallerElement();
        if (callerElement != null) {
            // The location is added as the caller's file name and line number, surrounded by
            // decoded separators.
            tag = tag.concat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .concat(callerElement.getFileName())
                    .concat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .concat(String.valueOf(callerElement.getLineNumber()))
                    .concat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long l = System.currentTimeMillis() - j;
        if(l > 1711434617415L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }


    /**
     * 以error等级打印文本,调试模式下同时以Toast显示
     *
     * @param tag
     * @param text
     */
    public static void logErrorWithTagAndUpload(final String tag, final String text) {
        long j = System.currentTimeMillis();
        // As in logErrorAndUpload, but the caller picks the tag; with debug off neither the toast
        // nor the log line happens.
        if (debugEnabled) {
            ToastUtils3.showTextAsync(AppInitializer2.getApplication(), text);
        }
        writeError(tag, text);
        long l = System.currentTimeMillis() - j;
        if(l > 1711434617415L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 写入消息信息,交由writeWarning处理
     *
     * @param infoText
     */
    public static void logInfo(String infoText) {
        long j = System.currentTimeMillis();
        // writeWarning has an empty body, so info text is discarded.
        writeWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), infoText);
        long l = System.currentTimeMillis() - j;
        if(l > 1711434617415L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
