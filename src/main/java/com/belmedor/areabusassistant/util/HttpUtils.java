/*
 * Wraps the afinal FinalHttp client in a lazily created singleton and reports results through
 * ResultCallBack. Every GET or POST first calls onStart. If caching is requested and ACache holds
 * a non-empty string under a key built from URL, params and method, that string is returned
 * without a request. Otherwise the request is sent, and a body that is neither empty nor "[]" is
 * stored with a lifetime of 60 passed to ACache. Only POST checks connectivity first, and
 * downloadApk accepts only URLs under the current ServerURL.IP_MAIN.
 */
package com.belmedor.areabusassistant.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.io.File;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class HttpUtils {

	/**
	 * Created on the first getSington call and returned unchanged afterwards, together with its
	 * cache and lazily built FinalHttp.
	 */
	private static HttpUtils httpUtils = null;
	private ACache aCache;
	private Context context;
	private FinalHttp finalHttp;

	private HttpUtils(Context context) {
		super();
		aCache = ACache.get(context);
		this.context = context;
	}

	public static HttpUtils getSington(Context context) {
		if (httpUtils == null) {
			// The application context is stored rather than the caller's, so the long-lived
			// singleton does not keep an Activity alive.
			httpUtils = new HttpUtils(context.getApplicationContext());
		}
		return httpUtils;
	}

	public void post(final String url, final AjaxParams params,
			final ResultCallBack resultCallBack) {
		post(url, params, false, resultCallBack);
	}

	public void post(final String url, final AjaxParams params,
			final boolean isCache, final ResultCallBack resultCallBack) {
		// onStart fires even on a cache hit, so callers get onStart followed at once by onSuccess
		// with the cached String.
		resultCallBack.onStart();
		if (isCache) {
			String cache = aCache.getAsString(getLabel(url, params, "post"));
			if (!TextUtils.isEmpty(cache)) {
				resultCallBack.onSuccess(cache);
				return;
			}
		}
		// With no active network the callback fails with errorNo 0 and no request is made; the GET
		// path has no such check.
		if (!isNetworkConnected(context)) {
			resultCallBack.onFailure(new Exception("无网络连接"), 0, "无网络连接");
		} else {
			if (finalHttp == null) {
				finalHttp = new FinalHttp();
			}
			finalHttp.post(url, params, new AjaxCallBack<Object>() {
				@Override
				public void onSuccess(Object t) {
					super.onSuccess(t);
					resultCallBack.onSuccess(t);
					// onSuccess is delivered before caching; trim means a body of " [] " is not
					// cached, while "[ ]" still is.
					if (isCache && !TextUtils.isEmpty(t.toString())&&!t.toString().trim().equals("[]")) {
						aCache.put(getLabel(url, params, "post"), t.toString(),
								60);
					}
				}

				@Override
				public void onFailure(Throwable t, int errorNo, String strMsg) {
					super.onFailure(t, errorNo, strMsg);
					resultCallBack.onFailure(t, errorNo, strMsg);
				}
			});
		}
	}

	public void get(final String url, final AjaxParams params,
			final ResultCallBack resultCallBack) {
		get(url, params, false, resultCallBack);
	}

	public void get(final String url, final boolean isCache,
			final ResultCallBack resultCallBack) {
		get(url, null, isCache, resultCallBack);
	}

	public void get(final String url, final ResultCallBack resultCallBack) {
		get(url, null, false, resultCallBack);
	}

	/**
	 * Same flow as post, minus the connectivity check, so offline failures arrive through
	 * FinalHttp's onFailure.
	 */
	public void get(final String url, final AjaxParams params,
			final boolean isCache, final ResultCallBack resultCallBack) {
		resultCallBack.onStart();
		if (isCache) {
			String cache = aCache.getAsString(getLabel(url, params, "get"));
			if (!TextUtils.isEmpty(cache)) {
				resultCallBack.onSuccess(cache);
				return;
			}
		}
		if (finalHttp == null) {
			finalHttp = new FinalHttp();
		}
		finalHttp.get(url, params, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object t) {
				super.onSuccess(t);
				resultCallBack.onSuccess(t);
				if (isCache && !TextUtils.isEmpty(t.toString())&&!t.toString().trim().equals("[]")) {
					aCache.put(getLabel(url, params, "get"), t.toString(),
							60);
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				resultCallBack.onFailure(t, errorNo, strMsg);
			}
		});
	}

	/**
	 * 下载.
	 * 
	 * @param url
	 *            文件地址
	 * @param callback
	 */
	public void downloadApk(String url, AjaxCallBack<File> callback) {

		if (finalHttp == null) {
			finalHttp = new FinalHttp();
		}
		if (!url.startsWith(ServerURL.IP_MAIN + "/")) {
			callback.onFailure(new Exception("下载地址无效"), 0, "下载地址无效");
			return;
		}
		finalHttp.download(url, "/mnt/sdcard/" + "tangyin" + ".apk", callback);
	}

	/**
	 * Key is url + params.toString() + method, e.g. url "u" with no params via GET gives "uget",
	 * so the same URL is cached separately for GET and POST.
	 */
	private String getLabel(String url, AjaxParams params, String requestType) {
		StringBuffer str = new StringBuffer();
		str.append(url);
		if (params != null) {
			str.append(params.toString());
		}
		str.append(requestType);
		return str.toString();
	}

	public interface ResultCallBack {
		public void onStart();

		public void onSuccess(Object t);

		public void onFailure(Throwable t, int errorNo, String strMsg);
	}

	/**
	 * Returns false for a null context or when there is no active network; otherwise returns
	 * NetworkInfo.isAvailable().
	 */
	public boolean isNetworkConnected(Context context) {
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager
					.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				return mNetworkInfo.isAvailable();
			}
		}
		return false;
	}
}
