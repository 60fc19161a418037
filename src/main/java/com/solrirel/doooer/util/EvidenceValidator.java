/*
 * Two static checks on evidence input. Each returns false after a short toast and a shake of the
 * given view, or true when the input passes.
 */
package com.solrirel.doooer.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.solrirel.doooer.biz.component.media.entity.MediaEntity;

import java.util.List;

/**
 * 发布证据前的检查：不合格时提示并晃动相应的视图
 */
public final class EvidenceValidator {

	private EvidenceValidator() {}

	public static boolean checkCreateTaskEvidenceDescrip(Context context, String description, View view) {
		// A description made only of whitespace counts as empty after trim.
		if (description == null || TextUtils.isEmpty(description.trim())) {
			ToastDuration.SHORT.toast(context, "请填写证据描述");
			ViewAnimUtils.startShakeAnimation(view);
			return false;
		}
		return true;
	}

	public static boolean checkCreateTaskEvidenceResources(Context context, List<? extends MediaEntity> resources, View view) {
		// Null and empty lists fail alike; the items are not inspected.
		if (resources == null || resources.isEmpty()) {
			ToastDuration.SHORT.toast(context, "请至少添加一张图片");
			ViewAnimUtils.startShakeAnimation(view);
			return false;
		}
		return true;
	}
}
