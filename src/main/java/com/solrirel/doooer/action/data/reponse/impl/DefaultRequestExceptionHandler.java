/*
 * Maps request exception codes 61440 to 61445 to short toasts and reports whether it handled the
 * exception.
 */
package com.solrirel.doooer.action.data.reponse.impl;

import android.content.Context;

import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.request.RequestException;
import com.braronia.ify.request.RequestExceptionHanlder;

public class DefaultRequestExceptionHandler implements RequestExceptionHanlder {

	private Context context;

	public DefaultRequestExceptionHandler(Context c) {
		context = c;
	}

	@Override
	public boolean handleException(RequestException e) {
		boolean success = false;
		if (e != null) {
			switch (e.getCode()) {
			case 61440:
				success = showUnknownError(e);
				break;
			case 61441:
				success = showCancelled(e);
				break;
			case 61442:
				success = showNoNetwork(e);
				break;
			case 61443:
				success = showNetworkError(e);
				break;
			case 61444:
				success = showServerBusy(e);
				break;
			case 61445:
				success = showDataError(e);
				break;
			default:
				break;
			}
		}
		return success;
	}

	/**
	 * Each show method returns true whether or not a toast was shown, since a null context only
	 * skips the toast.
	 */
	private boolean showServerBusy(RequestException e) {
		if (context != null) {
			ToastDuration.SHORT.toast(context, "服务器繁忙");
		}
		return true;
	}

	private boolean showDataError(RequestException e) {
		if (context != null) {
			ToastDuration.SHORT.toast(context, "数据错误");
		}
		return true;
	}

	private boolean showNetworkError(RequestException e) {
		if (context != null) {
			ToastDuration.SHORT.toast(context, "网络出错");
		}
		return true;
	}

	private boolean showNoNetwork(RequestException e) {
		if (context != null) {
			ToastDuration.SHORT.toast(context, "没有网络");
		}
		return true;
	}

	private boolean showUnknownError(RequestException e) {
		ToastDuration.SHORT.toast(context, "未知错误");
		return true;
	}

	private boolean showCancelled(RequestException e) {
		if (context != null) {
			ToastDuration.SHORT.toast(context, "取消");
		}
		return true;
	}

	public Context getContext() {
		return context;
	}
}
