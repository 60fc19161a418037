/*
 * Reflects a request's lifecycle on a LoadingLayout: the loading state on start, then the success
 * or error state on finish. A null layout turns each step into a no-op.
 */
package com.solrirel.doooer.action.data.reponse.impl;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.braronia.ify.request.Request;
import com.braronia.ify.request.RequestException;
import com.braronia.ify.view.LoadingLayout;

/**
 * 加载监听，改变加载界面状态
 * 
 */
public class LoadingLayoutListener extends ResultListener {

	private final LoadingLayout loadingLayout;

	public LoadingLayoutListener(LoadingLayout layout) {
		this.loadingLayout = layout;
	}

	@Override
	public void onCreate(Context c) {
		super.onCreate(c);
	}

	@Override
	public void onStart(Request<ResponseResult> req) {
		super.onStart(req);
		// 1 表示正在加载
		if (loadingLayout != null && loadingLayout.getCurrentState() != 1) {
			loadingLayout.showLoading();
		}
	}

	@Override
	public void onProgress(Request<ResponseResult> req, int progress) {
		super.onProgress(req, progress);
	}

	@Override
	public void onSuccess(Request<ResponseResult> req, ResponseResult result,
			String reqName) {
		super.onSuccess(req, result, reqName);
		// Success and failure are applied without checking the current state.
		if (loadingLayout != null) {
			loadingLayout.showLoadingSucces();
		}
	}

	@Override
	public void onFailure(Request<ResponseResult> req, RequestException e,
			String reqName) {
		super.onFailure(req, e, reqName);
		if (loadingLayout != null) {
			loadingLayout.showLoadingError();
		}
	}
}
