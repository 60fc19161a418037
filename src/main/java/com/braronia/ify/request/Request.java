/*
 * Describes one HTTP request, configured through chained setters and run with request(callback).
 * request hands over onStart, then queues a task on the RequestWorker pool. That task tries the
 * selected caches when tuchCacheable is set, goes to the network only if NET is among the options,
 * parses the bytes with the Parser and may store them back. Upload progress from the request body
 * arrives through onRequest, and onFinish is handed over once with either a result or a
 * RequestException. The url serves both as the cache key and as the name passed to every callback.
 */
package com.braronia.ify.request;

import org.apache.http.Header;
import org.apache.http.HttpEntity;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.EnumSet;
import java.util.Set;

/**
 * 一次HTTP请求. request(callback)在后台执行: 先按设置读缓存, 再访问网络, 用Parser解析;
 * Callback在主线程收到onStart, 上传进度onRequest, 最后一次onFinish(成功时异常为null, 结果不为null).
 */
public class Request<T> {

	public enum Method {
		GET, POST
	}

	public enum Priority {
		NORMAL
	}

	/**
	 * 数据来源: 内存缓存, 磁盘缓存, 网络
	 */
	public enum Options {
		MEMORY, DISK, NET
	}

	public interface Callback<T> {
		void onStart(Request<T> req, String reqName);

		void onRequest(Request<T> req, String reqName, int progress);

		void onFinish(Request<T> req, T result, String reqName, RequestException e);
	}

	public interface Parser<T> {
		/**
		 * @return 解析结果, 无法解析时返回null
		 */
		T onParse(byte[] data);

		/**
		 * @return 结果可否缓存/可否作为缓存命中
		 */
		boolean isClean(T result);
	}

	private static final int CONNECT_TIMEOUT = 15000;
	private static final int READ_TIMEOUT = 30000;
	private static final int CHUNK = 8192;

	private final RequestContext context;
	/**
	 * Empty by default. A request with no options added reads no cache, cannot reach the network
	 * and fails with UNKNOWN.
	 */
	private final Set<Options> options = EnumSet.noneOf(Options.class);
	private String url;
	private Method method = Method.GET;
	private Priority priority = Priority.NORMAL;
	private boolean cacheable;
	private boolean tuchCacheable;
	private Parser<T> parser;
	private HttpEntity entity;

	private Request(RequestContext context) {
		this.context = context;
	}

	/**
	 * The Class argument only fixes T for the caller and is not stored.
	 */
	public static <T> Request<T> newRequest(RequestContext context, Class<T> type) {
		return new Request<T>(context);
	}

	public Request<T> setUrl(String url) {
		this.url = url;
		return this;
	}

	public Request<T> setMethod(Method method) {
		this.method = method;
		return this;
	}

	public Request<T> setPriority(Priority priority) {
		this.priority = priority;
		return this;
	}

	/**
	 * @param cacheable 成功(isClean)的结果是否存入所选的缓存
	 */
	public Request<T> setCacheable(boolean cacheable) {
		this.cacheable = cacheable;
		return this;
	}

	/**
	 * @param tuchCacheable 是否先读所选的缓存, 命中时不再访问网络
	 */
	public Request<T> setTuchCacheable(boolean tuchCacheable) {
		this.tuchCacheable = tuchCacheable;
		return this;
	}

	public Request<T> setParser(Parser<T> parser) {
		this.parser = parser;
		return this;
	}

	/**
	 * @param entity 请求体(POST)
	 */
	public Request<T> setEntity(HttpEntity entity) {
		this.entity = entity;
		return this;
	}

	public Request<T> addOptions(Options option) {
		options.add(option);
		return this;
	}

	/**
	 * 请求在后台执行, 回调在主线程
	 */
	public boolean isAsync() {
		return true;
	}

	public void request(final Callback<T> callback) {
		final RequestWorker worker = context.getRequestWorker();
		// deliver runs onStart inline on the main thread and posts it otherwise, and it is handed
		// over before the background task is queued, so it precedes onFinish.
		worker.deliver(new Runnable() {
			@Override
			public void run() {
				callback.onStart(Request.this, url);
			}
		});
		worker.execute(priority, new Runnable() {
			@Override
			public void run() {
				T result = null;
				RequestException error = null;
				try {
					result = execute(worker, callback);
				} catch (RequestException e) {
					error = e;
				} catch (RuntimeException e) {
					error = new RequestException(RequestException.UNKNOWN, e.getMessage(), e);
				}
				final T finalResult = result;
				final RequestException finalError = error;
				worker.deliver(new Runnable() {
					@Override
					public void run() {
						callback.onFinish(Request.this, finalResult, url, finalError);
					}
				});
			}
		});
	}

	private T execute(RequestWorker worker, Callback<T> callback) throws RequestException {
		// A cache hit counts only if it parses to a non-null result that the parser marks clean.
		// Otherwise the network is tried.
		if (tuchCacheable) {
			byte[] cached = worker.readCache(url, options);
			if (cached != null) {
				T result = parser.onParse(cached);
				if (result != null && parser.isClean(result)) {
					return result;
				}
			}
		}
		// Reached on a cache miss or when cache reading is off.
		if (!options.contains(Options.NET)) {
			throw new RequestException(RequestException.UNKNOWN, "Not cached: " + url, null);
		}
		byte[] data = load(worker, callback);
		T result;
		try {
			result = parser.onParse(data);
		} catch (RuntimeException e) {
			throw new RequestException(RequestException.DATA_ERROR, e.getMessage(), e);
		}
		if (result == null) {
			throw new RequestException(RequestException.DATA_ERROR, "Unparsable response: " + url, null);
		}
		// Bytes are cached only after parsing succeeds and isClean passes, so unparsable responses
		// never enter the cache.
		if (cacheable && parser.isClean(result)) {
			worker.writeCache(url, data, options);
		}
		return result;
	}

	private byte[] load(RequestWorker worker, Callback<T> callback) throws RequestException {
		// Checked before any connection is opened, so a device with no connection fails fast with
		// NO_NETWORK.
		if (!worker.isNetworkAvailable()) {
			throw new RequestException(RequestException.NO_NETWORK, "No network", null);
		}
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(CONNECT_TIMEOUT);
			connection.setReadTimeout(READ_TIMEOUT);
			connection.setRequestMethod(method.name());
			if (entity != null) {
				connection.setDoOutput(true);
				Header contentType = entity.getContentType();
				if (contentType != null) {
					connection.setRequestProperty("Content-Type", contentType.getValue());
				}
				long length = entity.getContentLength();
				// A negative length (unknown) leaves the connection's default mode. Otherwise
				// fixed-length streaming sends the body as it is written.
				if (length >= 0) {
					connection.setFixedLengthStreamingMode((int) length);
				}
				// Wrapping the connection stream lets onRequest follow the bytes as the entity
				// writes them.
				OutputStream out = new ProgressOutputStream(connection.getOutputStream(), length, worker, callback);
				entity.writeTo(out);
				out.close();
			}
			int status = connection.getResponseCode();
			// 5xx is tested before the general range check so it maps to SERVER_BUSY. For example,
			// 503 gives SERVER_BUSY, while 404 or 302 give NETWORK_ERROR.
			if (status >= 500) {
				throw new RequestException(RequestException.SERVER_BUSY, "HTTP " + status + ": " + url, null);
			}
			if (status < 200 || status >= 300) {
				throw new RequestException(RequestException.NETWORK_ERROR, "HTTP " + status + ": " + url, null);
			}
			InputStream in = connection.getInputStream();
			try {
				return RequestWorker.readFully(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			// RequestException is not an IOException, so the status errors above pass through
			// unchanged, and the finally block still disconnects.
			throw new RequestException(RequestException.NETWORK_ERROR, e.getMessage(), e);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/**
	 * 写请求体并在主线程报告上传进度(0..100)
	 */
	private final class ProgressOutputStream extends FilterOutputStream {
		private final long length;
		private final RequestWorker worker;
		private final Callback<T> callback;
		private long written;
		/**
		 * Starts at -1 so the first counted bytes always produce a report, even at 0%.
		 */
		private int progress = -1;

		ProgressOutputStream(OutputStream out, long length, RequestWorker worker, Callback<T> callback) {
			super(out);
			this.length = length;
			this.worker = worker;
			this.callback = callback;
		}

		@Override
		public void write(int b) throws IOException {
			out.write(b);
			count(1);
		}

		@Override
		public void write(byte[] b, int off, int len) throws IOException {
			while (len > 0) {
				// Splits large writes into CHUNK-sized pieces so progress can be reported between
				// them instead of once per call.
				int n = Math.min(len, CHUNK);
				out.write(b, off, n);
				off += n;
				len -= n;
				count(n);
			}
		}

		private void count(int n) {
			written += n;
			// A length of 0 or -1 gives no total to divide by, so nothing is reported.
			if (length <= 0) {
				return;
			}
			// With a 20000-byte body, writes reaching 8192, 16384 and 20000 bytes give 40, 81 and
			// 100. Only changed values are posted.
			final int current = (int) (written * 100 / length);
			if (current != progress) {
				progress = current;
				worker.deliver(new Runnable() {
					@Override
					public void run() {
						callback.onRequest(Request.this, url, current);
					}
				});
			}
		}
	}
}
