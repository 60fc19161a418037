/*
 * Base class for the app's screens. onCreate tints the status bar with the color resource from
 * getThemeColor, which subclasses may override. finish notifies the registered finish listeners
 * once and then applies any back animations that the launching intent carries through
 * ActivityJumper extras.
 */
package com.solrirel.doooer.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.solrirel.doooer.R;
import com.solrirel.doooer.util.ActivityJumper;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有界面的基类：状态栏使用界面的主题色，关闭时通知监听者并播放返回动画
 */
public class BaseActivity extends FragmentActivity {

	/**
	 * 界面关闭的监听
	 */
	public interface FinishListener {
		void onFinish(BaseActivity activity);
	}

	/**
	 * addOnFinishListener skips a listener already in the list (compared by equals), and finish
	 * empties the list after notifying, so each registration fires at most once.
	 */
	private final List<FinishListener> finishListeners = new ArrayList<FinishListener>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setStatusBarColor exists only from API 21, so older devices keep their default status
		// bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().setStatusBarColor(getResources().getColor(getThemeColor()));
		}
	}

	/**
	 * 界面的主题色（颜色资源）
	 */
	protected int getThemeColor() {
		return R.color.theme_red;
	}

	public void addOnFinishListener(FinishListener listener) {
		if (!finishListeners.contains(listener)) {
			finishListeners.add(listener);
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Iterating over a copy lets a listener add or remove listeners inside onFinish without
		// breaking the loop.
		for (FinishListener listener : new ArrayList<FinishListener>(finishListeners)) {
			listener.onFinish(this);
		}
		finishListeners.clear();
		int backIn = getIntent().getIntExtra(ActivityJumper.EXTRA_BACK_IN_ANIMATION, 0);
		int backOut = getIntent().getIntExtra(ActivityJumper.EXTRA_BACK_OUT_ANIMATION, 0);
		// Both extras default to 0. When neither is set, the system transition is kept; otherwise
		// the pair replaces it.
		if (backIn != 0 || backOut != 0) {
			overridePendingTransition(backIn, backOut);
		}
	}
}
