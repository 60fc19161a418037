/*
 * On a click, builds a RectF from the clicked view's left, top, right and bottom edges, which are
 * relative to its parent, and passes it to TestActivity.rotateRect.
 */
package com.solrirel.doooer.ui.activity;

import android.graphics.RectF;
import android.view.View;

/**
 * 测试界面: 点击后把被点击视图的区域旋转-90度并打印
 */
class TestClickListener implements View.OnClickListener {

	final TestActivity activity;

	TestClickListener(TestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		TestActivity.rotateRect(new RectF(v.getLeft(), v.getTop(), v.getRight(), v.getBottom()));
	}
}
