/*
 * Plays the shake_horizontal animation resource on a view, loaded with the view's own context.
 */
package com.solrirel.doooer.util;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.solrirel.doooer.R;

public final class ViewAnimUtils {

	private ViewAnimUtils() {}

	/**
	 * 左右晃动，提示输入有误
	 */
	public static void startShakeAnimation(View view) {
		view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.shake_horizontal));
	}
}
