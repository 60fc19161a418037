/*
 * Wraps findViewById and layout inflation with an unchecked generic cast so callers get the view
 * type they assign to.
 */
package com.braronia.ify.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 查找/加载视图, 返回调用方需要的类型
 */
@SuppressWarnings("unchecked")
public final class ViewFinder {

	private ViewFinder() {
	}

	public static <T extends View> T findViewById(Activity activity, int id) {
		// The cast is unchecked, so a wrong type appears as a ClassCastException where the caller
		// assigns the result.
		return (T) activity.findViewById(id);
	}

	public static <T extends View> T findViewById(View view, int id) {
		return (T) view.findViewById(id);
	}

	public static <T extends View> T findViewById(Dialog dialog, int id) {
		return (T) dialog.findViewById(id);
	}

	/**
	 * 加载布局; root不为空时布局加入root, 返回root
	 */
	public static <T extends View> T inflate(Context context, int layoutRes, ViewGroup root) {
		// With a null root, the inflated view itself is returned.
		return (T) LayoutInflater.from(context).inflate(layoutRes, root);
	}

	public static <T extends View> T as(LayoutInflater inflater, int layoutRes, ViewGroup root) {
		return (T) inflater.inflate(layoutRes, root);
	}
}
