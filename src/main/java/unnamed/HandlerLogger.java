/*
 * Forwards log lines from a MessageCallback onto an Android Handler, and the nested handler
 * appends them to rotating CSV files. onMessage packs the level as the message's what and the text
 * as its obj, then queues it. handleMessage later runs on the handler's looper thread, picks a
 * file under the configured directory and appends the text. Messages are written one at a time in
 * queue order, and each write reopens the file in append mode.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class HandlerLogger implements MessageCallback {

  @NonNull
  private final Handler handler;

  public HandlerLogger(@NonNull Handler handler) {
    this.handler = LoggerProvider.checkNotNull(handler);
  }

  @Override
  public void onMessage(int logLevel, @Nullable String clazz, @NonNull String message) {

    LoggerProvider.checkNotNull(message);

    // The clazz argument is not sent; only the level and the text travel, and FileLogHandler
    // writes only the text.
    handler.sendMessage(handler.obtainMessage(logLevel, message));
  }

  public static class FileLogHandler extends Handler {

    @NonNull
    private final String directory;
    /**
     * Byte threshold compared against a file's current length. With zero or less, no existing file
     * qualifies, so every message goes to the next index.
     */
    private final int maxFileSize;

    public FileLogHandler(
        @NonNull Looper looper, @NonNull String directory, int maxFileSize) {
      super(LoggerProvider.checkNotNull(looper));

      this.directory = LoggerProvider.checkNotNull(directory);
      this.maxFileSize = maxFileSize;
    }

    private void appendText(@NonNull FileWriter writer, @NonNull String text) throws IOException {

      LoggerProvider.checkNotNull(writer);
      LoggerProvider.checkNotNull(text);

      writer.append(text);
    }

    // Returns the last existing log file while it is below maxFileSize, otherwise the next free index.
    private File findLogFile(@NonNull String directory, @NonNull String absoluteFileName) {

      LoggerProvider.checkNotNull(directory);
      LoggerProvider.checkNotNull(absoluteFileName);

      File directoryFile = new File(directory);
      if (!directoryFile.exists()) {

        directoryFile.mkdirs();
      }

      int fileIdx = 0;
      File prevLogFile = null;

      while (true) {

        // Names run logs_0.csv, logs_1.csv and so on, and the scan stops at the first missing
        // index.
        File logFile = new File(directoryFile, String.format("%s_%s.csv", absoluteFileName, fileIdx));
        if (logFile.exists()) {

          prevLogFile = logFile;
          fileIdx++;
        } else {

          if (prevLogFile != null) {

            // Example with maxFileSize 1024: logs_0 and logs_1 exist and logs_1 holds 500 bytes,
            // so logs_1 is reused; at 1024 bytes logs_2.csv is returned instead. The size is
            // checked before writing, so a file can pass the limit by one message.
            if (prevLogFile.length() < maxFileSize) {
              return prevLogFile;
            }
          }

          return logFile;
        }
      }
    }

    @Override
    public void handleMessage(@NonNull Message message) {

      // Expects the String obj that onMessage sends; any other obj type throws ClassCastException
      // here.
      String logMessage = (String) message.obj;

      File logFile = findLogFile(directory, "logs");

      FileWriter writer = null;
      try {

        writer = new FileWriter(logFile, true);
        appendText(writer, logMessage);
        writer.flush();
        writer.close();
      } catch (IOException exception) {

        if (writer != null) {
          try {

            writer.flush();
            writer.close();
          } catch (IOException innerException) {

          }
        }
      }
    }
  }
}
