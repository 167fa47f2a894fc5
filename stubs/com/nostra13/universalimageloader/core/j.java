// Thin class under universal-image-loader 1.8's obfuscated name core.j (ImageLoaderConfiguration.Builder):
// each call hands on to the served ImageLoaderConfiguration.Builder; c() builds a core.h around the result.
package com.nostra13.universalimageloader.core;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class j {

	private final ImageLoaderConfiguration.Builder a;

	public j(Context context) {
		a = new ImageLoaderConfiguration.Builder(context);
	}

	/** threadPoolSize. */
	public j a(int threadPoolSize) {
		a.threadPoolSize(threadPoolSize);
		return this;
	}

	/** denyCacheImageMultipleSizesInMemory. */
	public j a() {
		a.denyCacheImageMultipleSizesInMemory();
		return this;
	}

	/** discCacheFileNameGenerator. */
	public j a(FileNameGenerator generator) {
		a.discCacheFileNameGenerator(generator);
		return this;
	}

	/** discCacheFileCount: the disc cache keeps at most this many files. */
	public j b(int maxFileCount) {
		a.discCacheFileCount(maxFileCount);
		return this;
	}

	/** tasksProcessingOrder. */
	public j a(QueueProcessingType type) {
		a.tasksProcessingOrder(type);
		return this;
	}

	/** writeDebugLogs. */
	public j b() {
		a.writeDebugLogs();
		return this;
	}

	/** build. */
	public h c() {
		return new h(a.build());
	}
}
