/*
 * Draws a switch whose look comes from one value, fraction, running from 0 (off) to 1 (on): it
 * blends the track colour, shrinks the off-coloured inner face and slides the spot. setState
 * records the state and either jumps fraction to its end or animates it over 200 ms; the public
 * toggle methods wrap setState and add the listener call. Taps arrive through performClick because
 * the view makes itself clickable.
 */
package com.braronia.ify.view;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.braronia.ify.R;

/**
 * On/off switch: a rounded track with a spot that slides to the right when on. A tap (while the
 * view is clickable) toggles it and tells the {@link OnToggleChanged}; toggleOn/toggleOff do the
 * same from code, setToggleOn/setToggleOff only change the state.
 */
public class ToggleButton extends View {

	public interface OnToggleChanged {
		void onToggle(ToggleButton toggle, boolean on);
	}

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();
	private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
	private final int onColor;
	private final int offColor;
	private final int offBorderColor;
	private final int spotColor;
	private final float borderWidth;
	private final boolean animate;

	private OnToggleChanged onToggleChanged;
	private boolean toggleOn;
	/** spot position, 0 = off (left) to 1 = on (right) */
	private float fraction;
	private ValueAnimator animator;

	public ToggleButton(Context context) {
		this(context, null);
	}

	public ToggleButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Each colour, the border and animation can be set from XML; the border defaults to 2 dp and
	 * animation is on unless turned off.
	 */
	public ToggleButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ToggleButton, defStyle, 0);
		borderWidth = a.getDimension(R.styleable.ToggleButton_borderWidth,
				TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
		offBorderColor = a.getColor(R.styleable.ToggleButton_offBorderColor, 0xFFDADBDA);
		offColor = a.getColor(R.styleable.ToggleButton_offColor, 0xFFFFFFFF);
		onColor = a.getColor(R.styleable.ToggleButton_onColor, 0xFF4EBB7F);
		spotColor = a.getColor(R.styleable.ToggleButton_spotColor, 0xFFFFFFFF);
		animate = a.getBoolean(R.styleable.ToggleButton_animate, true);
		a.recycle();
		setClickable(true);
	}

	public void setOnToggleChanged(OnToggleChanged onToggleChanged) {
		this.onToggleChanged = onToggleChanged;
	}

	/**
	 * Notifies even when the switch is already on.
	 */
	public void toggleOn() {
		setState(true, animate);
		notifyToggle();
	}

	public void toggleOff() {
		setState(false, animate);
		notifyToggle();
	}

	/**
	 * Jumps straight to on with no animation and no listener call.
	 */
	public void setToggleOn() {
		setState(true, false);
	}

	public void setToggleOff() {
		setState(false, false);
	}

	/** 切换开关并通知 */
	public void toggle() {
		if (toggleOn) {
			toggleOff();
		} else {
			toggleOn();
		}
	}

	/**
	 * Toggles and notifies OnToggleChanged before super runs any OnClickListener, so that listener
	 * already sees the new state.
	 */
	@Override
	public boolean performClick() {
		if (toggleOn) {
			toggleOff();
		} else {
			toggleOn();
		}
		return super.performClick();
	}

	private void notifyToggle() {
		if (onToggleChanged != null) {
			onToggleChanged.onToggle(this, toggleOn);
		}
	}

	private void setState(boolean on, boolean animated) {
		toggleOn = on;
		// Cancelling first stops an older animation from writing fraction after this call; the new
		// one starts from wherever fraction is, so reversing mid-slide is smooth.
		if (animator != null) {
			animator.cancel();
		}
		float target = on ? 1f : 0f;
		if (!animated) {
			fraction = target;
			invalidate();
			return;
		}
		animator = ValueAnimator.ofFloat(fraction, target);
		animator.setDuration(200);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				fraction = (Float) animation.getAnimatedValue();
				invalidate();
			}
		});
		animator.start();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		// Asks for 50 by 30 dp, kept unless the parent's spec sets or caps the size.
		setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
				resolveSize((int) (30 * density), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float width = getWidth();
		float height = getHeight();
		float radius = height / 2;
		paint.setStyle(Paint.Style.FILL);
		rect.set(0, 0, width, height);
		paint.setColor((Integer) argbEvaluator.evaluate(fraction, offBorderColor, onColor));
		canvas.drawRoundRect(rect, radius, radius, paint);
		// The inner face leaves a borderWidth ring at fraction 0 and shrinks to nothing at 1:
		// height 60 and border 4 give radius 30 and, at fraction 0.5, inner 13.
		float inner = (1 - fraction) * (radius - borderWidth);
		if (inner > 0) {
			rect.set(radius - inner, radius - inner, width - radius + inner, radius + inner);
			paint.setColor(offColor);
			canvas.drawRoundRect(rect, inner, inner, paint);
		}
		// The spot centre travels from radius to width minus radius: width 100, height 60 and
		// fraction 0.5 put it at 50.
		float spotX = radius + fraction * (width - 2 * radius);
		paint.setColor(spotColor);
		canvas.drawCircle(spotX, radius, radius - borderWidth, paint);
	}
}
