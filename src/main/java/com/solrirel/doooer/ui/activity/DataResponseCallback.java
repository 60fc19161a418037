/*
 * Success callback for list responses. It reads its own element type from its generic superclass,
 * parses the entities as that type, copies them into an ArrayList and passes them to
 * onSuccessIntercept, which subclasses override.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.common.ResponseResult;
import com.braronia.ify.request.Request;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;

/**
 * 数据为列表的请求：列表按子类声明的元素类型解析后交给 {@link #onSuccessIntercept(ArrayList)}
 * 
 * @param <T> 列表元素的类型，由匿名子类给出，如 new DataResponseCallback&lt;Interest&gt;(context){...}
 */
public abstract class DataResponseCallback<T> extends ResultCallback {

	public DataResponseCallback(Context context) {
		super(context);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Context context, Request<ResponseResult> req, ResponseResult result, String reqName) {
		super.onSuccess(context, req, result, reqName);
		// Needs the runtime class to extend DataResponseCallback directly with a concrete type
		// argument, as an anonymous subclass does; a raw subclass makes this cast throw
		// ClassCastException.
		Class<T> clazz = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
		onSuccessIntercept(new ArrayList<T>(result.getEntities(clazz)));
	}

	/**
	 * @return true 表示子类已处理完数据
	 */
	protected boolean onSuccessIntercept(ArrayList<T> dataList) {
		return false;
	}
}
