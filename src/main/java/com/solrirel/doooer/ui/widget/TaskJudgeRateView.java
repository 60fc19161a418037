/*
 * Draws an animated ring gauge: a background arc, a progress arc sized from a 0–100 value, the
 * percentage and a head count as centred text, and optionally a "2/3" level tag. Attributes and
 * setters fill the fields, onSizeChanged turns the view size into the arc bounds, and onDraw reads
 * both through one shared Paint. Every layout pass restarts a 0→1 animation, and its value scales
 * the progress sweep so the arc grows in from the start angle.
 */
package com.solrirel.doooer.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.solrirel.doooer.ResourceIds;
import com.braronia.ify.util.DevUtils;

/**
 * 任务评价View
 */
public class TaskJudgeRateView extends View {

    /** 动画时长 */
    private static final long ANIMATION_DURATION = 1000;

    /** 圆环所在的矩形区域 */
    private RectF arcBounds;
    /** 弧形起始位置  */
    private float startFraction = 0.25f;
    private int viewWidth;
    /**
     * Set in onSizeChanged; radius is the smaller of the two half-sides, so the ring fits the
     * shorter dimension.
     */
    private int centerX , centerY , radius;
    private Paint paint;

    /** 当前进度  */
    private float progress = 0;
    /***当前进度对应的弧度**/
    private float progressSweepAngle = 0;
    /** 动画进度[0,1]  */
    private float progressEndAngle = 0;

    private int bgRingColor = 0x6662bdff;
    public static final int DEFAULT_RING_WIDTH = 20;

    /** 背景弧度  */
    private int bgSweepAngle = 240;
    /** 前景颜色  */
    private int progressColor = 0xff1f99ff;

    private float ringWidth = DEFAULT_RING_WIDTH;
    private float progressTextSize = 40;

    /**
     * 任务参与人数
     */
    private int persons = 0;

    /**
     * 是否显示等级标识
     */
    private boolean showLevelMarker = false;

    public TaskJudgeRateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskJudgeRateView(Context context) {
        this(context, null);
    }

    public TaskJudgeRateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // This one Paint is reused by every draw step, so each step sets the colour, style, width
        // and cap it needs before drawing.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#6662bdff"));
        //设置填充
        paint.setStyle(Paint.Style.STROKE);
        // 设置画笔宽度
        paint.setStrokeWidth(DEFAULT_RING_WIDTH);
        paint.setStrokeCap(Paint.Cap.ROUND);

        arcBounds = new RectF();

        /**读写自定义属性**/
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.StyleableAttrs.TaskJudgeRateView);
        // Indices 0–6 select attributes by their position in the styleable array, so reordering
        // that array changes which value each line reads.
        if(a != null) {
            bgRingColor = a.getColor(0, 0x6662bdff);
            progressColor = a.getColor(2, 0xff1f99ff);
            bgSweepAngle = a.getInt(1, 240);
            progress = a.getInt(3, 0);
            ringWidth = a.getDimension(5, 20);
            progressTextSize = a.getDimension(4, 50);
            showLevelMarker = a.getBoolean(6, false);

            // Progress maps to a full circle, for example 50 gives 180°, even though the
            // background arc spans only bgSweepAngle.
            progressSweepAngle = (float) progress * 360 / 100;
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Restarts the grow-in animation from 0 on every layout pass, not only the first.
        startCircleAnimation();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;

        centerX = w / 2;
        centerY = h / 2;

        // For example, a 200×300 view gives centre (100,150) and radius 100.
        radius = centerX>centerY? centerY: centerX;

        /**计算匹配弧度的正切圆，以便正确绘制**/
        int r = (int) (radius- ringWidth / 2);
        arcBounds.left = centerX - r;
        arcBounds.top = centerY - r;
        arcBounds.right = centerX + r;
        arcBounds.bottom = centerY + r;


    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The draw order sets the layering: the level tag and the progress arc paint over the
        // background ring, and the text goes on top.
        drawBgRing(canvas);
        if(showLevelMarker) {
            drawLevelMarker(canvas);
        }
        drawProgressRing(canvas);
        drawPercentText(canvas);
        drawPersonsText(canvas);
    }

    /**
     * 开始动画
     */
    public void startCircleAnimation(){
        // The animator is built once and reused, so later calls restart the same 0→1 run with a
        // fresh duration.
        if (null == animator)
            initAnimator();
        animator.setDuration(ANIMATION_DURATION);
        animator.start();
    }

    private ValueAnimator animator;
    /**
     *  初始化动画
     */
    private void initAnimator(){
        Float from = 0f;
        Float to = 1.0f;
        animator = ValueAnimator.ofFloat(from,to);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Each frame passes the eased fraction to setProgressEndAngle, which redraws with
                // a longer sweep.
                float values =  (float)valueAnimator.getAnimatedValue();
                setProgressEndAngle(values);
            }
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
    }


    /**
     * 绘制背景色圆环
     *
     * @param canvas
     */
    private void drawBgRing(Canvas canvas) {
        // Canvas angles run clockwise from three o'clock, so 0.25 × 360 = 90° starts the arc at
        // the bottom of the circle.
        float start = startFraction * 360;
        float sweep = bgSweepAngle;
        paint.setColor(bgRingColor);
        //设置填充
        paint.setStyle(Paint.Style.STROKE);
        // 设置画笔宽度
        paint.setStrokeWidth(ringWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawArc(arcBounds, start, sweep, false, paint);
    }

    /**
     * 绘制进度圆环
     *
     * @param canvas
     */
    private void drawProgressRing(Canvas canvas) {
        float start = startFraction * 360;
        // For example, progress 75 gives a 270° target, and at an animated value of 0.5 the arc
        // sweeps 135°.
        float sweep = progressEndAngle * progressSweepAngle;
        paint.setColor(progressColor);
        //设置填充
        paint.setStyle(Paint.Style.STROKE);
        // 设置画笔宽度
        paint.setStrokeWidth(ringWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawArc(arcBounds, start, sweep, false, paint);
    }


    /**
     * 绘制等级【3】
     * @param canvas
     */
    private void drawLevelMarker(Canvas canvas) {
        // The tag is shown only at or above two thirds, 66.67 on the 0–100 scale.
        if(progress < 100f * 2 / 3) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        paint.setColor(Color.parseColor("#289aff"));

        Path path = new Path();
        float startX, startY, midX, midY, stopX, stopY;
        // For radius 100 this gives x = 100 + 86.6 and y = 100 − 50 = 50, which for a square view
        // lies on the outer circle 30° above the right horizontal.
        startX = viewWidth / 2f +(float) (radius * Math.cos(Math.PI / 6));
        startY = (float)radius - (float)(radius * Math.sin(Math.PI / 6));

        DevUtils.ScreenTools screenTools = DevUtils.getScreenTools(getContext());
        int px = screenTools.dip2px(5);
        int py = screenTools.dip2px(5);
        // The leader line runs 5dp up and to the right, then 5dp straight right, and ends where
        // the arrow and label begin.
        midX = startX + px;
        midY = startY - py;
        stopX = midX + px;
        stopY = midY;
        path.moveTo(startX, startY);
        path.lineTo(midX , midY);
        path.lineTo(stopX , stopY);
        canvas.drawPath(path, paint);

        // draw arrow
        int height = screenTools.dip2px(5);
        Path arrowPath = new Path();
        // A filled triangle 5dp long pointing right, with its base centred on the end of the
        // leader line.
        arrowPath.moveTo(stopX , stopY);
        arrowPath.lineTo(stopX , stopY + height / 2);
        arrowPath.lineTo(stopX + height, stopY);
        arrowPath.lineTo(stopX , stopY - height / 2);
        arrowPath.close();
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(arrowPath, paint);

        // draw text
        int border = DevUtils.getScreenTools(getContext()).dip2px(3);
        int textHeight = DevUtils.getScreenTools(getContext()).dip2px(10);
        paint.setTextSize(textHeight);
        Paint.FontMetricsInt fmInt = paint.getFontMetricsInt();
        paint.setTextAlign(Paint.Align.CENTER);

        // Subtracting the average of the font's top and bottom centres the glyphs vertically: y2
        // on stopY, y1 half a text height above it less 5px, and y3 the same distance below it
        // plus 5px, stacking "2" over "3".
        float y1 = ((stopY - textHeight / 2) * 2 - fmInt.bottom - fmInt.top) / 2 - 5;
        float y2 = (stopY * 2 - fmInt.bottom - fmInt.top) / 2;
        float y3 =  5 + ((stopY + textHeight / 2)  * 2 - fmInt.bottom - fmInt.top) / 2;

        float tStartX = stopX + height + border;
        // This exact float comparison matches only a value equal to 100f × 2 / 3; every other
        // value above the threshold shows ">".
        if(progress == 100f * 2 / 3) {
            canvas.drawText("2", tStartX + textHeight , y1, paint);
            canvas.drawText("=", tStartX , (stopY + y2) / 2, paint);
            canvas.drawText("3", tStartX + textHeight, y3, paint);
            canvas.drawLine(tStartX + textHeight / 2f, stopY, tStartX + textHeight + border, stopY, paint);

        } else {
            canvas.drawText("2", tStartX + textHeight , y1, paint);
            canvas.drawLine(tStartX + textHeight / 2f, stopY, tStartX + textHeight + border, stopY, paint);
            canvas.drawText(">", tStartX , (stopY + y2) / 2, paint);
            canvas.drawText("3", tStartX + textHeight , y3, paint);
        }
    }

    /**
     * 绘制进度百分比文字
     * @param canvas
     */
    private void drawPercentText(Canvas canvas) {
        paint.setColor(progressColor);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(progressTextSize);
        //设置填充
        paint.setStyle(Paint.Style.FILL);
        // 设置画笔端点
        paint.setStrokeCap(Paint.Cap.BUTT);
        // Truncates rather than rounds, so 66.9 shows as "66%".
        int proint = (int) progress;
        // The baseline sits on centerY, so the percentage sits just above the centre and leaves
        // room for the head count below it.
        canvas.drawText("" + proint + "%", centerX, centerY, paint);
    }

    /**
     *绘制参与人数
     * @param canvas
     */
    private void drawPersonsText(Canvas canvas) {
        paint.setColor(progressColor);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(progressTextSize * 0.8f);
        //设置填充
        paint.setStyle(Paint.Style.FILL);
        // 设置画笔端点
        paint.setStrokeCap(Paint.Cap.BUTT);
        // Drawn one full text size below the percentage baseline, at 0.8 of that size.
        canvas.drawText(persons + "人", centerX, centerY + progressTextSize, paint);
    }

    /**
     * 设置当前进度[0,100]
     *
     * @param progress
     */
    public void setProgress(int progress) {
        if (progress < 0)
            progress = 0;
        if (progress > 100)
            progress = 100;
        this.progress = progress;
        // Integer arithmetic truncates here, for example 33 gives 11880 / 100 = 118° instead of
        // 118.8°.
        progressSweepAngle = progress * 360 / 100;
        invalidate();
    }

    /**
     * 设置当前进度[0,100]
     *
     * @param progress
     */
    public void setProgress(float progress) {
        if (progress < 0)
            progress = 0;
        if (progress > 100)
            progress = 100;
        this.progress = progress;
        // Float arithmetic keeps the fraction, so 33 gives 118.8°.
        progressSweepAngle = progress * 360 / 100;
        invalidate();
    }

    /**
     * 设置背景色圆环的颜色
     *
     * @param bgRingColor
     */
    public void setBgRingColor(int bgRingColor) {
        this.bgRingColor = bgRingColor;
        invalidate();
    }

    /**
     * 设置当前进度颜色
     *
     * @param progressColor
     */
    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    /**
     * 设置背景圆环弧度
     *
     * @param bgSweepAngle
     */
    public void setBgRingSweepAngle(int bgSweepAngle) {
        this.bgSweepAngle = bgSweepAngle;
        invalidate();
    }

    /**
     * 设置圆环宽度
     *
     * @param ringWidth
     */
    public void setRingWidth(int ringWidth) {
        this.ringWidth = ringWidth;
        invalidate();
    }

    /**
     * 设置百分比文字大小
     *
     * @param progressTextSize
     */
    public void setProgressTextSize(int progressTextSize) {
        this.progressTextSize = progressTextSize;
        invalidate();
    }

    public void setPersons(int persons) {
        // Negative counts are shown as 0.
        this.persons = persons < 0? 0: persons;
        invalidate();
    }

    /**
     * Receives the animator's 0..1 value and redraws each frame.
     */
    final void setProgressEndAngle(float progressEndAngle){
        this.progressEndAngle = progressEndAngle;
        invalidate();
    }

}
