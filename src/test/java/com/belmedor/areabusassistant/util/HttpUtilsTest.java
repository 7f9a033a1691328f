/*
 * Tests HttpUtils against a local JDK HttpServer that echoes each request back as "method query
 * body", with an /empty path for the cache case and a /fail path for the error case. Each test
 * starts from a fresh HttpUtils singleton. Callbacks are awaited by idling the Robolectric main
 * looper, since answers are posted to it. The requests list records every request the server saw,
 * so a test can show that a cached or refused call never reached the network.
 */
package com.belmedor.areabusassistant.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final List<String> requests = new ArrayList<String>();
	private HttpServer server;
	private String base;
	private HttpUtils http;
	private final String main = ServerURL.IP_MAIN;

	@Before
	public void setUp() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// answers "METHOD query body"; /empty answers [], /fail answers 500
		server.createContext("/", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			String path = exchange.getRequestURI().getPath();
			String answer = path.equals("/empty") ? "[]"
					: exchange.getRequestMethod() + " " + exchange.getRequestURI().getQuery() + " " + body;
			// The request is recorded before the reply is sent, so the count is already updated
			// when a callback fires.
			requests.add(answer);
			byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
			// /fail still sends the echo as its body, so the error path has a message to pass on.
			exchange.sendResponseHeaders(path.equals("/fail") ? 500 : 200, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
		// Port 0 lets the system pick a free port, so base is built from the port actually bound.
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		// Clearing the private static httpUtils field makes getSington build a new instance for
		// this test's context instead of reusing one from an earlier test.
		Field singleton = HttpUtils.class.getDeclaredField("httpUtils");
		singleton.setAccessible(true);
		singleton.set(null, null);
		http = HttpUtils.getSington(context);
	}

	@After
	public void tearDown() {
		server.stop(0);
		// The download tests change the static IP_MAIN, so it is restored here for the tests that
		// follow.
		ServerURL.IP_MAIN = main;
	}

	/**
	 * Records whichever callback fires; done is set by both outcomes so await can stop.
	 */
	static class Recorder implements HttpUtils.ResultCallBack {
		boolean started, done;
		Object result;
		Throwable failure;
		int errorNo;
		String msg;

		public void onStart() {
			started = true;
		}

		public void onSuccess(Object t) {
			result = t;
			done = true;
		}

		public void onFailure(Throwable t, int errorNo, String strMsg) {
			failure = t;
			this.errorNo = errorNo;
			msg = strMsg;
			done = true;
		}

		/**
		 * Polls up to 500 times at 10 ms, about 5 s, idling the main looper each round so posted
		 * callbacks run; fails with "no answer" if neither callback came.
		 */
		Recorder await() throws InterruptedException {
			for (int i = 0; i < 500 && !done; i++) {
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertTrue("no answer", done);
			return this;
		}
	}

	private static AjaxParams params() {
		AjaxParams params = new AjaxParams();
		params.put("line", "1路");
		params.put("page", "2");
		return params;
	}

	@Test
	public void getSendsTheParamsAndHandsOnTheBody() throws Exception {
		Recorder cb = new Recorder();
		http.get(base + "/line", params(), cb);
		cb.await();
		assertTrue(cb.started);
		// The trailing space is the empty GET body after the query.
		assertEquals("GET line=1路&page=2 ", cb.result);
	}

	@Test
	public void postSendsTheParamsAsAForm() throws Exception {
		Recorder cb = new Recorder();
		http.post(base + "/line", params(), cb);
		// A POST carries no query, so getQuery gives null; the form body is URL-encoded, with 路 as
		// its UTF-8 bytes %E8%B7%AF.
		assertEquals("POST null line=1%E8%B7%AF&page=2", cb.await().result);
	}

	@Test
	public void postWhileOfflineFailsWithoutARequest() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, HttpUtils is expected to fail with 无网络连接 and errorNo 0 and send
		// nothing.
		shadowOf(cm).setActiveNetworkInfo(null);
		Recorder cb = new Recorder();
		http.post(base + "/line", params(), cb);
		assertEquals("无网络连接", cb.await().msg);
		assertEquals(0, cb.errorNo);
		assertTrue(requests.isEmpty());
	}

	@Test
	public void anErrorStatusReachesOnFailure() throws Exception {
		Recorder cb = new Recorder();
		http.get(base + "/fail", cb);
		// The 500 that the server sets for /fail arrives as errorNo.
		assertEquals(500, cb.await().errorNo);
		assertNull(cb.result);
	}

	@Test
	public void aCachedAnswerIsServedWithoutARequestButEmptyListsAreNotKept() throws Exception {
		Recorder first = new Recorder();
		// The true argument asks for caching; the second identical call must be answered from the
		// cache, leaving one recorded request.
		http.post(base + "/line", params(), true, first);
		first.await();
		Recorder again = new Recorder();
		http.post(base + "/line", params(), true, again);
		assertEquals("POST null line=1%E8%B7%AF&page=2", again.await().result);
		assertEquals(1, requests.size());

		for (int i = 0; i < 2; i++) {
			Recorder empty = new Recorder();
			http.get(base + "/empty", true, empty);
			empty.await();
		}
		// Both /empty calls reach the server, 1 + 2 = 3 requests, because a [] reply is expected
		// not to be cached.
		assertEquals(3, requests.size());
	}

	@Test
	public void anExpiredCacheEntryIsGone() {
		ACache cache = ACache.get(context);
		cache.put("key", "value", 60);
		assertEquals("value", cache.getAsString("key"));
		// A saveTime of 0 puts the deadline at the current time, and getAsString accepts only
		// times strictly before it, so the entry reads as null.
		cache.put("key", "value", 0);
		assertNull(cache.getAsString("key"));
	}

	private static AjaxCallBack<File> apkCallBack(final Recorder cb) {
		return new AjaxCallBack<File>() {
			@Override
			public void onSuccess(File t) {
				cb.onSuccess(t);
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				cb.onFailure(t, errorNo, strMsg);
			}
		};
	}

	@Test
	public void downloadApkWritesTheFile() throws Exception {
		// Setting IP_MAIN to the local server makes its host the one downloadApk accepts.
		ServerURL.IP_MAIN = base;
		File apk = new File("/mnt/sdcard/tangyin.apk");
		Recorder cb = new Recorder();
		http.downloadApk(base + "/tangyin.apk", apkCallBack(cb));
		assertEquals(apk, cb.await().result);
		// The saved file holds the server's echo of the download GET: no query and an empty body.
		assertEquals("GET null ", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
		apk.delete();
	}

	@Test
	public void downloadApkRefusesAnotherHost() throws Exception {
		ServerURL.IP_MAIN = base;
		Recorder cb = new Recorder();
		// localhost reaches the same server but does not match the host in IP_MAIN, so the
		// download must be refused before any request is made.
		http.downloadApk(base.replace("127.0.0.1", "localhost") + "/tangyin.apk", apkCallBack(cb));
		assertEquals("下载地址无效", cb.await().msg);
		assertTrue(requests.isEmpty());
	}
}
