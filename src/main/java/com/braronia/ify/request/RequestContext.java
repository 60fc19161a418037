/*
 * Holds the application context and creates one RequestWorker for it. Every Request built with the
 * same RequestContext shares that worker's thread pool and caches.
 */
package com.braronia.ify.request;

import android.content.Context;

/**
 * 请求环境: 应用Context与执行请求的RequestWorker
 */
public class RequestContext {

	private final Context context;
	private final RequestWorker requestWorker;

	public RequestContext(Context context) {
		// The application context is kept instead of the one passed in, so the long-lived worker
		// does not hold an Activity.
		this.context = context.getApplicationContext();
		this.requestWorker = new RequestWorker(this.context);
	}

	public Context getContext() {
		return context;
	}

	public RequestWorker getRequestWorker() {
		return requestWorker;
	}
}
