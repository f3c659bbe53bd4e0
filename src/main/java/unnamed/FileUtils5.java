/*
 * Static helpers for files and storage on Android. They read and write text and bytes at plain
 * paths or under the external storage root, copy streams and files, and extract zip archives into
 * a target directory. They also gzip data, measure sizes, split file names, copy assets into app
 * directories and find or create MediaStore document entries. The external text helpers go through
 * a timed wrapper into one private writer, which builds its path from pathSeparator, a decoded
 * folder name and the file name. The Uri readers and writers first resolve their document through
 * queryOrInsertDocumentUri. Most failures are caught and printed, so callers get false, null or an
 * empty string; unzipFile and copyStream are the exceptions and throw.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtils5 {
	/**
	 * Decoded once when the class loads. It is joined between the external storage root, the
	 * decoded folder name and the file name in readExternalFileText and writeToExternalStorage.
	 */
	public static final String pathSeparator = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

	/**
	 * Read only by differsFromExpectedKey. No method in this class assigns it after the static
	 * initializer.
	 */
	private static String expectedKey = StringDecoder.decode(new byte[]{}, new byte[]{});

	/**
	 * Returns true when key is not equal to expectedKey. equals is called on key, so a null key
	 * throws NullPointerException to the caller.
	 */
	public static boolean differsFromExpectedKey(final String key) {
		long frameStart = System.currentTimeMillis();
		boolean result = !key.equals(expectedKey);
		// Timing pattern used by almost every method: the time since frameStart is printed with a
		// decoded suffix only when it exceeds the fixed threshold. The returned value is the same
		// either way.
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612589L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * Formats the instant with the context's date format and its time format separately, then
	 * joins the two parts with a single space.
	 */
	public static String formatDateTime(final Context context, final long milliseconds) {
		long frameStart = System.currentTimeMillis();
		// Both formatters follow the user's locale and 12/24-hour settings through the context, so
		// the same milliseconds can render differently on different devices.
		final DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
		final DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
		final Date date = new Date(milliseconds);
		String result = dateFormat.format(date) + " " + timeFormat.format(date);
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612589L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * Plain holder filled by getStorageInfo. Both fields are byte counts, each derived as a block
	 * count times the block size.
	 */
	public static class StorageInfo {
		public long availableBytes;
		public long totalBytes;
	}

	/**
	 * Returns byte totals for the external storage root when its state equals the decoded expected
	 * state, otherwise null. An IllegalArgumentException from StatFs also leads to null, after its
	 * stack trace is printed.
	 */
	public static StorageInfo getStorageInfo() {
		long frameStart = System.currentTimeMillis();
		if (Environment.getExternalStorageState().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			final File file = Environment.getExternalStorageDirectory();
			try {
				final StatFs statFs = new StatFs(file.getPath());
				// The block values are widened to long before they are multiplied. For example,
				// 10,000,000 blocks of 4096 bytes give 40,960,000,000 bytes without int overflow.
				final long blockCount = statFs.getBlockCount();
				final long blockSize = statFs.getBlockSize();
				final long availableBlocks = statFs.getAvailableBlocks();
				statFs.getFreeBlocks();
				StorageInfo storageInfo = new StorageInfo();
				storageInfo.totalBytes = blockCount * blockSize;
				storageInfo.availableBytes = availableBlocks * blockSize;
				long frameDuration = System.currentTimeMillis() - frameStart;
				if (frameDuration > 1711434612589L) {
					System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return storageInfo;
			} catch (final IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612589L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}

	/**
	 * Overwrites the named file in the external folder with text and returns the writer's success
	 * flag. append is false here, so the empty endString is never added.
	 */
	public static boolean writeTextFile(final Context context, final String filename, final String text) {
		long frameStart = System.currentTimeMillis();
		boolean result = writeToExternalStorageTimed(context, filename, text, false, "");
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612590L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * Appends text followed by endString to the same external file and creates the file if it is
	 * absent. For text "a" and endString "\n", the file grows by "a\n".
	 */
	public static boolean appendTextToExternal(final Context context, final String filename, final String text, final String endString) {
		long frameStart = System.currentTimeMillis();
		boolean result = writeToExternalStorageTimed(context, filename, text, true, endString);
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612590L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * Reads the whole file at external root, separator, decoded folder, separator and filename as
	 * UTF-8, and logs it. Returns an empty string when the file cannot be read or an IOException
	 * occurs; context is not consulted.
	 */
	public static String readExternalFileText(final Context context, final String filename) {
		long frameStart = System.currentTimeMillis();
		FileInputStream fis = null;
		try {
			final String basepath = Environment.getExternalStorageDirectory().getPath();
			final String path = basepath + pathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{}) + pathSeparator + filename;
			final File file = new File(path);
			// Missing parent directories are created even though this is a read, so the first call
			// leaves the folder in place.
			final File parentFile = file.getParentFile();
			if (parentFile != null) {
				if (!parentFile.exists()) {
					parentFile.mkdirs();
				}
			}
			if (file.canRead()) {
				fis = new FileInputStream(file);
				// The buffer is sized from file.length() cast to int, a single read call fills it,
				// and the bytes are then decoded as UTF-8.
				final byte[] bytes = new byte[(int) file.length()];
				fis.read(bytes);
				final String formatstring = new String(bytes, StandardCharsets.UTF_8);
				// Each successful read logs the full content together with its path.
				AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + path + StringDecoder.decode(new byte[]{}, new byte[]{}) + formatstring);
				return formatstring;
			}
			// A missing or unreadable file yields an empty string, not null, so callers cannot
			// tell it from an empty file.
			return "";
		} catch (final IOException e) {
			e.printStackTrace();
		} finally {
			// The stream is closed in finally on every path, including the early return of the
			// text above.
			if (fis != null) {
				try {
					fis.close();
				} catch (final IOException ie) {
					ie.printStackTrace();
				}
			}
			long frameDuration = System.currentTimeMillis() - frameStart;
			if (frameDuration > 1711434612590L) {
				System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
		return "";
	}

	/**
	 * Delegates straight to readExternalFileText and returns its result unchanged; the only
	 * addition is its own timing check.
	 */
	public static String readExternalFileTextSafely(final Context context, final String filename) {
		long frameStart = System.currentTimeMillis();
		String result = readExternalFileText(context, filename);
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612590L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * Peeks at the first three bytes to pick a charset from a byte-order mark, then reads the
	 * stream line by line. The result holds every line followed by "\n".
	 */
	public static String readTextWithBom(final InputStream inputStream) {
		long frameStart = System.currentTimeMillis();
		String str = "";
		BufferedReader buffreader = null;
		try {
			BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
			// mark(4) lets reset rewind after the three-byte peek, so the reader still receives
			// the mark bytes at the start of the stream.
			bufferedInputStream.mark(4);
			byte[] first3bytes = new byte[3];
			bufferedInputStream.read(first3bytes);
			bufferedInputStream.reset();
			// The byte patterns are tested in order: EF BB BF, then FF FE, then FE FF, then FF FF,
			// else a default; each branch names its charset with a decoded string. Input starting
			// FF FE 41 00 takes the second branch. A stream shorter than three bytes leaves the
			// unread slots at zero and falls to the default.
			if (first3bytes[0] == (byte) 0xEF && first3bytes[1] == (byte) 0xBB && first3bytes[2] == (byte) 0xBF) buffreader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(new byte[]{}, new byte[]{}))); else if (first3bytes[0] == (byte) 0xFF && first3bytes[1] == (byte) 0xFE) buffreader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(new byte[]{}, new byte[]{}))); else if (first3bytes[0] == (byte) 0xFE && first3bytes[1] == (byte) 0xFF) buffreader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(new byte[]{}, new byte[]{}))); else if (first3bytes[0] == (byte) 0xFF && first3bytes[1] == (byte) 0xFF) buffreader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(new byte[]{}, new byte[]{}))); else buffreader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
			String line = buffreader.readLine();
			while (line != null) {
				// Each line gets a trailing "\n" whatever its original terminator, so "a\r\nb"
				// becomes "a\nb\n" and an empty stream gives "".
				str += line + "\n";
				line = buffreader.readLine();
			}
		} catch (final IOException e) {
			e.printStackTrace();
		} finally {
			// Closing the reader also closes the buffered stream and the caller's inputStream
			// underneath it.
			if (buffreader != null) {
				try {
					buffreader.close();
				} catch (final IOException e) {
					e.printStackTrace();
				}
			}
			long frameDuration = System.currentTimeMillis() - frameStart;
			if (frameDuration > 1711434612590L) {
				System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
		// When an IOException occurs, the lines gathered before it are returned.
		return str;
	}

	/**
	 * Reads the file into an array sized from its length. Returns null when the file cannot be
	 * opened. Every exception type is printed and never thrown.
	 */
	public static byte[] readFileBytes(final String filePath) {
		long frameStart = System.currentTimeMillis();
		byte[] buffer = null;
		try {
			File file = new File(filePath);
			FileInputStream fis = new FileInputStream(file);
			// The streams are layered as file, then data, then buffered. Closing fis at the end
			// releases the file handle beneath the wrappers.
			DataInputStream dis = new DataInputStream(fis);
			BufferedInputStream bis = new BufferedInputStream(dis);
			buffer = new byte[(int) file.length()];
			bis.read(buffer);
			fis.close();
		} catch (final FileNotFoundException e) {
			e.printStackTrace();
		} catch (final SecurityException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		} catch (final Exception e) {
			e.printStackTrace();
		}
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612589L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return buffer;
	}

	/**
	 * Returns false when the path does not exist or when building the File throws, as a null path
	 * does.
	 */
	public static boolean fileExists(final String filePath) {
		long frameStart = System.currentTimeMillis();
		boolean flag = false;
		try {
			File file = new File(filePath);
			flag = file.exists();
		} catch (final Exception e) {
		}
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612589L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return flag;
	}

	/**
	 * Queues an append of fileData to filePath on the shared BackgroundExecutor and returns at
	 * once. The write happens later on the executor thread, and no success flag reaches the
	 * caller.
	 */
	public static void writeFileAsync(final String filePath, final String fileData) {
		long frameStart = System.currentTimeMillis();
		// The Runnable captures filePath and fileData as final parameters. Its own timing check
		// measures the write, while the outer check measures only the hand-off.
		BackgroundExecutor.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				long frameStart = System.currentTimeMillis();
				// append is true, so repeated calls add to the file instead of replacing it.
				writeStringToPath(filePath, fileData, true);
				long frameDuration = System.currentTimeMillis() - frameStart;
				if (frameDuration > 1711434612589L) {
					System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}
		});
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612590L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Appends fileData to filePath on the calling thread, using the same writer that
	 * writeFileAsync runs in the background.
	 */
	public static void appendStringToPath(final String filePath, final String fileData) {
		long frameStart = System.currentTimeMillis();
		writeStringToPath(filePath, fileData, true);
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612590L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Creates missing parent directories and the file, then writes fileData with FileWriter in
	 * append or overwrite mode, encoded in the platform default charset. IOExceptions are printed
	 * and swallowed.
	 */
	public static void writeStringToPath(final String filePath, final String fileData, final boolean append) {
		long frameStart = System.currentTimeMillis();
		File file = null;
		FileWriter writeFile = null;
		try {
			file = new File(filePath);
			File parent = file.getParentFile();
			// parent is null for a bare name such as "log.txt", so no directories are made in that
			// case.
			if (parent != null) parent.mkdirs();
			if (!file.exists()) file.createNewFile();
			// With append false, FileWriter truncates an existing file before writing. With append
			// true, it writes after the current end.
			writeFile = new FileWriter(filePath, append);
			writeFile.write(fileData);
			writeFile.close();
		} catch (final IOException e) {
			e.printStackTrace();
		}
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612590L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Overwrites filePath with fileData encoded by getBytes() in the default charset. Parent
	 * directories are not created here, so a missing folder makes the constructor throw; the
	 * exception is printed.
	 */
	public static void writeStringToFile(final String filePath, final String fileData) {
		long frameStart = System.currentTimeMillis();
		try {
			FileOutputStream fos = new FileOutputStream(filePath);
			fos.write(fileData.getBytes());
			fos.close();
		} catch (final Exception e) {
			e.printStackTrace();
		}
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612590L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns the path string of Environment.getExternalStorageDirectory() without checking
	 * whether the storage is mounted.
	 */
	public static String getExternalStoragePath() {
		long frameStart = System.currentTimeMillis();
		String result = Environment.getExternalStorageDirectory().getPath();
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612589L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * True when the external storage state equals the decoded expected state. getStorageInfo makes
	 * the same comparison before reading block counts.
	 */
	public static boolean isExternalStorageMounted() {
		long frameStart = System.currentTimeMillis();
		boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState());
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612589L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * Extracts every file entry of the zip into targetDir and creates directory entries and parent
	 * folders as needed. Exceptions propagate to the caller. Entries are skipped when their name
	 * is empty, when it contains a decoded marker, or when their canonical path falls outside
	 * targetDir.
	 */
	public static void unzipFile(final String zipFile, final String targetDir) throws Exception {
		long frameStart = System.currentTimeMillis();
		int BUFFER = 1024;
		BufferedOutputStream dest = null; // 缓冲输出流
		ZipFile zipfile = new ZipFile(zipFile);
		// targetBase is made canonical so it can be compared with each entry's canonical path. For
		// targetDir "/data/out", entry "a/b.txt" resolves to "/data/out/a/b.txt" and passes, while
		// "../x" resolves to "/data/x" and is skipped.
		File targetBase = new File(targetDir + File.separator).getCanonicalFile();
		Enumeration<?> e = zipfile.entries();
		while (e.hasMoreElements()) {
			ZipEntry entry = (ZipEntry) e.nextElement();
			String name = entry.getName();
			if (TextUtils.isEmpty(name)) {
				continue;
			}
			// The marker test runs on the raw entry name, before any output path is built.
			if (name.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) continue;

			String outPath = (targetDir + File.separator + name);
			if (!isInsideDirectory(targetBase, new File(outPath).getCanonicalFile())) continue;
			// 判断路径是否存在,不存在则创建文件路径
			if (entry.isDirectory()) {
				File file = new File(outPath);
				if (!file.exists()) {
					file.mkdirs();
				}
				continue;
			}

			// The parent folder is cut at the last separator in outPath. For "/data/out/a/b.txt"
			// that gives "/data/out/a", which is created if absent.
			String tempPath = outPath.substring(0, outPath.lastIndexOf(File.separator));
			File tempFile = new File(tempPath);
			if (!tempFile.exists()) {
				tempFile.mkdirs();
			}
			// Each file entry gets its own BufferedOutputStream, which is closed after that
			// entry's copy loop.
			dest = new BufferedOutputStream(new FileOutputStream(targetDir + File.separator + name));
			BufferedInputStream is = new BufferedInputStream(zipfile.getInputStream(entry));
			int count;
			// Data moves in 1024-byte chunks. count is the number of bytes actually read, so a
			// short final read writes only that many.
			byte data[] = new byte[BUFFER];
			while ((count = is.read(data)) != -1) {
				dest.write(data, 0, count);
			}

			dest.close();
		}
		// The ZipFile is closed once the loop has handled every entry.
		zipfile.close();
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612589L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Compares path strings: true when file equals base or lies beneath it. Both File arguments
	 * arrive canonical from unzipFile.
	 */
	private static boolean isInsideDirectory(final File base, final File file) {
		String basePath = base.getPath();
		String filePath = file.getPath();
		// The separator is appended before the prefix test, so "/data/out2/x" is not treated as
		// inside "/data/out".
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return filePath.equals(basePath) || filePath.startsWith(prefix);
	}

	/**
	 * Returns the text after the last dot, or an empty string when there is no dot.
	 * "archive.tar.gz" gives "gz" and "name." gives "". A null filename throws
	 * NullPointerException.
	 */
	public static String getExtension(final String filename) {
		long frameStart = System.currentTimeMillis();
		int index = filename.lastIndexOf('.');
		if (index != -1) {
			String result = filename.substring((index + 1), filename.length());
			long frameDuration = System.currentTimeMillis() - frameStart;
			if (frameDuration > 1711434612589L) {
				System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return result;
		}
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612589L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return "";
	}

	/**
	 * Returns the text before the last dot, so "archive.tar.gz" gives "archive.tar". With no dot
	 * the result is an empty string, not the input.
	 */
	public static String stripExtension(final String filename) {
		long frameStart = System.currentTimeMillis();
		int index = filename.lastIndexOf('.');
		if (index != -1) {
			String result = filename.substring(0, index);
			long frameDuration = System.currentTimeMillis() - frameStart;
			if (frameDuration > 1711434612589L) {
				System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return result;
		}
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612589L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return "";
	}

	/**
	 * Null-tolerant form. It returns filename unchanged when it is null, empty or has no dot, so
	 * "notes" stays "notes". Otherwise it returns the part before the last dot, so "a.txt" gives
	 * "a".
	 */
	public static String stripExtensionSafe(final String filename) {
		long frameStart = System.currentTimeMillis();
		if (filename != null && filename.length() > 0) {
			int dotPos = filename.lastIndexOf('.');
			if (dotPos > -1 && dotPos < filename.length()) {
				String result = filename.substring(0, dotPos);
				long frameDuration = System.currentTimeMillis() - frameStart;
				if (frameDuration > 1711434612589L) {
					System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return result;
			}
		}
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612589L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return filename;
	}

	/**
	 * Returns the part after the last dot when that dot is not the final character. Otherwise
	 * filename itself comes back, so "a.txt" gives "txt" while "notes", "name." and null return
	 * unchanged.
	 */
	public static String getExtensionSafe(final String filename) {
		long frameStart = System.currentTimeMillis();
		if (filename != null && filename.length() > 0) {
			int dotPos = filename.lastIndexOf('.');
			// The bound length - 1 rejects a trailing dot. For "name.", dotPos is 4 and length - 1
			// is 4, so the test fails and the whole name is returned.
			if (dotPos > -1 && dotPos < (filename.length() - 1)) {
				String result = filename.substring(dotPos + 1);
				long frameDuration = System.currentTimeMillis() - frameStart;
				if (frameDuration > 1711434612589L) {
					System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return result;
			}
		}
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612589L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return filename;
	}

	/**
	 * Returns the segment after the last '/', so "/sdcard/a/b.png" gives "b.png" and a trailing
	 * slash gives "". A path without '/' also yields "" instead of the path itself.
	 */
	public static String getFileNameFromPath(final String path) {
		long frameStart = System.currentTimeMillis();
		int index = path.lastIndexOf('/');
		if (index != -1) {
			String result = path.substring((index + 1));
			long frameDuration = System.currentTimeMillis() - frameStart;
			if (frameDuration > 1711434612589L) {
				System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return result;
		}
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612589L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return "";
	}

	/**
	 * Returns everything before the last '/'. "/sdcard/a/b.png" gives "/sdcard/a", "/file" gives
	 * "", and a path without '/' also gives "".
	 */
	public static String getParentPath(final String path) {
		long frameStart = System.currentTimeMillis();
		int index = path.lastIndexOf('/');
		if (index != -1) {
			String result = path.substring(0, index);
			long frameDuration = System.currentTimeMillis() - frameStart;
			if (frameDuration > 1711434612589L) {
				System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return result;
		}
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612589L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return "";
	}

	/**
	 * Returns the app-specific external directory for the type str. When getExternalFilesDir
	 * returns null because shared storage is unavailable, it falls back to the internal files
	 * directory.
	 */
	public static File getExternalFilesDirOrInternal(final Context context, final String str) {
		long frameStart = System.currentTimeMillis();
		File externalFilesDir = context.getExternalFilesDir(str);
		if (externalFilesDir == null) externalFilesDir = context.getFilesDir();
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612590L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return externalFilesDir;
	}

	/**
	 * Creates an empty file at filePath and returns true only when createNewFile reports success.
	 * An existing file is deleted first when deletePrevFile is true; otherwise the method prints a
	 * message and returns false. A path ending in the separator is rejected, and missing parents
	 * are created first.
	 */
	public static boolean createNewFileWithPath(final String filePath, final boolean deletePrevFile) {
		long frameStart = System.currentTimeMillis();
		File file = new File(filePath);
		if (file.exists()) {
			// The delete result is not checked. If deletion fails, createNewFile later returns
			// false, and so does this method.
			if (deletePrevFile) file.delete();
			else {
				System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath + StringDecoder.decode(new byte[]{}, new byte[]{}));
				long frameDuration = System.currentTimeMillis() - frameStart;
				if (frameDuration > 1711434612589L) {
					System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
		}
		// A trailing separator marks a directory path, which this method never creates as a file.
		if (filePath.endsWith(File.separator)) {
			System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath + StringDecoder.decode(new byte[]{}, new byte[]{}));
			long frameDuration = System.currentTimeMillis() - frameStart;
			if (frameDuration > 1711434612589L) {
				System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (!file.getParentFile().exists()) {
			System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
			// When mkdirs reports failure, the method stops with false before it tries to create
			// the file.
			if (!file.getParentFile().mkdirs()) {
				System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
				long frameDuration = System.currentTimeMillis() - frameStart;
				if (frameDuration > 1711434612589L) {
					System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
		}
		try {
			if (file.createNewFile()) {
				System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath + StringDecoder.decode(new byte[]{}, new byte[]{}));
				long frameDuration = System.currentTimeMillis() - frameStart;
				if (frameDuration > 1711434612589L) {
					System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return true;
			} else {
				System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		} catch (final IOException e) {
			e.printStackTrace();
			System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath + StringDecoder.decode(new byte[]{}, new byte[]{}));
			long frameDuration = System.currentTimeMillis() - frameStart;
			if (frameDuration > 1711434612589L) {
				System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612589L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return false;
	}

	/**
	 * Returns the absolute paths of regular files directly inside dirPath. Returns null when the
	 * path is missing or not a directory. If an exception occurs during listing, the entries
	 * collected so far are returned.
	 */
	public static ArrayList<String> listFilePaths(final String dirPath) {
		long frameStart = System.currentTimeMillis();
		ArrayList<String> fileList = new ArrayList<String>();
		try {
			File rootDir = new File(dirPath);
			if (!rootDir.exists() || !rootDir.isDirectory()) {
				long frameDuration = System.currentTimeMillis() - frameStart;
				if (frameDuration > 1711434612589L) {
					System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return null;
			}
			File[] files = rootDir.listFiles();
			// Only the top level is scanned. Subdirectories are skipped by the isFile test, and
			// their contents are not visited.
			for (int i = 0; i < files.length; i++) {
				if (files[i].isFile()) {
					fileList.add(files[i].getAbsolutePath());
				}
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612589L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return fileList;
	}

	/**
	 * Creates dirPath and any missing parents. The mkdirs result is not reported, so callers must
	 * check for the directory themselves.
	 */
	public static void ensureDirectory(final String dirPath) {
		long frameStart = System.currentTimeMillis();
		File dir = new File(dirPath);
		if (!dir.exists()) {
			try {
				dir.mkdirs();
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612589L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Makes sure the directory exists and holds an empty file with a decoded name, creating either
	 * one as needed. deleteFileNamed removes a decoded-name file from a directory in the same
	 * manner.
	 */
	public static void ensureDirWithMarkerFile(final String dirPath) {
		long frameStart = System.currentTimeMillis();
		File dir = new File(dirPath);
		if (!dir.exists()) dir.mkdirs();
		File markerFile = new File(dirPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
		if (!markerFile.exists()) {
			try {
				markerFile.createNewFile();
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612589L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Compresses b with GZIP into memory and returns the compressed bytes. Exceptions during
	 * writing are printed, and whatever the buffer holds is still returned.
	 */
	public static byte[] gzipCompress(final byte[] b) {
		long frameStart = System.currentTimeMillis();
		byte[] result = null;
		ByteArrayOutputStream bos = null;
		GZIPOutputStream gzipOutputStream = null;
		try {
			bos = new ByteArrayOutputStream();
			gzipOutputStream = new GZIPOutputStream(bos);
			gzipOutputStream.write(b);
		} catch (final Exception e) {
			e.printStackTrace();
		} finally {
			// The gzip stream is closed before the bytes are read. Closing writes the remaining
			// deflated data and the trailer, and reading earlier would give an incomplete stream.
			if (gzipOutputStream != null) {
				try {
					gzipOutputStream.close();
				} catch (final Exception e) {
					e.printStackTrace();
				}
			}
			if (bos != null) {
				try {
					bos.close();
				} catch (final Exception e) {
					e.printStackTrace();
				}
			}
		}
		// Closing a ByteArrayOutputStream has no effect on its contents, so toByteArray still
		// returns the full data after the finally block.
		result = bos != null ? bos.toByteArray() : null;
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612590L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * Turns b into text, gunzipping it first when its first two bytes are the gzip header 0x1f
	 * 0x8b; other input is decoded as is. b must hold at least two bytes, because the header check
	 * runs before the try block and a shorter array throws to the caller.
	 */
	public static String gunzipToString(final byte[] b) {
		long frameStart = System.currentTimeMillis();
		// For bytes 0x1f and 0x8b, bytesToShort computes 0x1f << 8 = 0x1f00, ORed with 0x8b &
		// 0xff, which gives 0x1f8b.
		boolean isGzipStream = bytesToShort(new byte[]{ b[0], b[1] }) == 0x1f8b;
		StringBuilder outStr = new StringBuilder();
		InputStream in = null;
		try {
			in = new ByteArrayInputStream(b);
			if (isGzipStream) in = new GZIPInputStream(in);
			// The reader uses a 1000-character buffer and a decoded charset name. Lines are
			// appended with no separator, so "a\nb" becomes "ab".
			BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in, StringDecoder.decode(new byte[]{}, new byte[]{})), 1000);
			String line;
			while ((line = bufferedReader.readLine()) != null) {
				outStr.append(line);
			}
			in.close();
		} catch (final Exception e) {
			e.printStackTrace();
		}
		String result = outStr.toString();
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612589L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * Combines two bytes big-endian into an int. The second byte is masked with 0xff so its sign
	 * bit does not spread. The first byte is not masked, so 0xFF then 0x00 gives -1 << 8 = -256.
	 */
	public static int bytesToShort(final byte[] bytes) {
		long frameStart = System.currentTimeMillis();
		int result = (bytes[0] << 8) | (bytes[1] & 0xff);
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612589L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * Wraps writeToExternalStorage in a timing check and returns its result unchanged;
	 * writeTextFile and appendTextToExternal both arrive here.
	 */
	private static boolean writeToExternalStorageTimed(final Context context, final String filename, final String text, final boolean append, final String endString) {
		long frameStart = System.currentTimeMillis();
		boolean result = writeToExternalStorage(context, filename, text, append, endString);
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612590L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * Writes to the path made of external root, separator, decoded folder, separator and filename,
	 * creating missing parents. Returns true once write and flush succeed. endString is added
	 * after text only in append mode.
	 */
	private static boolean writeToExternalStorage(final Context context, final String filename, final String text, final boolean append, final String endString) {
		long frameStart = System.currentTimeMillis();
		String basepath = Environment.getExternalStorageDirectory().getPath();
		String path = basepath + pathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{}) + pathSeparator + filename;
		FileWriter writer = null;
		try {
			File file = new File(path);
			File parentFile = file.getParentFile();
			if (parentFile != null) {
				if (!parentFile.exists()) {
					parentFile.mkdirs();
				}
			}
			// FileWriter encodes with the platform default charset, and with append false it
			// truncates any existing file first.
			writer = new FileWriter(file, append);
			String formatstring = text;
			if (append) formatstring += endString;
			writer.write(formatstring);
			writer.flush();
			AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + path + StringDecoder.decode(new byte[]{}, new byte[]{}) + formatstring);
			// The finally block still runs after this return. A close failure there is printed,
			// and the method still reports true.
			return true;
		} catch (final IOException e) {
			e.printStackTrace();
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (final IOException e) {
					e.printStackTrace();
				}
			}
			long frameDuration = System.currentTimeMillis() - frameStart;
			if (frameDuration > 1711434612590L) {
				System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
		return false;
	}

	/**
	 * Resolves or creates the MediaStore document for filename and writes text to it, adding
	 * endString when appending. Returns false when no Uri results, when no stream opens, or on
	 * IOException.
	 */
	private static boolean writeToDocumentUri(final Context context, final String filename, final String text, final boolean append, final String endString) {
		long frameStart = System.currentTimeMillis();
		final Uri uri = queryOrInsertDocumentUri(context, filename);
		if (uri == null) {
			long frameDuration = System.currentTimeMillis() - frameStart;
			if (frameDuration > 1711434612590L) {
				System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		// The display name is looked up only for this log line and only when AppLog is enabled, so
		// disabled logging skips that extra content query.
		if (AppLog.isEnabled()) {
			AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + queryDisplayName(context, uri) + StringDecoder.decode(new byte[]{}, new byte[]{}) + uri.toString());
		}
		OutputStream outputStream = null;
		FileChannel channel = null;
		try {
			String formatstring;
			if (!append) {
				// Each branch opens the stream with its own decoded mode string. The choice
				// between plain text and text plus endString is made here, and truncation follows
				// below.
				outputStream = context.getContentResolver().openOutputStream(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));
				formatstring = text;
			} else {
				outputStream = context.getContentResolver().openOutputStream(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));
				formatstring = text + endString;
			}
			if (outputStream != null) {
				// The cast relies on the resolver returning a FileOutputStream, whose channel can
				// both truncate and write.
				channel = ((FileOutputStream) outputStream).getChannel();
				// overwriting starts from an empty file
				if (!append) {
					channel.truncate(0L);
				}
				channel.write(ByteBuffer.wrap(formatstring.getBytes()));
				return true;
			}
		} catch (final IOException e) {
			e.printStackTrace();
		} finally {
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (final IOException e) {
					e.printStackTrace();
				}
			}
			if (channel != null) {
				try {
					channel.close();
				} catch (final IOException e) {
					e.printStackTrace();
				}
			}
			long frameDuration = System.currentTimeMillis() - frameStart;
			if (frameDuration > 1711434612590L) {
				System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
		return false;
	}

	/**
	 * Replaces tofile with the whole content of in, then flushes and syncs before closing. Returns
	 * false on any IOException while opening, copying or closing. in is left open because the
	 * caller owns it.
	 */
	public static boolean copyStreamToFile(final InputStream in, final File tofile) {
		long frameStart = System.currentTimeMillis();
		int BUFFER = 4096;
		try {
			// Deleting first means a copy that fails partway leaves a partial new file, not the
			// old content.
			if (tofile.exists()) tofile.delete();
			FileOutputStream os = new FileOutputStream(tofile);
			try {
				byte[] buffer = new byte[BUFFER];

				// read returns -1 at end of stream. Because the test is >= 0, a zero-length read
				// keeps the loop going.
				for (int length; (length = in.read(buffer)) >= 0; ) {
					os.write(buffer, 0, length);
				}
			} finally {
				os.flush();
				try {
					// sync forces the written bytes to the storage device before close returns. If
					// sync fails, close still runs.
					os.getFD().sync();
				} catch (final IOException e) {
					// a failed sync is ignored
				}
				os.close();
			}
		} catch (final IOException e) {
			long frameDuration = System.currentTimeMillis() - frameStart;
			if (frameDuration > 1711434612589L) {
				System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612589L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return true;
	}

	/**
	 * Copies input to output in 4096-byte chunks until end of stream and returns the byte count;
	 * neither stream is flushed or closed. The count is an int, so copying more than
	 * Integer.MAX_VALUE bytes wraps it negative.
	 */
	public static int copyStream(final InputStream input, final OutputStream output) throws IOException {
		long frameStart = System.currentTimeMillis();
		int BUFFER = 4096;
		byte[] buffer = new byte[BUFFER];
		int totalCount = 0;
		int n = 0;
		while (-1 != (n = input.read(buffer))) {
			output.write(buffer, 0, n);
			totalCount += n;
		}
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612589L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return totalCount;
	}

	/**
	 * Same chunked loop for characters. readStreamWithCharset uses it to drain a reader into a
	 * StringWriter and returns the number of chars copied.
	 */
	private static int copyReaderToWriter(final Reader input, final Writer output) throws IOException {
		long frameStart = System.currentTimeMillis();
		int BUFFER = 4096;
		char[] buffer = new char[BUFFER];
		int totalCount = 0;
		int n = 0;
		while (-1 != (n = input.read(buffer))) {
			output.write(buffer, 0, n);
			totalCount += n;
		}
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612589L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return totalCount;
	}

	/**
	 * Opens sourceFile, hands the stream to copyStreamToFile, and closes it in finally. Returns
	 * false if the source cannot be opened; otherwise it returns the copy result.
	 */
	public static boolean copyFileSafely(final File sourceFile, final File targetFile) {
		long frameStart = System.currentTimeMillis();
		boolean did_copy = false;
		try {
			InputStream fis = new FileInputStream(sourceFile);
			try {
				did_copy = copyStreamToFile(fis, targetFile);
			} finally {
				fis.close();
			}
		} catch (final IOException ie) {
		}
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612589L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return did_copy;
	}

	/**
	 * Returns a File for filePath after making sure the file exists, creating parents as needed.
	 * With retainPrevFile false, an existing file is deleted and recreated empty. Failures are
	 * printed, and the File is returned either way.
	 */
	public static File createFile(final String filePath, final boolean retainPrevFile) {
		long frameStart = System.currentTimeMillis();
		File file = new File(filePath);
		if (!retainPrevFile) {
			if (file.exists()) {
				file.delete();
			} else {
				// When the main file is absent, a sibling named filePath plus a decoded suffix is
				// deleted instead, if present.
				File file2 = new File(filePath + StringDecoder.decode(new byte[]{}, new byte[]{}));
				if (file2.exists()) file2.delete();
			}
		}
		if (!file.exists()) {
			try {
				File parentFile = file.getParentFile();
				if (parentFile != null) {
					if (!parentFile.exists()) {
						parentFile.mkdirs();
					}
				}
				file.createNewFile();
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612589L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return file;
	}

	/**
	 * Writes data to a freshly emptied file from createFile(filePath, false). Returns true only
	 * after write, flush and close all succeed.
	 */
	public static boolean writeBytesToFile(final byte[] data, final String filePath) {
		long frameStart = System.currentTimeMillis();
		boolean written = false;
		try {
			File file = createFile(filePath, false);
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(data);
			fos.flush();
			fos.close();
			written = true;
		} catch (final FileNotFoundException e) {
			e.printStackTrace();
		} catch (final SecurityException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		} catch (final Exception e) {
			e.printStackTrace();
		}
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612589L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return written;
	}

	/**
	 * Compresses the bitmap into filePath in the given format at quality 100, after createFile
	 * empties or creates the file and its parents. Returns the result of compress, or false for a
	 * null or recycled bitmap or on exception.
	 */
	public static boolean saveBitmap(final Bitmap bitmap, final String filePath, final Bitmap.CompressFormat format) {
		long frameStart = System.currentTimeMillis();
		boolean saved = false;
		// The isRecycled check prevents compress on a bitmap whose pixels have already been
		// released, which would throw.
		if (bitmap != null && !bitmap.isRecycled()) {
			try {
				createFile(filePath, false);
				OutputStream os = new FileOutputStream(filePath);
				saved = bitmap.compress(format, 100, os);
				os.close();
			} catch (final FileNotFoundException e) {
				e.printStackTrace();
			} catch (final Exception e) {
				e.printStackTrace();
			}
			long frameDuration = System.currentTimeMillis() - frameStart;
			if (frameDuration > 1711434612589L) {
				System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return saved;
		}
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612589L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return false;
	}

	/**
	 * Deletes the file with a decoded name inside filedir if it exists; the delete result is
	 * discarded.
	 */
	public static void deleteFileNamed(final String filedir) {
		long frameStart = System.currentTimeMillis();
		File markfile = new File(filedir, StringDecoder.decode(new byte[]{}, new byte[]{}));
		if (markfile.exists()) {
			try {
				markfile.delete();
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612589L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Copies pathFrom to pathTo byte for byte and creates the target and its parents when absent.
	 * Returns quietly when the source is missing or the target cannot be created. Errors during
	 * the copy are swallowed.
	 */
	public static void copyFile(final String pathFrom, final String pathTo) {
		long frameStart = System.currentTimeMillis();
		final int BUFFER = 4096;
		File fileFrom = new File(pathFrom);
		if (!fileFrom.exists()) {
			long frameDuration = System.currentTimeMillis() - frameStart;
			if (frameDuration > 1711434612589L) {
				System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}
		int cnt;
		byte[] buffer = new byte[BUFFER];
		InputStream is = null;
		OutputStream os = null;
		File fileTo = new File(pathTo);
		// When fileTo already exists, FileOutputStream truncates it, so its old content is
		// replaced, not appended to.
		if (!fileTo.exists()) {
			fileTo.getParentFile().mkdirs();
			try {
				fileTo.createNewFile();
			} catch (final Exception e) {
				e.printStackTrace();
				long frameDuration = System.currentTimeMillis() - frameStart;
				if (frameDuration > 1711434612589L) {
					System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return;
			}
		}
		try {
			is = new FileInputStream(fileFrom);
			// The copy loop stops at the first read that returns 0 or -1. Both streams are closed
			// in finally, and the output is flushed just before its close.
			os = new FileOutputStream(fileTo);
			while ((cnt = is.read(buffer)) > 0) os.write(buffer, 0, cnt);
		} catch (final Exception e) {
		} finally {
			if (is != null) try {
				is.close();
			} catch (final Exception e) {
			}
			if (os != null) try {
				os.flush();
				os.close();
			} catch (final Exception e) {
			}
		}
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612589L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns the size in bytes of a file, or the total of everything beneath a directory, through
	 * calculateSizeWithFilter with no filter.
	 */
	public static long getFileSize(final File file) {
		long frameStart = System.currentTimeMillis();
		long result = calculateSizeWithFilter(file, null);
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612589L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * Returns a file's length, or for a directory the sum over the entries that pass filter. The
	 * filter applies only at the top level, since each entry is measured by getFileSize with no
	 * filter. A folder with a 10-byte file and a subfolder holding a 5-byte file totals 15. Null
	 * or missing input gives 0.
	 */
	public static long calculateSizeWithFilter(final File directory, final FilenameFilter filter) {
		long frameStart = System.currentTimeMillis();
		long size = 0L;
		if (directory != null && directory.exists()) {
			if (!directory.isDirectory()) {
				size = directory.length();
			} else {
				File[] files = directory.listFiles(filter);
				// listFiles returns null on an I/O error or when listing is denied, and such a
				// directory then counts as 0 bytes.
				if (files != null) {
					for (final File file : files) {
						size += getFileSize(file);
					}
				}
			}
		}
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612589L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return size;
	}

	public static boolean deleteFileOrDirectory(final String filePath) {
		long frameStart = System.currentTimeMillis();
		// Null and empty paths return false before any File is built.
		if (filePath != null && !"".equals(filePath)) {
			File file = new File(filePath);
			if (!file.exists()) {
				long frameDuration = System.currentTimeMillis() - frameStart;
				if (frameDuration > 1711434612589L) {
					System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			// only the direct children are removed before the entry itself
			if (file.isDirectory()) {
				File[] files = file.listFiles();
				for (int i = 0; i < files.length; i++) {
					deleteFileQuietly(files[i].getAbsolutePath());
				}
			}
			// File.delete fails on a directory that still has entries. A nested subdirectory that
			// deleteFileQuietly cannot remove therefore makes this return false.
			boolean deleted = file.delete();
			long frameDuration = System.currentTimeMillis() - frameStart;
			if (frameDuration > 1711434612589L) {
				System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return deleted;
		}
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612589L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return false;
	}

	/**
	 * Deletes dirPath and everything beneath it depth-first and stops at the first child that
	 * fails, returning false. Also returns false when the path is not an existing directory.
	 */
	public static boolean deleteDirectory(final String dirPath) {
		long frameStart = System.currentTimeMillis();
		String separator = File.separator;
		// A separator is appended to the path string, and File normalizes it away, so "/a/b" and
		// "/a/b/" name the same directory.
		String path = !dirPath.endsWith(separator) ? dirPath + separator : dirPath;
		File dir = new File(path);
		if (dir.exists() && dir.isDirectory()) {
			File[] files = dir.listFiles();
			boolean success = true;
			for (int i = 0; i < files.length; i++) {
				if (files[i].isFile()) {
					// Children deleted before a failure stay deleted; nothing is restored when the
					// loop breaks.
					success = deleteFileQuietly(files[i].getAbsolutePath());
					if (!success) {
						break;
					}
				} else {
					success = deleteDirectory(files[i].getAbsolutePath());
					if (!success) {
						break;
					}
				}
			}
			if (!success) {
				long frameDuration = System.currentTimeMillis() - frameStart;
				if (frameDuration > 1711434612589L) {
					System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			boolean deleted = dir.delete();
			long frameDuration = System.currentTimeMillis() - frameStart;
			if (frameDuration > 1711434612589L) {
				System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return deleted;
		}
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612589L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return false;
	}

	/**
	 * Deletes filePath if it exists and returns whether the delete succeeded. Null, empty and
	 * whitespace-only paths return false without touching the file system. Both directory helpers
	 * use it for single entries.
	 */
	public static boolean deleteFileQuietly(final String filePath) {
		long frameStart = System.currentTimeMillis();
		boolean deleted = false;
		if (filePath != null && !"".equals(filePath.trim())) {
			File file = new File(filePath);
			if (file.exists()) {
				deleted = file.delete();
			}
		}
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612589L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return deleted;
	}

	/**
	 * Picks a unit by thresholds of 1024 cubed, 1024 squared and 1024, then formats the scaled
	 * value with a decoded pattern. For example, 1,572,864 bytes take the megabyte branch with
	 * 1.5, and 512 bytes format the raw long.
	 */
	public static String formatFileSize(final long length) {
		long frameStart = System.currentTimeMillis();
		String result;
		if (length >= 1073741824) {
			// 1073741824 is 1024 cubed. Float division keeps the fraction, so 3,221,225,472 bytes
			// gives 3.0 and 1,610,612,736 gives 1.5.
			result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), (float) length / 1073741824);
			long frameDuration = System.currentTimeMillis() - frameStart;
			if (frameDuration > 1711434612589L) {
				System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return result;
		}
		if (length >= 1048576) {
			float size = (float) length / 1048576;
			// The size > 100 test picks between two decoded patterns, so 150.0 and 50.0 megabytes
			// are formatted with different patterns.
			result = String.format(size > 100 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), size);
			long frameDuration = System.currentTimeMillis() - frameStart;
			if (frameDuration > 1711434612589L) {
				System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return result;
		} else if (length >= 1024) {
			final float size = (float) length / 1024;
			result = String.format(size > 100 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), size);
			long frameDuration = System.currentTimeMillis() - frameStart;
			if (frameDuration > 1711434612589L) {
				System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return result;
		} else result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), length);
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612589L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * Copies the asset name into the app's private files directory under the same name and returns
	 * that path, even when the copy failed. Mode 0 is Context.MODE_PRIVATE, which replaces any
	 * existing file.
	 */
	public static String copyAssetToFiles(final Context context, final String name) {
		long frameStart = System.currentTimeMillis();
		InputStream inputStream = null;
		FileOutputStream fileOutputStream = null;
		try {
			inputStream = context.getAssets().open(name);
			fileOutputStream = context.openFileOutput(name, 0);
			byte[] buffer = new byte[1024];
			for (; ; ) {
				int len = inputStream.read(buffer);
				if (len == -1) {
					// The output is closed here at end of stream and again in finally. A second
					// close on a FileOutputStream has no effect.
					fileOutputStream.close();
					break;
				}
				fileOutputStream.write(buffer, 0, len);
				fileOutputStream.flush();
			}
		} catch (final IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
				if (fileOutputStream != null) {
					fileOutputStream.close();
				}
			} catch (final IOException e) {
				e.printStackTrace();
			}
		}
		String path = new File(context.getFilesDir(), name).getPath();
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612589L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return path;
	}

	/**
	 * Copies an asset into a file named after it inside the private directory from createCacheFile
	 * and returns its absolute path. If the asset cannot be opened, the result is null, because
	 * path is assigned only after open succeeds.
	 */
	public static String copyAssetToCache(final Context context, final String assetfilename) {
		long frameStart = System.currentTimeMillis();
		String path = null;
		InputStream inputStream = null;
		FileOutputStream fileOutputStream = null;
		try {
			inputStream = context.getAssets().open(assetfilename);
			path = createCacheFile(context, assetfilename);
			fileOutputStream = new FileOutputStream(new File(path));
			byte[] buffer = new byte[1024];
			for (; ; ) {
				int len = inputStream.read(buffer);
				if (len == -1) {
					fileOutputStream.close();
					break;
				}
				fileOutputStream.write(buffer, 0, len);
				fileOutputStream.flush();
			}
		} catch (final IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
				if (fileOutputStream != null) {
					fileOutputStream.close();
				}
			} catch (final IOException e) {
				e.printStackTrace();
			}
		}
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612589L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return path;
	}

	/**
	 * Makes sure the private directory named by a decoded string exists, then logs and returns the
	 * absolute path for assetFilename inside it.
	 */
	private static String createCacheFile(final Context context, final String assetFilename) {
		long frameStart = System.currentTimeMillis();
		StringDecoder.decode(new byte[]{}, new byte[]{});
		String filedir = context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getAbsolutePath();
		File file = new File(filedir);
		try {
			if (!file.exists()) file.mkdirs();
			file = new File(filedir + File.separator + assetFilename);
			// An existing file is deleted and recreated empty. A missing one is left for the
			// caller's FileOutputStream to create.
			if (file.exists()) {
				file.delete();
				file.createNewFile();
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}
		String absolutePath = file.getAbsolutePath();
		Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + absolutePath);
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612589L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return absolutePath;
	}

	/**
	 * Returns true when assets.open succeeds and false when it throws. The probe stream is closed
	 * afterwards, and the asset name is logged in both cases.
	 */
	public static boolean assetExists(final Context context, final String name) {
		long frameStart = System.currentTimeMillis();
		boolean exists;
		InputStream inputStream = null;
		try {
			AssetManager assets = context.getAssets();
			if (assets != null) {
				inputStream = assets.open(name);
			}
			exists = true;
		} catch (final Exception e) {
			e.printStackTrace();
			exists = false;
		}
		if (inputStream != null) {
			try {
				inputStream.close();
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
		Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612589L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return exists;
	}

	/**
	 * Reads an APK archive that need not be installed and returns its application icon. Returns
	 * null when the archive cannot be parsed or loading the icon runs out of memory.
	 */
	public static Drawable getApkIcon(final Context context, final String sourceDir) {
		long frameStart = System.currentTimeMillis();
		PackageManager packageManager = context.getPackageManager();
		// getPackageArchiveInfo returns null when the file is not a parsable package, which leads
		// to the null return below.
		PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(sourceDir, 1);
		if (packageArchiveInfo != null) {
			ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
			// the archive is not installed, so its paths must be set before loading resources
			applicationInfo.sourceDir = sourceDir;
			applicationInfo.publicSourceDir = sourceDir;
			try {
				Drawable icon = applicationInfo.loadIcon(packageManager);
				long frameDuration = System.currentTimeMillis() - frameStart;
				if (frameDuration > 1711434612589L) {
					System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return icon;
			} catch (final OutOfMemoryError e) {
				e.printStackTrace();
			}
		}
		long frameDuration = System.currentTimeMillis() - frameStart;
		if (frameDuration > 1711434612589L) {
			System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}

	/**
	 * Looks up a MediaStore Files row whose selection matches filename and returns a content Uri
	 * built from its id. If no row matches, it inserts an entry holding the name, a second decoded
	 * value and a relative path, and returns the inserted Uri. Any exception gives null.
	 */
	public static Uri queryOrInsertDocumentUri(final Context ctx, final String filename) {
		long frameStart = System.currentTimeMillis();
		ContentResolver contentResolver = ctx.getContentResolver();
		final Uri storageDirectoryUri;
		// Android 10 (Q) and later pass one decoded volume name to MediaStore.Files.getContentUri,
		// and earlier releases pass another.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q /*29*/) {
			storageDirectoryUri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}));
		} else {
			storageDirectoryUri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		Cursor cursor = null;
		try {
			// filename is passed as a selection argument, not joined into the selection text, so
			// the provider binds it as a value and does not parse it as SQL.
			cursor = contentResolver.query(storageDirectoryUri, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{ filename }, null);
			if (cursor != null && cursor.moveToFirst()) {
				// The id column is found by a decoded name. When several rows match, the first one
				// returned is used.
				long id = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
				final Uri contentUri;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q /*29*/) {
					contentUri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
				} else {
					contentUri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
				}
				return contentUri;
			}

			// if entry !exists, create a new file
			ContentValues contentEntry = new ContentValues();
			contentEntry.put(StringDecoder.decode(new byte[]{}, new byte[]{}), filename);
			contentEntry.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
			// The relative path places the new entry in a decoded subfolder of
			// Environment.DIRECTORY_DOCUMENTS.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q /*29*/) {
				contentEntry.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
			} else {
				contentEntry.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			// insert returns null when the provider refuses the row, and writeToDocumentUri and
			// readTextFromUri treat that null as failure.
			return contentResolver.insert(storageDirectoryUri, contentEntry);

		} catch (final Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			// The cursor is closed in finally on every path, including the early return of an
			// existing Uri.
			if (cursor != null) cursor.close();
			long frameDuration = System.currentTimeMillis() - frameStart;
			if (frameDuration > 1711434612590L) {
				System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}

	/**
	 * Resolves the document Uri for filename, inserting an entry when none exists, and reads it
	 * line by line with "\n" after each line. Returns an empty string when no Uri results or on
	 * IOException.
	 */
	private static String readTextFromUri(final Context context, final String filename) {
		long frameStart = System.currentTimeMillis();
		final Uri uri = queryOrInsertDocumentUri(context, filename);
		if (uri == null) {
			long frameDuration = System.currentTimeMillis() - frameStart;
			if (frameDuration > 1711434612590L) {
				System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return "";
		}
		if (AppLog.isEnabled()) {
			AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + queryDisplayName(context, uri) + StringDecoder.decode(new byte[]{}, new byte[]{}) + uri.toString());
		}
		InputStream inputStream = null;
		try {
			inputStream = context.getContentResolver().openInputStream(uri);
			// InputStreamReader without a charset uses the platform default, which is UTF-8 on
			// Android.
			final BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

			final StringBuilder formatstring = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				formatstring.append(line);
				formatstring.append("\n");
			}
			return formatstring.toString();
		} catch (final IOException e) {
			e.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (final IOException e) {
					e.printStackTrace();
				}
			}
			long frameDuration = System.currentTimeMillis() - frameStart;
			if (frameDuration > 1711434612590L) {
				System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
		return "";
	}

	/**
	 * Queries the Uri and returns, from the first row, the value of a column found by a decoded
	 * name. Returns null when the cursor is null or empty. In this class it is called only to
	 * build log messages.
	 */
	private static String queryDisplayName(final Context context, final Uri uri) {
		long frameStart = System.currentTimeMillis();
		Cursor cursor = null;
		String displayName = null;
		try {
			final String[] projection = {};
			cursor = context.getContentResolver().query(uri, projection, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				displayName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			long frameDuration = System.currentTimeMillis() - frameStart;
			if (frameDuration > 1711434612590L) {
				System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
		return displayName;
	}

	/**
	 * Opens filePath and returns its text through readTextWithBom. A missing file gives an empty
	 * string after its stack trace is printed.
	 */
	public static String readFileText(final String filePath) {
		long frameStart = System.currentTimeMillis();
		FileInputStream inputStream = null;
		String str = "";
		try {
			inputStream = new FileInputStream(filePath);
			str = readTextWithBom(inputStream);
		} catch (final FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			// readTextWithBom has already closed this stream through its reader; closing a
			// FileInputStream a second time has no effect.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (final IOException e) {
					e.printStackTrace();
				}
			}
			long frameDuration = System.currentTimeMillis() - frameStart;
			if (frameDuration > 1711434612590L) {
				System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
		return str;
	}

	/**
	 * Returns at most the first 128 bytes of a raw resource, decoded with the default charset and
	 * trimmed. Returns null for a null context, a failed open or an empty read. Every Throwable is
	 * caught, including Resources.NotFoundException.
	 */
	public static String readRawResourceText(final Context context, final int resourceId) {
		long frameStart = System.currentTimeMillis();
		if (context == null) {
			long frameDuration = System.currentTimeMillis() - frameStart;
			if (frameDuration > 1711434612589L) {
				System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return null;
		}

		String res = null;
		InputStream is = null;
		try {
			is = context.getResources().openRawResource(resourceId);
			if (is != null) {
				byte buffer[] = new byte[128];
				int size;
				// Only one read of up to 128 bytes is made. res stays null when that read returns
				// 0 or -1.
				if ((size = is.read(buffer)) > 0) {
					res = new String(buffer, 0, size).trim();
				}
			}
		} catch (final Throwable e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (final IOException e) {
					e.printStackTrace();
				}
			}
			long frameDuration = System.currentTimeMillis() - frameStart;
			if (frameDuration > 1711434612589L) {
				System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		return res;
	}

	/**
	 * Drains inputStream through an InputStreamReader in the named charset into a StringWriter and
	 * returns the text. Returns null on any exception, including an unsupported charset name.
	 * Closing the reader also closes inputStream.
	 */
	public static String readStreamWithCharset(final InputStream inputStream, final String charset) {
		long frameStart = System.currentTimeMillis();
		StringWriter writer = null;
		InputStreamReader reader = null;
		String str;
		try {
			writer = new StringWriter();
			reader = new InputStreamReader(inputStream, charset);
			// The character count from copyReaderToWriter is not needed, because the StringWriter
			// holds the full text.
			copyReaderToWriter(reader, writer);
			str = writer.toString();
		} catch (final Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (final IOException e) {
					e.printStackTrace();
				}
			}
			long frameDuration = System.currentTimeMillis() - frameStart;
			if (frameDuration > 1711434612589L) {
				System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
		return str;
	}

	/**
	 * Returns the text of filePath decoded with a decoded charset name through
	 * readStreamWithCharset. Returns null for a null, empty or missing path, or when reading
	 * fails.
	 */
	public static String readFileTextWithCharset(final String filePath) {
		long frameStart = System.currentTimeMillis();
		InputStream inputStream = null;
		if (filePath == null || "".equals(filePath)) {
			long frameDuration = System.currentTimeMillis() - frameStart;
			if (frameDuration > 1711434612589L) {
				System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return null;
		}
		File file = new File(filePath);
		if (!file.exists()) {
			long frameDuration = System.currentTimeMillis() - frameStart;
			if (frameDuration > 1711434612589L) {
				System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return null;
		}
		try {
			inputStream = new FileInputStream(file);
			// A null from readStreamWithCharset, which signals a failed read, is returned
			// unchanged.
			String result = readStreamWithCharset(inputStream, StringDecoder.decode(new byte[]{}, new byte[]{}));
			return result;
		} catch (final Exception e) {
			e.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (final IOException e) {
					e.printStackTrace();
				}
			}
			long frameDuration = System.currentTimeMillis() - frameStart;
			if (frameDuration > 1711434612589L) {
				System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
		return null;
	}
}
