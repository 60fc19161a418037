/*
 * Wraps a SurfaceView for a camera preview and draws a tap-to-focus indicator over it. A finger-up
 * touch centers the focus image on the touch point, starts its animation and notifies the focus
 * listener. setFocusResult later swaps in a success or failure image. Both paths share one handler
 * and one hide runnable, rescheduled to one second each time, so the indicator disappears one
 * second after the latest focus event.
 */
package com.solrirel.doooer.ui.widget;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solrirel.doooer.R;
import com.braronia.ify.util.ViewFinder;

/**
 * 将SurfaceView封装成View,并对焦点的显示做处理
 */

public class CameraView extends FrameLayout {

    private SurfaceView surfaceView;
    /**
     * Package-visible rather than private, so other classes in this package can reach it.
     */
    ImageView focusImage;

    /**
     * Bound to the looper of the thread that constructs the view, so the hide runnable runs on
     * that thread.
     */
    private Handler handler = new Handler(Looper.myLooper());
    private Runnable hideFocusRunnable = new HideFocusRunnable(this);
    private Animation focusAnimation;
    private boolean focusEnabled = true;

    private OnFocusListener focusListener;

    public CameraView(Context context) {
        super(context);
        initViews();
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_camera, this);
        surfaceView = (SurfaceView) ViewFinder.findViewById(this, R.id.view_camera_surfaceview);
        focusImage = (ImageView) ViewFinder.findViewById(this, R.id.view_camera_focusimg);
        focusAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.view_camera_focus);
    }

    public void setFocusState() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only finger-up triggers focus. Returning true for every event claims the whole gesture,
        // so this view keeps receiving events up to the release.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                focusAt(new Point((int) event.getX(), (int) event.getY()));
                break;
        }
        return true;
    }

    public void focusAt(Point point) {
        // When disabled through setFocusable(false), taps neither show the indicator nor reach the
        // listener.
        if (focusEnabled) {
            showFocusAt(point);
            if (focusListener != null) {
                focusListener.onFocus(this, point);
            }
        }
    }

    /**
     * Centers the image on the tap using its current size. For example, an 80×80 image tapped at
     * (200, 300) gets left 160 and top 260. If the image has not been laid out, both sizes are 0
     * and the margins equal the tap point.
     */
    private void showFocusAt(Point point) {
        if (point != null) {
            int width = focusImage.getWidth();
            int height = focusImage.getHeight();
            int left = point.x - width / 2;
            int top = point.y - height / 2;
            focusImage.setVisibility(VISIBLE);
            FrameLayout.LayoutParams params = (LayoutParams) focusImage.getLayoutParams();
            params.width = width;
            params.height = height;
            params.leftMargin = left;
            params.topMargin = top;
            focusImage.setLayoutParams(params);
            focusImage.setBackgroundResource(R.drawable.ic_camera_focus_focusing);
            focusImage.startAnimation(focusAnimation);

            // Removing before posting keeps only one pending hide, so repeated taps extend the
            // display instead of hiding it early.
            handler.removeCallbacks(hideFocusRunnable);
            handler.postDelayed(hideFocusRunnable, 1000);
        }
    }

    public void setFocusResult(boolean successed) {
        if (successed) {
            focusImage.setBackgroundResource(R.drawable.ic_camera_focus_sucess);
        } else {
            focusImage.setBackgroundResource(R.drawable.ic_camera_focus_failed);
        }
        // Makes the result visible even if the earlier hide has already run.
        if (focusImage.getVisibility()!=VISIBLE) {
            focusImage.setVisibility(VISIBLE);
        }
        handler.removeCallbacks(hideFocusRunnable);
        handler.postDelayed(hideFocusRunnable, 1000);
    }

    @Override
    public void setFocusable(boolean focusable) {
        this.focusEnabled = focusable;
    }

    public void setOnFocusListener(OnFocusListener listener) {
        this.focusListener = listener;
    }

    public SurfaceHolder getSurfaceHolder() {
        // The caller uses this holder to attach the camera preview to the wrapped surface.
        return surfaceView.getHolder();
    }

    public interface OnFocusListener {

        void onFocus(CameraView cameraView, Point point);

    }
}
