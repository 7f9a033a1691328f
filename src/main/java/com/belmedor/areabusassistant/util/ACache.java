/*
 * Caches strings as files under the app's cache directory, one file per key. Each file holds an
 * absolute expiry time in milliseconds, a newline, then the value. Reads delete entries that are
 * expired or cannot be read.
 */
package com.belmedor.areabusassistant.util;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * 文件缓存：存放在应用的缓存目录，每条带有效期
 */
public class ACache {

	private final File dir;

	private ACache(File dir) {
		this.dir = dir;
		dir.mkdirs();
	}

	public static ACache get(Context context) {
		return new ACache(new File(context.getCacheDir(), "ACache"));
	}

	/**
	 * 保存
	 * 
	 * @param saveTime
	 *            有效期（单位：秒）
	 */
	public void put(String key, String value, int saveTime) {
		// Example: a saveTime of 60 at now = 1000 ms gives a deadline of 61000; the 1000L
		// multiplier does the sum in long, so large saveTime values do not overflow int.
		long deadline = System.currentTimeMillis() + saveTime * 1000L;
		try {
			Files.write(file(key).toPath(), (deadline + "\n" + value).getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			// Deleting after a failed write leaves no partial entry behind.
			file(key).delete();
		}
	}

	/** 读取，不存在或已过期时返回null */
	public String getAsString(String key) {
		File file = file(key);
		if (!file.exists()) {
			return null;
		}
		try {
			String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
			int newline = text.indexOf('\n');
			// An entry is valid only strictly before its deadline, so a saveTime of 0 reads as
			// expired straight away.
			if (System.currentTimeMillis() < Long.parseLong(text.substring(0, newline))) {
				return text.substring(newline + 1);
			}
		} catch (IOException e) {
			// 读取失败按无缓存处理
		}
		file.delete();
		return null;
	}

	private File file(String key) {
		// Keys are stored under their String hash, so two keys with equal hashCode share one file
		// and overwrite each other.
		return new File(dir, String.valueOf(key.hashCode()));
	}
}
