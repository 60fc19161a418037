/*
 * Updates list-loading views according to the paging option fixed at construction. For a first
 * load it sets the LoadingLayout to success or error; for next-page and refresh it ends the
 * pull-to-refresh either way. Starting a request changes no view.
 */
package com.solrirel.doooer.action.data.reponse.impl;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.braronia.ify.request.Request;
import com.braronia.ify.request.RequestException;
import com.braronia.ify.view.LoadingLayout;
import com.braronia.ify.view.ptr.PullToRefreshBase;
import com.braronia.ify.view.util.LoadPaging;

/**
 * 加载监听，配合，在data层，加载list，改变下拉刷新控件或加载界面
 * 
 */
public class ListLoadingListener extends ResultListener {

	private final PullToRefreshBase<?> pullToRefresh;
	private final LoadingLayout loadingLayout;
	private final LoadPaging.Options pagingOptions;

	public ListLoadingListener(PullToRefreshBase<?> refresh,
			LoadingLayout layout, LoadPaging.Options options) {

		this.pullToRefresh = refresh;
		this.loadingLayout = layout;
		this.pagingOptions = options;
	}

	@Override
	public void onCreate(Context c) {
		super.onCreate(c);
	}

	@Override
	public void onStart(Request<ResponseResult> req) {
		super.onStart(req);
		// Every case falls through to the same break, so no option does anything on start.
		switch (pagingOptions) {
		case LOADFIRST:
		case LOADNEXTPAGE:
		case REFRESH:
		default:
			break;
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
		// LOADFIRST marks the loading layout successful, while LOADNEXTPAGE and REFRESH both just
		// stop the pull-to-refresh indicator; a null view is skipped.
		switch (pagingOptions) {
		case LOADFIRST:
			if (loadingLayout != null) {
				loadingLayout.showLoadingSucces();
			}
			break;
		case LOADNEXTPAGE:
			if (pullToRefresh != null) {
				pullToRefresh.onRefreshComplete();
			}
			break;
		case REFRESH:
			if (pullToRefresh != null) {
				pullToRefresh.onRefreshComplete();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onFailure(Request<ResponseResult> req, RequestException e,
			String reqName) {
		super.onFailure(req, e, reqName);
		// Mirrors onSuccess except that LOADFIRST shows the error state; paging and refresh end
		// the same way whatever the outcome.
		switch (pagingOptions) {
		case LOADFIRST:
			if (loadingLayout != null) {
				loadingLayout.showLoadingError();
			}
			break;
		case LOADNEXTPAGE:
			if (pullToRefresh != null) {
				pullToRefresh.onRefreshComplete();
			}
			break;
		case REFRESH:
			if (pullToRefresh != null) {
				pullToRefresh.onRefreshComplete();
			}
			break;
		default:
			break;
		}
	}
}
