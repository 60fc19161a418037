/*
 * Runs request tasks on a three-thread pool ordered by priority and then by submission order. It
 * keeps a byte-bounded in-memory LRU cache and a disk cache under the app cache directory, and
 * hands callbacks to the main thread. Request calls readCache and writeCache with its url as the
 * key and its options to pick the layers. Memory entries are keyed by the raw url, and disk files
 * by the url's MD5 hex digest.
 */
package com.braronia.ify.request;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import com.braronia.ify.log.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 执行请求: 线程池(按优先级, 同级先来先执行), 内存缓存, 磁盘缓存, 主线程回调
 */
public class RequestWorker {

	private static final int THREADS = 3;
	private static final Charset UTF_8 = Charset.forName("UTF-8");
	private static final int MEMORY_CACHE_BYTES = 4 * 1024 * 1024;

	private final Context context;
	private final File diskDirectory;
	/**
	 * sizeOf counts bytes, so the limit is 4 MiB of cached data in total, not a number of entries.
	 */
	private final LruCache<String, byte[]> memoryCache = new LruCache<String, byte[]>(MEMORY_CACHE_BYTES) {
		@Override
		protected int sizeOf(String key, byte[] value) {
			return value.length;
		}
	};
	/**
	 * Core and maximum sizes are equal and the queue is unbounded, so at most three tasks run and
	 * the rest wait in priority order. Queued items must be Comparable, which Task provides.
	 */
	private final ThreadPoolExecutor executor = new ThreadPoolExecutor(THREADS, THREADS, 30, TimeUnit.SECONDS,
			new PriorityBlockingQueue<Runnable>());
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Gives each task an increasing number so that tasks of equal priority run first-come,
	 * first-served.
	 */
	private final AtomicLong sequence = new AtomicLong();

	RequestWorker(Context context) {
		this.context = context;
		this.diskDirectory = new File(context.getCacheDir(), "ify-request");
		this.diskDirectory.mkdirs();
		// Lets idle core threads exit after 30 seconds, so the pool keeps no threads while unused.
		this.executor.allowCoreThreadTimeOut(true);
	}

	/**
	 * @return 磁盘缓存目录
	 */
	public File getDiskDirectory() {
		return diskDirectory;
	}

	void execute(Request.Priority priority, Runnable task) {
		executor.execute(new Task(priority, sequence.getAndIncrement(), task));
	}

	/**
	 * 在主线程执行: 已在主线程时立即执行, 否则投递
	 */
	void deliver(Runnable r) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			// On the main thread the runnable finishes before deliver returns.
			r.run();
		} else {
			mainHandler.post(r);
		}
	}

	@SuppressWarnings("deprecation")
	boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no active network.
		return info != null && info.isConnected();
	}

	/**
	 * @return 缓存的数据(先内存后磁盘, 只查options中的), 没有时返回null
	 */
	byte[] readCache(String key, Set<Request.Options> options) {
		if (options.contains(Request.Options.MEMORY)) {
			// Memory is checked before disk. A disk hit is not copied into the memory cache.
			byte[] data = memoryCache.get(key);
			if (data != null) {
				return data;
			}
		}
		if (options.contains(Request.Options.DISK)) {
			File file = diskFile(key);
			try {
				InputStream in = new FileInputStream(file);
				try {
					return readFully(in);
				} finally {
					in.close();
				}
			} catch (IOException e) {
				// 未缓存, 或缓存已被清除
			}
		}
		// A missing or unreadable disk file ends up here, the same as a miss.
		return null;
	}

	void writeCache(String key, byte[] data, Set<Request.Options> options) {
		if (options.contains(Request.Options.MEMORY)) {
			memoryCache.put(key, data);
		}
		if (options.contains(Request.Options.DISK)) {
			// Recreated on each write in case the directory was removed after construction.
			diskDirectory.mkdirs();
			try {
				OutputStream out = new FileOutputStream(diskFile(key));
				try {
					out.write(data);
				} finally {
					out.close();
				}
			} catch (IOException e) {
				// A disk failure is only logged. The memory copy is already stored, and the
				// request still succeeds.
				Log.d(e);
			}
		}
	}

	private File diskFile(String key) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(UTF_8));
			StringBuilder name = new StringBuilder();
			for (byte b : digest) {
				// b & 0xff turns a signed byte such as -1 into 255 so it prints as "ff". The
				// 16-byte digest gives a 32-character file name.
				name.append(String.format("%02x", b & 0xff));
			}
			return new File(diskDirectory, name.toString());
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	static byte[] readFully(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	private static final class Task implements Runnable, Comparable<Task> {
		private final Request.Priority priority;
		private final long sequence;
		private final Runnable runnable;

		Task(Request.Priority priority, long sequence, Runnable runnable) {
			this.priority = priority;
			this.sequence = sequence;
			this.runnable = runnable;
		}

		@Override
		public void run() {
			runnable.run();
		}

		@Override
		public int compareTo(Task other) {
			if (priority != other.priority) {
				// A higher ordinal sorts earlier. Since NORMAL is the only value defined, every
				// task falls through to the sequence comparison.
				return other.priority.ordinal() - priority.ordinal();
			}
			// Compares explicitly instead of subtracting, so large sequence gaps cannot overflow
			// an int.
			return sequence < other.sequence ? -1 : (sequence == other.sequence ? 0 : 1);
		}
	}
}
