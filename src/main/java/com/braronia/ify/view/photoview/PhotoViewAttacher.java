/*
 * Zooms and pans an ImageView through its image matrix: baseMatrix fits the drawable into the
 * padded view, suppMatrix holds the user's zoom and pan, and the shown matrix is base followed by
 * supp. Each gesture edits suppMatrix and then calls applyMatrix, which shifts it to keep the
 * image in place before pushing the result to the view. update rebuilds the fit and must run when
 * the drawable or size changes.
 */
package com.braronia.ify.view.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Makes an ImageView zoomable: pinch or double tap to zoom, drag to pan while zoomed; a single tap
 * goes to the {@link OnViewTapListener}.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

	private static final float MAX_SCALE = 3f;
	private static final float DOUBLE_TAP_SCALE = 2f;

	public interface OnViewTapListener {
		void onViewTap(View view, float x, float y);
	}

	private final ImageView imageView;
	private final Matrix baseMatrix = new Matrix();
	private final Matrix suppMatrix = new Matrix();
	private final Matrix drawMatrix = new Matrix();
	private final float[] matrixValues = new float[9];
	private final ScaleGestureDetector scaleDetector;
	private final GestureDetector gestureDetector;
	private OnViewTapListener onViewTapListener;

	public PhotoViewAttacher(ImageView imageView) {
		this.imageView = imageView;
		imageView.setOnTouchListener(this);
		imageView.setScaleType(ImageView.ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				float factor = detector.getScaleFactor();
				float scale = getScale();
				// Keeps the overall zoom between 1 and MAX_SCALE: at scale 2.5 a pinch factor of
				// 1.5 is cut to 1.2, landing on 3.
				factor = Math.max(1f / scale, Math.min(MAX_SCALE / scale, factor));
				suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				applyMatrix();
				return true;
			}
		});
		gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				if (onViewTapListener != null) {
					onViewTapListener.onViewTap(PhotoViewAttacher.this.imageView, e.getX(), e.getY());
				}
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				// Below the double-tap scale, zooms to exactly 2 about the tap; otherwise a reset
				// returns to the fitted view.
				if (getScale() < DOUBLE_TAP_SCALE) {
					float factor = DOUBLE_TAP_SCALE / getScale();
					suppMatrix.postScale(factor, factor, e.getX(), e.getY());
				} else {
					suppMatrix.reset();
				}
				applyMatrix();
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// distanceX and distanceY are the last position minus the new one, so negating
				// them moves the image with the finger.
				suppMatrix.postTranslate(-distanceX, -distanceY);
				applyMatrix();
				return true;
			}
		});
	}

	public void setOnViewTapListener(OnViewTapListener listener) {
		this.onViewTapListener = listener;
	}

	/** Fits the current drawable into the view again and drops any zoom; call when either changes. */
	public void update() {
		baseMatrix.reset();
		suppMatrix.reset();
		Drawable drawable = imageView.getDrawable();
		int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
		int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
		// Until both the drawable and the padded view have positive sizes, baseMatrix stays
		// identity.
		if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0 && viewWidth > 0 && viewHeight > 0) {
			baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
					new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
		}
		applyMatrix();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		if (v.getParent() != null) {
			// While zoomed, the parent is asked not to intercept so its own dragging does not take
			// the pan; at scale 1 it may.
			v.getParent().requestDisallowInterceptTouchEvent(getScale() > 1f);
		}
		return true;
	}

	private float getScale() {
		suppMatrix.getValues(matrixValues);
		// The x scale of suppMatrix alone, so 1 means the fitted size.
		return matrixValues[Matrix.MSCALE_X];
	}

	/** Keeps the zoomed image covering the view (or centred where it is smaller) and shows it. */
	private void applyMatrix() {
		Drawable drawable = imageView.getDrawable();
		if (drawable != null) {
			drawMatrix.set(baseMatrix);
			drawMatrix.postConcat(suppMatrix);
			RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			drawMatrix.mapRect(rect);
			int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
			int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
			suppMatrix.postTranslate(correction(rect.left, rect.right, viewWidth), correction(rect.top, rect.bottom, viewHeight));
		}
		// Rebuilt after the correction shift; the first build only served to measure the image's
		// bounds.
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(suppMatrix);
		imageView.setImageMatrix(drawMatrix);
	}

	/**
	 * An image no larger than the view is centred: view 1000 and image from 100 to 700 shift by
	 * 100 to 200..800. A larger one is pulled so no gap shows: a start at 50 shifts by -50, or an
	 * end at 900 shifts by 100.
	 */
	private static float correction(float start, float end, int viewSize) {
		float size = end - start;
		if (size <= viewSize) {
			return (viewSize - size) / 2 - start;
		}
		if (start > 0) {
			return -start;
		}
		if (end < viewSize) {
			return viewSize - end;
		}
		return 0;
	}
}
