package com.solrirel.doooer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.solrirel.doooer.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start (README): the backend stand-in on 127.0.0.1, the launcher activity started with the MAIN/LAUNCHER
 * intent, the splash let run; prints the screen it reached and writes a screenshot of it to target/start-screen.png.
 * Run with: mvn -B test -Dtest=DoooerStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoooerStart {

	@Test
	public void start() throws Exception {
		final AppDriver app = new AppDriver();
		try {
			app.launch();
			// The splash moves on by itself. This waits until any other activity is on top.
			app.waitFor(new AppDriver.Condition() {
				public boolean met() {
					return !(app.top() instanceof SplashActivity);
				}
			});
			Activity screen = app.top();
			View root = screen.getWindow().getDecorView();
			// A decor view that has not been laid out can report 0x0, and createBitmap rejects a
			// zero width or height, so each side is at least 1 pixel.
			Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			FileOutputStream out = new FileOutputStream("target/start-screen.png");
			// PNG is lossless, so the quality of 100 is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			System.out.println("Doooer reached " + screen.getClass().getName() + "; screenshot: target/start-screen.png");
		} finally {
			// Stopped in finally so the driver is released even when a step throws.
			app.stop();
		}
	}
}
