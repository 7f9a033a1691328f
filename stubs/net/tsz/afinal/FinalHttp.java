/*
 * Runs each request on a pooled worker thread with HttpURLConnection, then posts onSuccess or
 * onFailure to the main looper.
 */
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for afinal's FinalHttp (served by no registry): asynchronous HTTP with
 * HttpURLConnection on a worker thread, the callback on the main looper.
 */
public class FinalHttp {

	private static final ExecutorService executor = Executors.newCachedThreadPool();

	private final Handler handler = new Handler(Looper.getMainLooper());

	public void get(String url, AjaxParams params, AjaxCallBack<? extends Object> callBack) {
		String query = params == null ? "" : params.join(true);
		request("GET", query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query, null, null, callBack);
	}

	public void post(String url, AjaxParams params, AjaxCallBack<? extends Object> callBack) {
		request("POST", url, params == null ? "" : params.join(true), null, callBack);
	}

	public void download(String url, String target, AjaxCallBack<File> callBack) {
		request("GET", url, null, new File(target), callBack);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void request(final String method, final String url, final String body, final File target,
			final AjaxCallBack callBack) {
		executor.execute(new Runnable() {
			public void run() {
				HttpURLConnection conn = null;
				try {
					conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setRequestMethod(method);
					if (body != null) {
						conn.setDoOutput(true);
						conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
						OutputStream out = conn.getOutputStream();
						out.write(body.getBytes("UTF-8"));
						out.close();
					}
					final int status = conn.getResponseCode();
					if (status >= 400) {
						InputStream err = conn.getErrorStream();
						final String msg = err == null ? conn.getResponseMessage() : read(err, new ByteArrayOutputStream()).toString("UTF-8");
						answer(callBack, null, new IOException("HTTP " + status), status, msg);
					} else if (target != null) {
						if (target.getParentFile() != null) {
							target.getParentFile().mkdirs();
						}
						read(conn.getInputStream(), new FileOutputStream(target)).close();
						answer(callBack, target, null, 0, null);
					} else {
						answer(callBack, read(conn.getInputStream(), new ByteArrayOutputStream()).toString("UTF-8"), null, 0, null);
					}
				} catch (IOException e) {
					answer(callBack, null, e, 0, e.getMessage());
				} finally {
					if (conn != null) {
						conn.disconnect();
					}
				}
			}
		});
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void answer(final AjaxCallBack callBack, final Object result, final Throwable t, final int status,
			final String msg) {
		// Unlike afinal's FinalHttp, which calls the callback's onStart first, this stub only
		// calls onSuccess or onFailure.
		handler.post(new Runnable() {
			public void run() {
				if (t == null) {
					callBack.onSuccess(result);
				} else {
					callBack.onFailure(t, status, msg);
				}
			}
		});
	}

	private static <O extends OutputStream> O read(InputStream in, O out) throws IOException {
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		in.close();
		return out;
	}
}
