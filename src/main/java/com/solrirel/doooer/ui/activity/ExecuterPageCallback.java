/*
 * Feeds one page of UserInfo results into ExecuterPickActivity's adapter, following the paging
 * option the request was made with. It then sets the LoadPaging total count and flushes it.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.UserInfo;
import com.braronia.ify.request.Request;
import com.braronia.ify.view.util.LoadPaging;

import java.util.List;

/**
 * 分页操作回调
 */
class ExecuterPageCallback extends ResultCallback {
	/**
	 * Chosen when the request is built, it decides whether this page replaces or extends the
	 * adapter data.
	 */
	private final LoadPaging.Options options;
	private final LoadPaging paging;
	final ExecuterPickActivity activity;
	
	ExecuterPageCallback(ExecuterPickActivity context, Context context2,
	                     ResultListener listener, LoadPaging.Options options, LoadPaging paging) {
		super(context2, listener);
		activity = context;
		this.options = options;
		this.paging = paging;
	}
	
	@Override
	public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult obj, String reqNo) {
		List<UserInfo> list = obj.getEntities(UserInfo.class);
		
		// A first load and a refresh both replace the list with setNewData, and a next page is
		// appended with add(list, false). Any other option leaves the adapter unchanged but still
		// updates paging.
		switch (options) {
			case LOADFIRST:
				activity.adapter.setNewData(list);
				break;
			case LOADNEXTPAGE:
				activity.adapter.add(list, false);
				break;
			case REFRESH:
				activity.adapter.setNewData(list);
				break;
		}
		
		paging.setTotalCount(obj.getTotalCount());
		paging.flush();
	}
}
