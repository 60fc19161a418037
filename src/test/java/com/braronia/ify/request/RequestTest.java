/*
 * Robolectric tests of the request layer against a local HttpServer. The server numbers each
 * /clean and /dirty reply, records /upload, answers /busy with 503 and /missing with 404, and
 * sends an empty 200 for any other path. Each request goes through run, with one Recorder acting
 * as both parser and callback. run pumps the main looper until a finish event arrives, so the
 * expected strings reveal which fetches reached the server.
 */
package com.braronia.ify.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.braronia.ify.http.SimpleMultipartEntity;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RequestTest {

	private HttpServer server;
	private String base;
	/**
	 * Shared by /clean and /dirty within one test. A result served from cache repeats an earlier
	 * number.
	 */
	private int hits;
	private String uploaded;

	@Before
	public void startServer() throws IOException {
		// Port 0 lets the system choose a free port; base uses the port actually bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String path = exchange.getRequestURI().getPath();
				String body = "";
				int status = 200;
				if (path.equals("/clean") || path.equals("/dirty")) {
					body = path.substring(1) + (++hits);
				} else if (path.equals("/upload")) {
					// Keeps the Content-Type header and the decoded body in one string, split at
					// the first newline, for the multipart assertions.
					uploaded = exchange.getRequestHeaders().getFirst("Content-Type") + "\n"
							+ new String(RequestWorker.readFully(exchange.getRequestBody()), "UTF-8");
					body = "clean";
				} else {
					status = path.equals("/busy") ? 503 : path.equals("/missing") ? 404 : 200;
				}
				byte[] bytes = body.getBytes("UTF-8");
				// HttpServer takes -1 as "no body", while 0 would mean a chunked body of unknown
				// length, so empty replies use -1.
				exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
				exchange.getResponseBody().write(bytes);
				exchange.close();
			}
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void cacheOptionsDecideWhereTheResultComesFrom() {
		RequestContext first = new RequestContext(RuntimeEnvironment.getApplication());
		// Hits run 1, 2, 3… A non-cacheable fetch is not stored. The first cacheable one (clean2)
		// is stored, and the next read returns it without a fetch.
		assertEquals("not cacheable: not stored", "clean1", get(first, "/clean", false, true, Request.Options.MEMORY));
		assertEquals("clean2", get(first, "/clean", true, true, Request.Options.MEMORY));
		assertEquals("memory hit", "clean2", get(first, "/clean", true, true, Request.Options.MEMORY));
		// With touch off, the cache is not read and the server is hit again.
		assertEquals("no touch: network", "clean3", get(first, "/clean", true, false, Request.Options.MEMORY));
		RequestContext second = new RequestContext(RuntimeEnvironment.getApplication());
		// A new context does not see clean2 in the first context's memory, and nothing is on disk
		// yet, so the server answers clean4. The DISK option stores it, and the third context
		// reads it back.
		assertEquals("not on disk yet", "clean4", get(second, "/clean", true, true, Request.Options.DISK));
		RequestContext third = new RequestContext(RuntimeEnvironment.getApplication());
		assertEquals("disk hit", "clean4", get(third, "/clean", true, true, Request.Options.DISK));
		get(first, "/dirty", true, true, Request.Options.MEMORY);
		// dirty5 fails isClean and is not stored, so the repeat reaches the server as dirty6.
		assertEquals("unclean results are not cached", "dirty6", get(first, "/dirty", true, true, Request.Options.MEMORY));
	}

	@Test
	public void failuresReachTheCallbackWithTheCodesTheAppHandles() throws IOException {
		RequestContext context = new RequestContext(RuntimeEnvironment.getApplication());
		// 503 maps to 61444 and 404 to 61443. An empty 200 body, which the parser turns into null,
		// maps to 61445.
		assertEquals(61444, failure(context, base + "/busy"));
		assertEquals(61443, failure(context, base + "/missing"));
		assertEquals(61445, failure(context, base + "/empty"));
		// Binding and then closing a socket yields a local port with no listener. The refused
		// connection shares 61443 with the 404 case.
		ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		closed.close();
		assertEquals(61443, failure(context, "http://127.0.0.1:" + closed.getLocalPort() + "/clean"));
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the request fails with 61442 even though the server is running.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals(61442, failure(context, base + "/clean"));
	}

	@Test
	public void multipartUploadReportsProgressThenFinishesOnTheMainThread() throws IOException {
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
		// Zero bytes decode to the same characters on both sides, so the body's tail can be
		// compared as a string.
		byte[] pixels = new byte[40000];
		OutputStream out = new FileOutputStream(photo);
		out.write(pixels);
		out.close();
		SimpleMultipartEntity entity = new SimpleMultipartEntity();
		entity.addPart("token", "t1", false);
		entity.addPart("data", photo, true);
		Recorder recorder = run(Request.newRequest(new RequestContext(RuntimeEnvironment.getApplication()), String.class)
				.setUrl(base + "/upload").setMethod(Request.Method.POST).setEntity(entity)
				.addOptions(Request.Options.NET));

		assertEquals("start", recorder.events.get(0));
		assertEquals("progress 100", recorder.events.get(recorder.events.size() - 2));
		assertEquals("finish clean", recorder.events.get(recorder.events.size() - 1));
		// The boundary runs from just after "boundary=" (nine characters) to the newline that ends
		// the stored header.
		String boundary = uploaded.substring(uploaded.indexOf("boundary=") + 9, uploaded.indexOf('\n'));
		assertTrue(uploaded.contains("--" + boundary + "\r\nContent-Disposition: form-data; name=\"token\"\r\n\r\nt1\r\n"));
		assertTrue(uploaded.contains("name=\"data\"; filename=\"photo.jpg\""));
		// The file bytes must be followed by CRLF and then the closing boundary with its trailing
		// dashes.
		assertTrue(uploaded.endsWith(new String(pixels, "UTF-8") + "\r\n--" + boundary + "--\r\n"));
	}

	@Test
	public void nalJoinsTheUrlAndEncodesParametersInOrder() {
		Nal nal = new Nal("http://203.0.113.10", "8090", "/doooer-api", "/api/task/queryid");
		assertEquals("http://203.0.113.10:8090/doooer-api/api/task/queryid", nal.value());
		// A null value is written as an empty value; others are form-encoded. Space becomes +, &
		// becomes %26, and 中 becomes its UTF-8 bytes %E4%B8%AD.
		nal.append("taskId", 12L).append("token", null).append("queryStr", "a b&中");
		assertEquals("http://203.0.113.10:8090/doooer-api/api/task/queryid?taskId=12&token=&queryStr=a+b%26%E4%B8%AD",
				nal.value());
	}

	/**
	 * A NET GET plus the chosen cache option. The result must arrive with no error.
	 */
	private String get(RequestContext context, String path, boolean cacheable, boolean touch, Request.Options cache) {
		Recorder recorder = run(Request.newRequest(context, String.class).setUrl(base + path)
				.setMethod(Request.Method.GET).setPriority(Request.Priority.NORMAL).setCacheable(cacheable)
				.setTuchCacheable(touch).addOptions(Request.Options.NET).addOptions(cache));
		assertNull(recorder.error);
		return recorder.result;
	}

	private int failure(RequestContext context, String url) {
		// The result must be null; the error's code is returned for comparison.
		Recorder recorder = run(Request.newRequest(context, String.class).setUrl(url).addOptions(Request.Options.NET));
		assertNull(recorder.result);
		return recorder.error.getCode();
	}

	private Recorder run(Request<String> request) {
		Recorder recorder = new Recorder();
		request.setParser(recorder).request(recorder);
		long deadline = System.currentTimeMillis() + 20000;
		// Polls until the last event is a finish or 20 seconds pass. Idling the main looper runs
		// the callbacks posted from the worker.
		while (!recorder.events.get(recorder.events.size() - 1).startsWith("finish")
				&& System.currentTimeMillis() < deadline) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.yield();
		}
		// A final idle runs anything posted after finish, so record's check can catch a late
		// callback before the assertion.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("finished once: " + recorder.events, recorder.events.get(recorder.events.size() - 1).startsWith("finish"));
		return recorder;
	}

	/** Records the callbacks, each of which must come on the main thread; parses on a worker. */
	private static final class Recorder implements Request.Callback<String>, Request.Parser<String> {
		final List<String> events = new ArrayList<String>();
		String result;
		RequestException error;

		@Override
		public String onParse(byte[] data) {
			assertTrue(Looper.myLooper() != Looper.getMainLooper());
			// An empty body parses to null, which the failure test expects to surface as 61445 on
			// /empty.
			return data.length == 0 ? null : new String(data);
		}

		@Override
		public boolean isClean(String result) {
			// Only results starting with "clean" pass; the cache test relies on dirty results
			// failing here.
			return result.startsWith("clean");
		}

		@Override
		public void onStart(Request<String> req, String reqName) {
			record("start");
		}

		@Override
		public void onRequest(Request<String> req, String reqName, int progress) {
			record("progress " + progress);
		}

		@Override
		public void onFinish(Request<String> req, String result, String reqName, RequestException e) {
			record("finish " + result);
			this.result = result;
			this.error = e;
		}

		private void record(String event) {
			// Every callback must run on the main thread, and none may follow a finish.
			assertEquals(Looper.getMainLooper(), Looper.myLooper());
			assertTrue("nothing after finish: " + events, events.isEmpty() || !events.get(events.size() - 1).startsWith("finish"));
			events.add(event);
		}
	}
}
