/*
 * Text view that draws a circle around its text, either solid or dashed, and flips between the two
 * on each tap. The dashed flag lives here; a tap flips it, redraws the view and then reports the
 * new value to the listener.
 */
package com.solrirel.doooer.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * 周期任务中的一天：实线圆圈为执行日，点一下变成虚线圆圈（例外日，不执行），再点恢复
 */
public class RoundDayView extends TextView implements View.OnClickListener {

    public interface OnDashStateChangeListener {
        void onDashStateChange(RoundDayView view, boolean isDash);
    }

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DashPathEffect dashEffect;
    private boolean dashed = false;
    private OnDashStateChangeListener listener;

    public RoundDayView(Context context) {
        this(context, null);
    }

    public RoundDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(density);
        circlePaint.setColor(Color.parseColor("#31ace8"));
        // A 4dp dash followed by a 3dp gap.
        dashEffect = new DashPathEffect(new float[]{4 * density, 3 * density}, 0);
        setGravity(Gravity.CENTER);
        setOnClickListener(this);
    }

    public void setOnDashStateChangeListener(OnDashStateChangeListener listener) {
        this.listener = listener;
    }

    public boolean isDashed() {
        return dashed;
    }

    /**
     * Programmatic changes redraw the view but do not notify the listener.
     */
    public void setDashed(boolean dashed) {
        this.dashed = dashed;
        invalidate();
    }

    @Override
    public void onClick(View v) {
        setDashed(!dashed);
        if (listener != null) {
            listener.onDashStateChange(this, dashed);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The effect is chosen on each draw because the same paint serves both looks.
        circlePaint.setPathEffect(dashed ? dashEffect : null);
        // Inset by the stroke width so the outline stays inside the view; a 40px square at density
        // 2 gives 20 - 2 = 18px.
        float radius = Math.min(getWidth(), getHeight()) / 2f - circlePaint.getStrokeWidth();
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, circlePaint);
        // The text is drawn after the circle so it sits on top.
        super.onDraw(canvas);
    }
}
