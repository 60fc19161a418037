/*
 * Shows a test layout whose test view gets a TestClickListener, and offers a helper that rotates a
 * rectangle in place.
 */
package com.solrirel.doooer.ui.activity;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;

import com.solrirel.doooer.R;
import com.braronia.ify.log.Log;
import com.braronia.ify.util.ViewFinder;

public class TestActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test);

		ViewFinder.findViewById(this, R.id.test).setOnClickListener(new TestClickListener(this));
	}

	static void rotateRect(RectF rect) {
		Log.d("--->", rect.toString());
		float cx = rect.centerX();
		float cy = rect.centerY();
		Matrix matrix = new Matrix();
		// Turns by -90 degrees about the center, and mapRect stores the bounding box, so (0,0,4,2)
		// becomes (1,-1,3,3).
		matrix.setRotate(-90, cx, cy);
		matrix.mapRect(rect);
		Log.d("--->", rect.toString());
	}
}
