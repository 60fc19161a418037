/*
 * Base for callbacks that want a typed payload. On success it records whether the calling activity
 * is already finishing, reads T from the subclass's declared generic superclass, and passes the
 * response code and the entity parsed as T to the abstract onSuccess(NetData).
 */
package com.solrirel.doooer.ui.activity;

import android.app.Activity;
import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.braronia.ify.request.Request;

import java.lang.reflect.ParameterizedType;

/**
 * 把成功的返回解析成子类声明的数据类型T，交给 {@link #onSuccess(NetData)}；
 * 页面已关闭时 {@link #isBackgroud} 为true。
 */
abstract class BaseNetResponseHandler<T> extends ResultCallback {

	/** 请求返回时页面已经关闭 */
	protected boolean isBackgroud;

	BaseNetResponseHandler(Context context, ResultListener listener) {
		super(context, listener);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String reqName) {
		super.onSuccess(context, request, result, reqName);
		// Set before the subclass callback runs, so that callback can skip view work when the page
		// is gone; a context that is not an Activity always gives false.
		isBackgroud = context instanceof Activity && ((Activity) context).isFinishing();
		// This works only when the runtime class directly extends this class with a concrete type
		// argument, as an anonymous new BaseNetResponseHandler<Foo>(...){} does; a raw subclass,
		// or one whose argument is itself a type variable, fails one of these casts.
		Class<T> dataClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
		onSuccess(new NetData<T>(result.getCode(), result.getEntity(dataClass)));
	}

	public abstract void onSuccess(NetData<T> data);
}
