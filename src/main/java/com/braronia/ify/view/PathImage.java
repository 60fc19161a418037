/*
 * Clips an ImageView's drawing to a Path built for its current width and height; the creator is
 * asked again on every draw, so the shape follows size changes, and a null creator or a null path
 * draws the image unclipped.
 */
package com.braronia.ify.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView clipped to the path its {@link PathCreater} draws for its size; a circle unless set otherwise.
 */
public class PathImage extends ImageView {

	public interface PathCreater {
		Path createPath(PathImage view, int width, int height);
	}

	/** A rectangle with rounded corners inside the view's bounds. */
	public static class InnerRoundRectPathCreate implements PathCreater {

		public InnerRoundRectPathCreate() {
		}

		@Override
		public Path createPath(PathImage view, int width, int height) {
			// Corner radius is a twelfth of the shorter side: 240 by 120 gives radius 10.
			float radius = Math.min(width, height) / 12f;
			Path path = new Path();
			path.addRoundRect(new RectF(0, 0, width, height), radius, radius, Path.Direction.CW);
			return path;
		}
	}

	private static class CirclePathCreater implements PathCreater {
		@Override
		public Path createPath(PathImage view, int width, int height) {
			Path path = new Path();
			// Centred circle whose diameter is the shorter side, so a non-square view shows a
			// circle, not an oval.
			path.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
			return path;
		}
	}

	private PathCreater pathCreater = new CirclePathCreater();

	public PathImage(Context context) {
		super(context);
	}

	public PathImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPathCreater(PathCreater pathCreater) {
		this.pathCreater = pathCreater;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Path path = pathCreater == null ? null : pathCreater.createPath(this, getWidth(), getHeight());
		if (path == null) {
			super.onDraw(canvas);
			return;
		}
		// Saving first and restoring to that count keeps the clip from reaching anything drawn
		// after the image.
		int save = canvas.save();
		canvas.clipPath(path);
		super.onDraw(canvas);
		canvas.restoreToCount(save);
	}
}
