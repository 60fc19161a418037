/*
 * Parses raw response bytes as UTF-8 JSON into a ResponseResult. It also turns the request
 * library's start, progress and finish callbacks into notify calls that reach an optional
 * ResultListener and the overridable hook methods. On finish the exception handler is asked first:
 * if it reports the exception as handled, failure is sent; otherwise the ResultDispatcher
 * processor decides between success and failure. The listener hears only about requests whose
 * isAsync() is true, while the hooks run every time, after the listener.
 */
package com.solrirel.doooer.action.data.reponse;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solrirel.doooer.action.data.reponse.impl.DefaultRequestExceptionHandler;
import com.solrirel.doooer.action.data.reponse.impl.ResultDispatcher;
import com.solrirel.doooer.common.ResponseResult;
import com.braronia.ify.log.Log;
import com.braronia.ify.request.Request;
import com.braronia.ify.request.RequestException;
import com.braronia.ify.request.RequestExceptionHanlder;

public abstract class ResultCallback implements Request.Callback<ResponseResult>,
		Request.Parser<ResponseResult> {
	private Context context;
	private RequestExceptionHanlder exceptionHandler;
	private ResultProcessor<ResponseResult> processor;
	private ResultListener listener;
	private Object obj;

	public ResultCallback(Context context) {
		this(context, null);
	}

	public ResultCallback(Context c, ResultListener l) {
		this(c, l, null);
	}

	/**
	 * The listener's onCreate runs here with the context, so a listener can build its views before
	 * any notification reaches it; a null listener is skipped and later notify calls check for it.
	 */
	public ResultCallback(Context c, ResultListener l, Object obj) {
		this.context = c;
		this.processor = new ResultDispatcher();
		this.exceptionHandler = new DefaultRequestExceptionHandler(c);
		if (l != null) {
			this.listener = l;
			this.listener.onCreate(context);
		}
		this.obj = obj;
	}

	public Object getObj() {
		return obj;
	}

	@Override
	public final ResponseResult onParse(byte[] data) {
		try {
			if (data != null) {
				String str = new String(data, "utf-8");
				return JSON.parseObject(str, ResponseResult.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public final boolean isClean(ResponseResult result) {
		return result != null && (result.getCode() == 10000);
	}

	@Override
	public final void onStart(Request<ResponseResult> req, String reqName) {
		notifyStart(context, req, reqName);
	}

	@Override
	public final void onRequest(Request<ResponseResult> req, String reqName,
			int progress) {
		notifyProgress(context, req, progress, reqName);
	}

	/**
	 * The debug log shows the request name plus the code, e.g. "login(****code=10000****)". A null
	 * exception or an unrecognized code makes the handler return false, so the processor decides.
	 * A false from the processor also reports failure, possibly with a null exception.
	 */
	@Override
	public final void onFinish(Request<ResponseResult> req,
			ResponseResult result, String reqName, RequestException e) {
		String strCode = "";
		if (result != null) {
			strCode = "(****code=" + result.getCode() + "****)";
		} else {
			strCode = "(****result=null****)";
		}
		Log.d(reqName + strCode);
		if (exceptionHandler.handleException(e)) {
			notifyFailure(context, req, e, reqName);
		} else {
			boolean success = this.processor != null ? this.processor.process(context,
					req, result, reqName) : false;
			if (success) {
				notifySuccess(context, req, result, reqName);
			} else {
				notifyFailure(context, req, e, reqName);
			}
		}
	}

	/**
	 * Each notify method calls the listener before the hook, and only for asynchronous requests; a
	 * synchronous request reaches only the hook.
	 */
	protected void notifyStart(Context context, Request<ResponseResult> req,
			String reqName) {
		if (listener != null && req.isAsync()) {
			listener.onStart(req);
		}
		onStart(context, req, reqName);
	}

	protected void notifyProgress(Context context, Request<ResponseResult> req,
			int progress, String reqName) {
		if (listener != null && req.isAsync()) {
			listener.onProgress(req, progress);
		}
		onProgress(context, req, progress, reqName);
	}

	protected void notifySuccess(Context context, Request<ResponseResult> req,
			ResponseResult result, String reqName) {
		if (listener != null && req.isAsync()) {
			listener.onSuccess(req, result, reqName);
		}
		onSuccess(context, req, result, reqName);
	}

	protected void notifyFailure(Context context, Request<ResponseResult> req,
			RequestException e, String reqName) {
		if (listener != null && req.isAsync()) {
			listener.onFailure(req, e, reqName);
		}
		onFailure(context, req, e, reqName);
	}

	public void onStart(Context context, Request<ResponseResult> req,
			String reqName) {
	}

	public void onProgress(Context context, Request<ResponseResult> req,
			int progress, String reqName) {
	}

	public void onSuccess(Context context, Request<ResponseResult> req,
			ResponseResult result, String reqName) {
	}

	public void onFailure(Context context, Request<ResponseResult> req,
			RequestException e, String reqName) {
	}
}
