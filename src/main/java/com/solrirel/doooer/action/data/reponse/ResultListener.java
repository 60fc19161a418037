/*
 * Base for listeners that receive request notifications. Every method is an empty default except
 * onCreate, which stores the context that getContext returns; subclasses override only the stages
 * they need.
 */
package com.solrirel.doooer.action.data.reponse;

import android.content.Context;

import com.solrirel.doooer.common.ResponseResult;
import com.braronia.ify.request.Request;
import com.braronia.ify.request.RequestException;

/**
 * 结果监听
 * 
 */
public abstract class ResultListener {
	private Context context;

	/**
	 * Until this is called, getContext returns null.
	 */
	public void onCreate(Context c) {
		this.context = c;
	}

	public Context getContext() {
		return context;
	}

	public void onStart(Request<ResponseResult> req) {
	}

	public void onProgress(Request<ResponseResult> req, int progress) {
	}

	public void onSuccess(Request<ResponseResult> req, ResponseResult result,
			String reqName) {
	}

	public void onFailure(Request<ResponseResult> req, RequestException e,
			String reqName) {
	}
}
