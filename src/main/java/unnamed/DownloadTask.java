/*
 * Fluent contract for one download. Setters return the task so calls can be chained, and getters
 * report status, progress, speed, errors and retries. Nested interfaces cover task-change
 * callbacks, an engine that runs and tracks the task, a speed source and begin/pause/complete
 * notices. Progress comes both as int for small files and as long for large ones.
 */
package unnamed;

public interface DownloadTask
{
	/**
	 * Ten attempts, a shared default that implementations can apply when retrying.
	 */
	int DEFAULT_MAX_TRIES = 10;

	int start();

	boolean pause();

	boolean cancel();

	boolean isRunning();

	Throwable getThrowable();

	int getErrorCode();

	int getRetryingTimes();

	boolean isRetryingEnabled();

	DownloadTask setSyncCallback(boolean syncCallback);

	boolean isSyncCallback();

	DownloadTask setUrl(String url);

	DownloadTask setPath(String path);

	boolean isPathAsDirectory();

	DownloadTask setTag(Object tag);

	DownloadTask setListener(DownloadListener listener);

	DownloadTask addHeader(String name, String value);

	DownloadTask setCallbackProgressMinInterval(int minIntervalMillis);

	int getCallbackProgressMinInterval();

	DownloadTask setWifiRequired(boolean wifiRequired);

	DownloadTask setAutoRetryTimes(int autoRetryTimes);

	DownloadTask setForceReDownload();


	String getDirectoryPath();

	Throwable getExceptionCause();

	DownloadTask setRangeEnabled(boolean isEnabled);

	boolean isSmallFile();

	/**
	 * The long progress getters serve files too large for the int getters.
	 */
	long getLargeFileSoFarBytes();

	boolean isForceReDownload();

	interface TaskCallback
	{
		void onTaskChanged(DownloadTask task);
	}

	/**
	 * Execution side of a task. It exposes a lock object for callers to synchronize on, run and
	 * wait methods, and a handler typed by the FileDownloader library's ITaskHunter.
	 */
	interface TaskEngine
	{
		void setCount(int count);

		Object getLock();

		void free();

		boolean isPrepared();

		void resetState();

		boolean attachListener(DownloadListener listener);

		DownloadTask getTask();

		boolean isOver();

		boolean isMarked();

		int getKey();

		com.liulishuo.filedownloader.ITaskHunter.IMessageHandler getHeaderSpec();

		void execute();

		void flushStatus();

		void waitFinish();

		boolean matchesId(int id);
	}

	int getAutoRetryTimes();

	interface SpeedSource
	{
		int getSpeed();
	}

	SpeedSource getSpeedSource();

	DownloadTask setTagWithKey(int key, Object tag);

	DownloadTask setTaskListener(TaskCallback callback);

	Object getTagByKey(int key);

	/**
	 * Takes the same TaskCallback type as setTaskListener, and containsListener checks whether a
	 * callback is registered.
	 */
	DownloadTask setCompletionListener(TaskCallback callback);

	DownloadTask setFilenameWithForce(String filename, boolean forceRename);

	DownloadTask setFilename(String filename);

	DownloadTask setCallbackProgressTimes(int callbackProgressTimes);

	int getCallbackProgressTimes();

	boolean isLargeFile();

	long getLargeFileTotalBytes();

	int getPriority();

	DownloadTask setPriority(int priority);

	boolean isAttached();

	boolean isCanceled();

	boolean isPaused();

	boolean isSuccessful();

	public boolean isAutoRenameEnabled();

	boolean containsListener(TaskCallback callback);

	int getId();

	String getUrl();

	String getPath();

	String getFilename();

	String getTargetFilePath();

	DownloadListener getListener();

	int getSpeed();

	byte getStatus();

	Object getTag();

	/**
	 * These int byte counts can overflow for large files, where getLargeFileTotalBytes and
	 * getLargeFileSoFarBytes apply instead.
	 */
	int getTotalBytes();

	int getSoFarBytes();

	int getSmallFileSoFarBytes();

	int getSmallFileTotalBytes();

	static interface TaskStatusCallback
	{
		public void onBegin();

		public void onPaused();

		public void onCompleted();
	}

	/**
	 * Interface fields are implicitly public static final, so this key is a shared constant.
	 */
	public static final String SPEED_LIMIT_KEY = "SpeedLimit";
}
