/*
 * Collects transition animations, intent flags and extras through chained setters on a fresh
 * instance from newJumper, then starts the target activity from an Activity, a Context or a
 * support Fragment. The back animations travel in the Intent under the two EXTRA_ keys for the
 * target to read when it closes. The ahead animations are applied to the starting Activity right
 * after the launch.
 */
package com.solrirel.doooer.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.io.Serializable;

/**
 * 界面跳转：设置进入/退出动画、Intent标志和参数后跳转。
 * <br>返回动画随Intent带给目标界面，由目标界面（BaseActivity）在finish时使用。
 */
public class ActivityJumper {

	/**
	 * Both keys are always written, as 0 when no back animation was set.
	 */
	public static final String EXTRA_BACK_IN_ANIMATION = "ActivityJumper.back_in_animation";
	public static final String EXTRA_BACK_OUT_ANIMATION = "ActivityJumper.back_out_animation";

	private int aheadInAnimation;
	private int aheadOutAnimation;
	private int backInAnimation;
	private int backOutAnimation;
	private int intentFlags;
	private final Bundle extras = new Bundle();

	private ActivityJumper() {}

	public static ActivityJumper newJumper() {
		return new ActivityJumper();
	}

	public ActivityJumper setAheadInAnimation(int anim) {
		this.aheadInAnimation = anim;
		return this;
	}

	public ActivityJumper setAheadOutAnimation(int anim) {
		this.aheadOutAnimation = anim;
		return this;
	}

	public ActivityJumper setBackInAnimation(int anim) {
		this.backInAnimation = anim;
		return this;
	}

	public ActivityJumper setBackOutAnimation(int anim) {
		this.backOutAnimation = anim;
		return this;
	}

	public ActivityJumper addIntentFlag(int flag) {
		// Flags are ORed together, so repeated calls accumulate rather than replace.
		this.intentFlags |= flag;
		return this;
	}

	public ActivityJumper putInt(String key, int value) {
		extras.putInt(key, value);
		return this;
	}

	public ActivityJumper putLong(String key, long value) {
		extras.putLong(key, value);
		return this;
	}

	public ActivityJumper putBoolean(String key, boolean value) {
		extras.putBoolean(key, value);
		return this;
	}

	public ActivityJumper putString(String key, String value) {
		extras.putString(key, value);
		return this;
	}

	public ActivityJumper putSerializable(String key, Serializable value) {
		extras.putSerializable(key, value);
		return this;
	}

	/**
	 * @param from Activity、Context 或 support Fragment
	 */
	public void jump(Object from, Class<?> target) {
		// A request code of -1 makes startActivityForResult act as a plain start with no result
		// returned.
		start(from, target, -1);
	}

	/**
	 * @param from Activity 或 support Fragment（结果回到它的onActivityResult）
	 */
	public void jumpForResult(Object from, Class<?> target, int requestCode) {
		start(from, target, requestCode);
	}

	private void start(Object from, Class<?> target, int requestCode) {
		// A Fragment supplies its host Activity. Anything that is neither a Fragment nor a Context
		// fails the cast with ClassCastException.
		Context context = from instanceof Fragment ? ((Fragment) from).getActivity() : (Context) from;
		Intent intent = new Intent(context, target);
		intent.addFlags(intentFlags);
		intent.putExtras(extras);
		intent.putExtra(EXTRA_BACK_IN_ANIMATION, backInAnimation);
		intent.putExtra(EXTRA_BACK_OUT_ANIMATION, backOutAnimation);

		if (from instanceof Fragment) {
			((Fragment) from).startActivityForResult(intent, requestCode);
		} else if (context instanceof Activity) {
			((Activity) context).startActivityForResult(intent, requestCode);
		} else {
			// Starting from a non-Activity Context needs FLAG_ACTIVITY_NEW_TASK, or Android
			// refuses the start.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}

		// overridePendingTransition must follow the start call and needs an Activity. When both
		// ahead animations are 0, the system's default transition is kept.
		if (context instanceof Activity && (aheadInAnimation != 0 || aheadOutAnimation != 0)) {
			((Activity) context).overridePendingTransition(aheadInAnimation, aheadOutAnimation);
		}
	}
}
