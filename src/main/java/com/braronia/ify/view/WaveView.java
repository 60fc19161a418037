/*
 * Drives a round press button from raw touches: the down must land inside the circle, later moves
 * switch between pressed and outside, and up or cancel return to normal. changeState is the one
 * place the state changes, and it redraws and informs the listener. While pressed, onDraw paints
 * two expanding rings and schedules the next frame itself, so the waves run only as long as the
 * press.
 */
package com.braronia.ify.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.braronia.ify.R;

/**
 * Press-to-talk button: a circle that, while pressed, sends out waves. Pressing it, sliding out of
 * and back into the circle and letting go each tell the {@link OnStateChangedListener} the state
 * before and after (normal 0xF01, pressed 0xF02, outside 0xF03).
 */
public class WaveView extends View {

	private static final int STATE_NORMAL = 0xF01;
	private static final int STATE_PRESSED = 0xF02;
	private static final int STATE_OUTSIDE = 0xF03;
	/**
	 * One wave's life in milliseconds, from the circle's edge out to the view's shorter half-size.
	 */
	private static final long WAVE_DURATION = 1500;

	public interface OnStateChangedListener {
		void onChanged(int lastState, int state);
	}

	private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int colorNormal;
	private final int colorPress;
	private final int colorOutside;
	private final float circleRadius;
	private final Drawable circleDrawable;

	private OnStateChangedListener onStateChangedListener;
	private int state = STATE_NORMAL;
	/**
	 * Time of the last accepted down, the zero point of the wave phase.
	 */
	private long pressedTime;

	public WaveView(Context context) {
		this(context, null);
	}

	public WaveView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WaveView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		float density = getResources().getDisplayMetrics().density;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WaveView, defStyle, 0);
		colorNormal = a.getColor(R.styleable.WaveView_circleColor_normal, 0xFF5FB7F0);
		colorPress = a.getColor(R.styleable.WaveView_circleColor_press, 0xFF3A9BDC);
		colorOutside = a.getColor(R.styleable.WaveView_circleColor_outside, 0xFFE84C3D);
		circleRadius = a.getDimension(R.styleable.WaveView_circleRadius, 40 * density);
		circleDrawable = a.getDrawable(R.styleable.WaveView_circleDrawable);
		wavePaint.setColor(a.getColor(R.styleable.WaveView_waveColor, 0xFF5FB7F0));
		wavePaint.setStrokeWidth(a.getDimension(R.styleable.WaveView_waveStrokeWidth,
				TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics())));
		a.recycle();
		wavePaint.setStyle(Paint.Style.STROKE);
	}

	public void setOnStateChangedListener(OnStateChangedListener listener) {
		this.onStateChangedListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean inside = isInsideCircle(event.getX(), event.getY());
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (!inside) {
				// Returning false for a down outside the circle means the rest of that gesture is
				// not delivered here.
				return false;
			}
			pressedTime = SystemClock.uptimeMillis();
			changeState(STATE_PRESSED);
			return true;
		case MotionEvent.ACTION_MOVE:
			changeState(inside ? STATE_PRESSED : STATE_OUTSIDE);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Up or cancel returns to normal from pressed or outside alike.
			changeState(STATE_NORMAL);
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}

	private boolean isInsideCircle(float x, float y) {
		float dx = x - getWidth() / 2f;
		float dy = y - getHeight() / 2f;
		// Squared distances avoid a square root; the circle is centred in the view.
		return dx * dx + dy * dy <= circleRadius * circleRadius;
	}

	private void changeState(int newState) {
		// Moves report the same state many times; only a real change redraws and reaches the
		// listener.
		if (newState == state) {
			return;
		}
		int lastState = state;
		state = newState;
		invalidate();
		if (onStateChangedListener != null) {
			onStateChangedListener.onChanged(lastState, newState);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float centerX = getWidth() / 2f;
		float centerY = getHeight() / 2f;
		if (state == STATE_PRESSED) {
			float maxRadius = Math.min(centerX, centerY);
			float phase = ((SystemClock.uptimeMillis() - pressedTime) % WAVE_DURATION) / (float) WAVE_DURATION;
			for (int i = 0; i < 2; i++) {
				// The two waves are half a period apart: 900 ms after the press the phase is 0.6,
				// so they sit at 0.6 and 0.1, and the first has alpha 102 as it fades toward the
				// outer edge.
				float wavePhase = (phase + i / 2f) % 1f;
				wavePaint.setAlpha((int) (255 * (1 - wavePhase)));
				canvas.drawCircle(centerX, centerY, circleRadius + wavePhase * (maxRadius - circleRadius), wavePaint);
			}
			// Requests the next frame only while pressed; any other state ends the loop at this
			// draw.
			postInvalidateOnAnimation();
		}
		circlePaint.setColor(state == STATE_PRESSED ? colorPress : state == STATE_OUTSIDE ? colorOutside : colorNormal);
		canvas.drawCircle(centerX, centerY, circleRadius, circlePaint);
		if (circleDrawable != null) {
			// The drawable fills a square half the circle's diameter: radius 40 gives a 40 by 40
			// box centred on the view.
			int half = (int) (circleRadius / 2);
			circleDrawable.setBounds((int) centerX - half, (int) centerY - half, (int) centerX + half, (int) centerY + half);
			circleDrawable.draw(canvas);
		}
	}
}
