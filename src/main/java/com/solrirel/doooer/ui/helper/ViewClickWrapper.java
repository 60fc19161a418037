/*
 * Sets one listener on several views through reflection. setCallback builds a setter name from the
 * listener type's simple name. For each view, it invokes the first public one-argument method with
 * that name whose parameter accepts the listener type.
 */
package com.solrirel.doooer.ui.helper;

import android.view.View;

import java.lang.reflect.Method;

/**
 * 给一组视图设置同一个监听：调用各视图的 "set" + 监听接口名 方法（如 setOnClickListener、setOnItemClickListener）
 */
public class ViewClickWrapper<L> {

	private final Class<L> listenerType;
	private final View[] views;

	private ViewClickWrapper(Class<L> listenerType, View[] views) {
		this.listenerType = listenerType;
		this.views = views;
	}

	public static <L> ViewClickWrapper<L> wrapView(Class<L> listenerType, View... views) {
		return new ViewClickWrapper<L>(listenerType, views);
	}

	public void setCallback(L callback) {
		// Example: View.OnClickListener has the simple name OnClickListener, which gives
		// setOnClickListener.
		String setterName = "set" + listenerType.getSimpleName();
		for (View view : views) {
			Method setter = findSetter(view.getClass(), setterName);
			if (setter == null) {
				// A view without a matching setter fails the whole call, but views earlier in the
				// array have already received the callback.
				throw new IllegalArgumentException(view.getClass().getName() + " has no " + setterName);
			}
			try {
				setter.invoke(view, callback);
			} catch (Exception e) {
				throw new IllegalStateException("Failed to call " + setterName + " on " + view, e);
			}
		}
	}

	private Method findSetter(Class<?> viewClass, String setterName) {
		for (Method method : viewClass.getMethods()) {
			Class<?>[] params = method.getParameterTypes();
			if (method.getName().equals(setterName) && params.length == 1 && params[0].isAssignableFrom(listenerType)) {
				return method;
			}
		}
		return null;
	}
}
