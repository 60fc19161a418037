/*
 * Custom view that draws a spinning arc or a result mark from one animated fraction.
 * animatedWithState sets the state, cancels any running animator and starts a fresh 0-to-1
 * animator whose updates store the fraction and redraw. The progress state repeats forever. A
 * result state plays once and, unless cancelled, dismisses the attached dialog a second after it
 * ends.
 */
package com.solrirel.doooer.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 支付确认动画：处理中转圈，成功画勾，失败画叉；成功或失败动画结束后关闭所在的对话框
 */
public class ConfirmView extends View {

	public enum ConfirmState {
		Progressing, Success, Fail
	}

	private static final long PROGRESS_DURATION = 1000L;
	private static final long RESULT_DURATION = 600L;
	private static final long DISMISS_DELAY = 1000L;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();

	private ConfirmState state = ConfirmState.Progressing;
	private float fraction;
	private ValueAnimator animator;
	private Dialog dialog;

	public ConfirmView(Context context) {
		this(context, null);
	}

	public ConfirmView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		// Stroke width is 4 dp converted to pixels, for example 12 px at density 3.
		paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
	}

	/**
	 * @param dialog 成功或失败动画结束后关闭的对话框
	 */
	public void setDialog(Dialog dialog) {
		this.dialog = dialog;
	}

	public void animatedWithState(ConfirmState newState) {
		state = newState;
		// Cancelling first stops the old animator from overwriting fraction, and a cancelled
		// result animator never schedules the dialog dismissal.
		if (animator != null) {
			animator.cancel();
		}
		animator = ValueAnimator.ofFloat(0f, 1f);
		animator.setInterpolator(new LinearInterpolator());
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				fraction = (Float) animation.getAnimatedValue();
				invalidate();
			}
		});
		if (newState == ConfirmState.Progressing) {
			animator.setDuration(PROGRESS_DURATION);
			animator.setRepeatCount(ValueAnimator.INFINITE);
		} else {
			animator.setDuration(RESULT_DURATION);
			animator.addListener(new AnimatorListenerAdapter() {
				// A flag per animator: Animator calls onAnimationEnd after onAnimationCancel, so
				// only this tells a finished result from one cut short.
				private boolean canceled;

				@Override
				public void onAnimationCancel(Animator animation) {
					canceled = true;
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					if (!canceled && dialog != null) {
						postDelayed(new Runnable() {
							@Override
							public void run() {
								// The dialog may have closed during the delay.
								if (dialog.isShowing()) {
									dialog.dismiss();
								}
							}
						}, DISMISS_DELAY);
					}
				}
			});
		}
		animator.start();
	}

	@Override
	protected void onDetachedFromWindow() {
		if (animator != null) {
			animator.cancel();
		}
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Insetting by the stroke width keeps the stroke inside the view; a 100 px square with a
		// 12 px stroke gives an oval from 12 to 88.
		float inset = paint.getStrokeWidth();
		oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
		float w = oval.width();
		float h = oval.height();
		switch (state) {
			case Progressing:
				paint.setColor(Color.parseColor("#31ace8"));
				// The start angle makes a full turn per cycle; at fraction 0.25 the 270-degree arc
				// starts at 90 degrees.
				canvas.drawArc(oval, 360f * fraction, 270f, false, paint);
				break;
			case Success:
				paint.setColor(Color.parseColor("#31ace8"));
				canvas.drawArc(oval, 0f, 360f, false, paint);
				// 勾：两段，按动画进度依次画出
				float x1 = oval.left + w * 0.28f, y1 = oval.top + h * 0.52f;
				float x2 = oval.left + w * 0.45f, y2 = oval.top + h * 0.68f;
				float x3 = oval.left + w * 0.74f, y3 = oval.top + h * 0.36f;
				// Each stroke takes half the animation. At 0.25 the first stroke is half drawn; at
				// 0.75 it is complete and the second is half drawn.
				float first = Math.min(1f, fraction * 2f);
				canvas.drawLine(x1, y1, x1 + (x2 - x1) * first, y1 + (y2 - y1) * first, paint);
				if (fraction > 0.5f) {
					float second = (fraction - 0.5f) * 2f;
					canvas.drawLine(x2, y2, x2 + (x3 - x2) * second, y2 + (y3 - y2) * second, paint);
				}
				break;
			case Fail:
				paint.setColor(Color.parseColor("#fc797d"));
				canvas.drawArc(oval, 0f, 360f, false, paint);
				float l = oval.left + w * 0.32f, t = oval.top + h * 0.32f;
				float r = oval.left + w * 0.68f, b = oval.top + h * 0.68f;
				// Both diagonals grow together, each from a top corner of the inner square toward
				// the opposite bottom corner.
				canvas.drawLine(l, t, l + (r - l) * fraction, t + (b - t) * fraction, paint);
				canvas.drawLine(r, t, r - (r - l) * fraction, t + (b - t) * fraction, paint);
				break;
		}
	}
}
